package com.alrivia.mental.object;

import com.alrivia.mental.MentalConstants;
import com.alrivia.mental.activity.MentalActivity;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button that calls MentalActivity.replay() on finger down, which is the same action Replay
 * triggers. Its size comes from its texture rather than the 75-unit default.
 */
public class NextLevel extends Sprite implements MentalConstants,
		ITouchArea {
	private MentalActivity mentalActivity;

	public NextLevel(MentalActivity mentalActivity, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		// This Sprite constructor has no width or height, so the size is taken from the texture
		// region.
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.mentalActivity = mentalActivity;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			mentalActivity.replay();
		}
		// Every event is marked as handled, but only the down action calls replay.
		return true;
	}

	public MentalActivity getMentalActivity() {
		return mentalActivity;
	}

	public void setMentalActivity(MentalActivity mentalActivity) {
		this.mentalActivity = mentalActivity;
	}
}
