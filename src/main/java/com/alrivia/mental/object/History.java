package com.alrivia.mental.object;

import com.alrivia.mental.MentalConstants;
import com.alrivia.mental.activity.MentalActivity;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Square history button, 75 by 75 by default, that calls the owning MentalActivity's history()
 * when a finger touches it. Its structure matches the share button: there are two constructors,
 * and only the second one stores an id. Every touch event is reported as handled, whatever its
 * action.
 */
public class History extends Sprite implements MentalConstants, ITouchArea {
	private MentalActivity mentalActivity;
	/**
	 * Null unless the id constructor or setId supplies a value; nothing in this class reads it.
	 */
	private Integer id;
	
	public History(MentalActivity mentalActivity, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, WIDTH_HEIGHT_NUMBER, WIDTH_HEIGHT_NUMBER, pTextureRegion, pSpriteVertexBufferObject);
		this.mentalActivity = mentalActivity;
	}

	public History(MentalActivity mentalActivity, Integer id, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, WIDTH_HEIGHT_NUMBER, WIDTH_HEIGHT_NUMBER, pTextureRegion, pSpriteVertexBufferObject);
		this.mentalActivity = mentalActivity;
		this.id = id;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Checking for the down action fires history() once per tap instead of once for each move
		// or up event.
		if(pSceneTouchEvent.isActionDown())
		{
			mentalActivity.history();
		}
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
