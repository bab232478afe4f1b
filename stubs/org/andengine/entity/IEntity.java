// Stand-in for AndEngine's IEntity.
package org.andengine.entity;

/**
 * Declares only the members the stubs use; AndEngine's IEntity also covers children, modifiers,
 * colour, rotation and scale.
 */
public interface IEntity {
	public float getX();
	public float getY();
	public void setX(float pX);
	public void setY(float pY);
	public boolean isVisible();
	public IEntity getParent();
	public void setParent(IEntity pEntity);
	public boolean detachChild(IEntity pEntity);
	public boolean detachSelf();
	public void onUpdate(float pSecondsElapsed);
}
