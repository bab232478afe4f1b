package com.alrivia.mental.object;

import com.alrivia.mental.MentalConstants;
import com.alrivia.mental.activity.MentalActivity;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Number tile that the player taps to place it into a series. On finger down, and only while
 * MentalActivity.MOVED is false, it passes itself to attachNumberToSerie. The first two
 * constructors size the sprite, either with the 75-unit default or with an explicit width and
 * height, and leave the activity and id null. setMentalActivity must therefore be called before
 * such a sprite is tapped. The third constructor sets both the activity and the id.
 */
public class Number extends Sprite implements MentalConstants, ITouchArea , Cloneable{

	private MentalActivity mentalActivity;
	private Integer id;
	
	public Number(float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, WIDTH_HEIGHT_NUMBER, WIDTH_HEIGHT_NUMBER, pTextureRegion, pSpriteVertexBufferObject);
	}
	
	/**
	 * This constructor lets a caller choose a size other than the 75 by 75 square.
	 */
	public Number(float pX, float pY, float width,float height,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY,  width, height, pTextureRegion, pSpriteVertexBufferObject);
	}
	
	public Number(MentalActivity mentalActivity, Integer id, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, WIDTH_HEIGHT_NUMBER, WIDTH_HEIGHT_NUMBER, pTextureRegion, pSpriteVertexBufferObject);
		this.mentalActivity = mentalActivity;
		this.id = id;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// The MOVED check stops a tap from starting another placement while one is already under
		// way; the path listener clears the flag when the path ends.
		if(pSceneTouchEvent.isActionDown() && !MentalActivity.MOVED)
		{
				mentalActivity.attachNumberToSerie(this);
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
