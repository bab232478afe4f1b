// Stand-in for AndEngine's PathModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class PathModifier {
	private float mDuration;
	private Path mPath;
	private IPathModifierListener mPathModifierListener;
	private float mSecondsElapsed = -1;

	/**
	 * Neither path size nor listener is checked, so a one-point path or a null listener fails
	 * later in onUpdate; AndEngine's PathModifier rejects fewer than two waypoints up front and
	 * allows a null listener.
	 */
	public PathModifier(float pDuration, Path pPath, IPathModifierListener pPathModifierListener) {
		mDuration = pDuration;
		mPath = pPath;
		mPathModifierListener = pPathModifierListener;
	}

	// Returns true once the path is finished.
	public boolean onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if(mSecondsElapsed < 0) {
			mSecondsElapsed = 0;
			mPathModifierListener.onPathStarted(this, pEntity);
		}
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		// Each segment gets an equal share of the time, while AndEngine's PathModifier divides the
		// time by segment length; with two points both give the same straight move.
		float position = mSecondsElapsed / mDuration * (mPath.mSize - 1);
		int i = Math.min((int) position, mPath.mSize - 2);
		pEntity.setX(mPath.mX[i] + (mPath.mX[i + 1] - mPath.mX[i]) * (position - i));
		pEntity.setY(mPath.mY[i] + (mPath.mY[i + 1] - mPath.mY[i]) * (position - i));
		// Waypoint callbacks are never called, unlike in AndEngine's PathModifier.
		if(mSecondsElapsed < mDuration) {
			return false;
		}
		mPathModifierListener.onPathFinished(this, pEntity);
		return true;
	}

	public static class Path {
		private float[] mX;
		private float[] mY;
		private int mSize;

		public Path(int pLength) {
			mX = new float[pLength];
			mY = new float[pLength];
		}

		public Path to(float pX, float pY) {
			mX[mSize] = pX;
			mY[mSize++] = pY;
			return this;
		}
	}

	public static interface IPathModifierListener {
		public void onPathStarted(PathModifier pPathModifier, IEntity pEntity);
		public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);
		public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);
		public void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
