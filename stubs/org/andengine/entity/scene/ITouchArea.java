// Stand-in for AndEngine's ITouchArea.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

/**
 * AndEngine's ITouchArea also declares conversions between scene and local coordinates, absent
 * here.
 */
public interface ITouchArea {
	public boolean contains(float pX, float pY);
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
