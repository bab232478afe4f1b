// Stand-in for AndEngine's EngineOptions.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private Camera mCamera;
	private AudioOptions mAudioOptions = new AudioOptions();

	/**
	 * Only the camera is kept; fullscreen, orientation and resolution policy are ignored, though
	 * AndEngine's EngineOptions stores each.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() { return mCamera; }

	public AudioOptions getAudioOptions() { return mAudioOptions; }

	public static class AudioOptions {
		private boolean mNeedsSound;

		public boolean needsSound() { return mNeedsSound; }

		public void setNeedsSound(boolean pNeedsSound) { mNeedsSound = pNeedsSound; }
	}
}
