// Stand-in for AndEngine's SimpleBaseGameActivity: nothing is drawn.
package org.andengine.ui.activity;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

public abstract class SimpleBaseGameActivity extends Activity {
	private static final long UPDATE_MILLIS = 1000 / 60;

	protected Engine mEngine;
	private TextureManager mTextureManager = new TextureManager();
	private VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Unlike AndEngine's update thread with measured elapsed time, this stub ticks the scene on
	 * the main looper with a fixed 0.016 s step.
	 */
	private Runnable mUpdate = new Runnable() {
		public void run() {
			mEngine.getScene().onUpdate(UPDATE_MILLIS / 1000f);
			mHandler.postDelayed(this, UPDATE_MILLIS);
		}
	};

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onCreateResources();
		mEngine.setScene(onCreateScene());
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent pMotionEvent) {
				float x = pMotionEvent.getX() * mEngine.getCamera().getWidth() / getWidth();
				float y = pMotionEvent.getY() * mEngine.getCamera().getHeight() / getHeight();
				return mEngine.getScene().onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		mHandler.postDelayed(mUpdate, UPDATE_MILLIS);
	}

	@Override
	protected void onPause() {
		mHandler.removeCallbacks(mUpdate);
		super.onPause();
	}

	public Engine getEngine() { return mEngine; }

	public SoundManager getSoundManager() { return mEngine.getSoundManager(); }

	/**
	 * AndEngine returns the engine's manager; this stub keeps its own.
	 */
	public TextureManager getTextureManager() { return mTextureManager; }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
}
