// Stand-in for AndEngine's Entity.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.PathModifier;

/**
 * No onAttached or onDetached callbacks are ever raised here, while AndEngine's Entity calls them
 * as children are attached and detached.
 */
public class Entity implements IEntity {
	private float mX;
	private float mY;
	private boolean mVisible = true;
	private IEntity mParent;
	private List<IEntity> mChildren = new ArrayList<IEntity>();
	private List<PathModifier> mEntityModifiers = new ArrayList<PathModifier>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public void setX(float pX) { mX = pX; }

	public void setY(float pY) { mY = pY; }

	public boolean isVisible() { return mVisible; }

	public void setVisible(boolean pVisible) { mVisible = pVisible; }

	public IEntity getParent() { return mParent; }

	public void setParent(IEntity pEntity) { mParent = pEntity; }

	public int getChildCount() { return mChildren.size(); }

	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

	/**
	 * Attaches even an entity that already has a parent, leaving it in both child lists;
	 * AndEngine's Entity throws IllegalStateException there.
	 */
	public void attachChild(IEntity pEntity) {
		pEntity.setParent(this);
		mChildren.add(pEntity);
	}

	/**
	 * Clears the parent even when the entity is not a child here; AndEngine's Entity changes the
	 * parent only of a child it removed.
	 */
	public boolean detachChild(IEntity pEntity) {
		pEntity.setParent(null);
		return mChildren.remove(pEntity);
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void detachChildren() {
		while(!mChildren.isEmpty()) {
			detachChild(mChildren.get(0));
		}
	}

	public void registerEntityModifier(PathModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	// Walks copies: a path listener moves entities.
	public void onUpdate(float pSecondsElapsed) {
		for(PathModifier modifier : new ArrayList<PathModifier>(mEntityModifiers)) {
			if(modifier.onUpdate(pSecondsElapsed, this)) {
				mEntityModifiers.remove(modifier);
			}
		}
		for(IEntity child : new ArrayList<IEntity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
