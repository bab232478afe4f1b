package com.alrivia.mental.object;

import com.alrivia.mental.MentalConstants;
import com.alrivia.mental.activity.MentalActivity;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Animated 75 by 75 sprite cut from a tiled texture region. It is registered as a touch area but
 * only swallows touches and never acts on them. One constructor leaves the activity unset and the
 * other stores it, and no method here reads the activity.
 */
public class Loop extends AnimatedSprite implements MentalConstants,
		ITouchArea {

	/**
	 * Read only through the getter, so the null left by the first constructor matters only to
	 * callers of getMentalActivity.
	 */
	private MentalActivity mentalActivity;

	/**
	 * This constructor leaves the activity null until setMentalActivity is called.
	 */
	public Loop(float pX, float pY,
			ITiledTextureRegion tiledTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, WIDTH_HEIGHT_NUMBER, WIDTH_HEIGHT_NUMBER, tiledTextureRegion,
				pSpriteVertexBufferObject);
	}
	
	public Loop(MentalActivity mentalActivity, float pX, float pY,
			ITiledTextureRegion tiledTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, WIDTH_HEIGHT_NUMBER, WIDTH_HEIGHT_NUMBER, tiledTextureRegion,
				pSpriteVertexBufferObject);
		this.mentalActivity = mentalActivity;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Returning true for every touch, with no other action, claims the event so this sprite
		// absorbs taps without responding to them.
		return true;
	}

	public MentalActivity getMentalActivity() {
		return mentalActivity;
	}

	public void setMentalActivity(MentalActivity mentalActivity) {
		this.mentalActivity = mentalActivity;
	}
}
