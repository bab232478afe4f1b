// Stand-in for AndEngine's Engine: the camera, the scene and the sound manager.
package org.andengine.engine;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Has no update loop, unlike AndEngine's Engine, which calls the scene's onUpdate every frame.
 */
public class Engine {
	private Camera mCamera;
	private SoundManager mSoundManager;
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
		if(pEngineOptions.getAudioOptions().needsSound()) {
			mSoundManager = new SoundManager();
		}
	}

	public Camera getCamera() { return mCamera; }

	public Scene getScene() { return mScene; }

	public void setScene(Scene pScene) { mScene = pScene; }

	/**
	 * Returns null when sound was not requested; AndEngine's Engine throws IllegalStateException
	 * instead.
	 */
	public SoundManager getSoundManager() { return mSoundManager; }
}
