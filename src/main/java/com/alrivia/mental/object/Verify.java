package com.alrivia.mental.object;

import com.alrivia.mental.MentalConstants;
import com.alrivia.mental.activity.MentalActivity;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Square check button, 75 by 75 by default, that runs MentalActivity.verify() on finger down, but
 * only when MentalActivity.MOVED is false. There are two constructors, and only the second stores
 * an id. The path listener shows or hides the activity's verify button after each move, depending
 * on isOK().
 */
public class Verify extends Sprite implements MentalConstants,
		ITouchArea {
	private MentalActivity mentalActivity;
	/**
	 * Null when the constructor without an id is used; this class only passes it through its
	 * getter and setter.
	 */
	private Integer id;
	
	public Verify(MentalActivity mentalActivity, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, WIDTH_HEIGHT_NUMBER, WIDTH_HEIGHT_NUMBER, pTextureRegion, pSpriteVertexBufferObject);
		this.mentalActivity = mentalActivity;
	}

	public Verify(MentalActivity mentalActivity, Integer id, float pX, float pY, 
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, WIDTH_HEIGHT_NUMBER, WIDTH_HEIGHT_NUMBER, pTextureRegion, pSpriteVertexBufferObject);
		this.mentalActivity = mentalActivity;
		this.id = id;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Skipping verify while MOVED is true avoids checking the board while a number is still
		// moving into place.
		if(pSceneTouchEvent.isActionDown() && !MentalActivity.MOVED)
		{
			mentalActivity.verify();	
		}
		// Every touch is reported as consumed, including those that were ignored.
		return true;
	}
	
	public MentalActivity getMentalActivity() {
		return mentalActivity;
	}

	public void setMentalActivity(MentalActivity mentalActivity) {
		this.mentalActivity = mentalActivity;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
