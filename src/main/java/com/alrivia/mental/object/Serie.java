package com.alrivia.mental.object;

import com.alrivia.mental.MentalConstants;
import com.alrivia.mental.activity.MentalActivity;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Target slot in a series. It holds an integer value and a Loop reference, and on finger down,
 * when no move is under way, it passes itself to MentalActivity.createCounter.
 * NumberPathModifierListner attaches moved numbers to it as children at its local 0,0 origin.
 */
public class Serie extends Sprite implements MentalConstants, ITouchArea {
	private MentalActivity mentalActivity;
	/**
	 * Null until setLoop is called, because neither constructor sets it.
	 */
	private Loop loop;
	/**
	 * Set in the constructor and replaceable later through setValue.
	 */
	private Integer value;

	public Serie(MentalActivity mentalActivity, Integer value, float pX,float pY, 
			ITextureRegion pTextureRegion,VertexBufferObjectManager pSpriteVertexBufferObject) 
	{
		super(pX, pY, WIDTH_HEIGHT_NUMBER, WIDTH_HEIGHT_NUMBER, pTextureRegion, pSpriteVertexBufferObject);
		this.mentalActivity = mentalActivity;
		this.value = value;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
	{
		// Ignoring taps while MOVED is true keeps createCounter from running while a number is
		// still travelling along its path.
		if (pSceneTouchEvent.isActionDown()  && !MentalActivity.MOVED) 
		{
			mentalActivity.createCounter(this);
		}
		// The touch is consumed for every action, even when it is ignored because MOVED is true.
		return true;
	}

	public MentalActivity getMentalActivity() {
		return mentalActivity;
	}

	public void setMentalActivity(MentalActivity mentalActivity) {
		this.mentalActivity = mentalActivity;
	}

	public Loop getLoop() {
		return loop;
	}

	public void setLoop(Loop loop) {
		this.loop = loop;
	}

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}
	
}
