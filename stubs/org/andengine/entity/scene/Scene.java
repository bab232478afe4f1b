// Stand-in for AndEngine's Scene.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();

	public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }

	public boolean unregisterTouchArea(ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }

	public void clearTouchAreas() { mTouchAreas.clear(); }

	public List<ITouchArea> getTouchAreas() { return mTouchAreas; }

	// The last registered first; the project reads no local coordinates, so the scene's are given.
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		for(int i = mTouchAreas.size() - 1; i >= 0; i--) {
			ITouchArea area = mTouchAreas.get(i);
			if(((IEntity) area).isVisible() && area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x, y)) {
				return true;
			}
		}
		// Here an unhandled touch just returns false; AndEngine's Scene first hands it to its
		// scene touch listener, if one is set.
		return false;
	}
}
