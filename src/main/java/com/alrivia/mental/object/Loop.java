package com.alrivia.mental.object;

import com.alrivia.mental.MentalConstants;
import com.alrivia.mental.activity.MentalActivity;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Animated square sprite that takes touches but does nothing with them.
 */
public class Loop extends AnimatedSprite implements MentalConstants,
		ITouchArea {

	private MentalActivity mentaruActivity;

	/**
	 * This constructor leaves the activity null until setMentaruActivity is called.
	 */
	public Loop(float pX, float pY,
			ITiledTextureRegion tiledTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, WIDTH_HEIGHT_NUMBER, WIDTH_HEIGHT_NUMBER, tiledTextureRegion,
				pSpriteVertexBufferObject);
	}
	
	public Loop(MentalActivity mentaruActivity, float pX, float pY,
			ITiledTextureRegion tiledTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, WIDTH_HEIGHT_NUMBER, WIDTH_HEIGHT_NUMBER, tiledTextureRegion,
				pSpriteVertexBufferObject);
		this.mentaruActivity = mentaruActivity;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Always returns true, so a touch on a loop is reported as handled without any action.
		return true;
	}

	public MentalActivity getMentaruActivity() {
		return mentaruActivity;
	}

	public void setMentaruActivity(MentalActivity mentaruActivity) {
		this.mentaruActivity = mentaruActivity;
	}
}
