// Stand-in for AndEngine's SoundManager.
package org.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager {
	/**
	 * The builder's default allows one stream; AndEngine's SoundManager defaults to five.
	 */
	private SoundPool mSoundPool = new SoundPool.Builder().build();

	public SoundPool getSoundPool() { return mSoundPool; }
}
