// Stand-in for AndEngine's Camera.
package org.andengine.engine.camera;

public class Camera {
	private float mWidth;
	private float mHeight;

	/**
	 * The x and y are dropped; AndEngine's Camera keeps them as its minimum bounds.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }
}
