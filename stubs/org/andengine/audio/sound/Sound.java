// Stand-in for AndEngine's Sound.
package org.andengine.audio.sound;

public class Sound {
	private SoundManager mSoundManager;
	private int mSoundID;

	Sound(SoundManager pSoundManager, int pSoundID) {
		mSoundManager = pSoundManager;
		mSoundID = pSoundID;
	}

	/**
	 * Plays at fixed full volume without looping; AndEngine's Sound applies its own volume, the
	 * master volume, its loop count and rate.
	 */
	public void play() {
		mSoundManager.getSoundPool().play(mSoundID, 1, 1, 1, 0, 1);
	}
}
