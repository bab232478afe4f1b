// Stand-in for AndEngine's TouchEvent.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private int mAction;
	private float mX;
	private float mY;

	/**
	 * Built directly here, while AndEngine's TouchEvent is taken from a pool and also carries the
	 * pointer ID and the MotionEvent.
	 */
	public TouchEvent(int pAction, float pX, float pY) {
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN; }

	public float getX() { return mX; }

	public float getY() { return mY; }
}
