// Stand-in for the GLES1 AndEngine (no registry serves it): runs the game's logic, draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Moves along the path's segments at constant speed. */
public class PathModifier extends BaseEntityModifier {
	private final Path mPath;
	private final IPathModifierListener mPathListener;
	private int mWaypoint;

	public PathModifier(final float pDuration, final Path pPath) {
		this(pDuration, pPath, null, null);
	}

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pListener) {
		this(pDuration, pPath, pListener, null);
	}

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pListener,
			final IPathModifierListener pPathListener) {
		super(pDuration, pListener);
		this.mPath = pPath;
		this.mPathListener = pPathListener;
	}

	@Override
	protected void onStarted(final IEntity pItem) {
		this.mWaypoint = -1;
		if (this.mPathListener != null) {
			this.mPathListener.onPathStarted(this, pItem);
		}
	}

	@Override
	protected void onProgress(final IEntity pItem, final float pShare) {
		final int segments = this.mPath.mCount - 1;
		// A path of fewer than two points is accepted here: one point pins the item to it, and an
		// empty path leaves it alone. AndEngine's PathModifier throws IllegalArgumentException for
		// such a path.
		if (segments < 1) {
			if (segments == 0) {
				pItem.setPosition(this.mPath.mX[0], this.mPath.mY[0]);
			}
			return;
		}
		float left = pShare * this.mPath.getLength();
		int segment = 0;
		while (segment < segments - 1 && left >= this.mPath.segmentLength(segment)) {
			left -= this.mPath.segmentLength(segment);
			segment++;
		}
		while (this.mWaypoint < segment) {
			if (this.mWaypoint >= 0 && this.mPathListener != null) {
				this.mPathListener.onPathWaypointFinished(this, pItem, this.mWaypoint);
			}
			this.mWaypoint++;
			if (this.mPathListener != null) {
				this.mPathListener.onPathWaypointStarted(this, pItem, this.mWaypoint);
			}
		}
		final float length = this.mPath.segmentLength(segment);
		final float t = pShare >= 1 ? 1 : length == 0 ? 0 : Math.min(1, left / length);
		final float x = this.mPath.mX[segment] + (this.mPath.mX[segment + 1] - this.mPath.mX[segment]) * t;
		final float y = this.mPath.mY[segment] + (this.mPath.mY[segment + 1] - this.mPath.mY[segment]) * t;
		pItem.setPosition(x, y);
		if (pShare >= 1 && this.mPathListener != null) {
			this.mPathListener.onPathWaypointFinished(this, pItem, this.mWaypoint);
			this.mPathListener.onPathFinished(this, pItem);
		}
	}

	public static class Path {
		final float[] mX;
		final float[] mY;
		int mCount;

		public Path(final int pLength) {
			this.mX = new float[pLength];
			this.mY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mX[this.mCount] = pX;
			this.mY[this.mCount] = pY;
			this.mCount++;
			return this;
		}

		float segmentLength(final int pIndex) {
			return (float) Math.hypot(this.mX[pIndex + 1] - this.mX[pIndex], this.mY[pIndex + 1] - this.mY[pIndex]);
		}

		float getLength() {
			float length = 0;
			for (int i = 0; i < this.mCount - 1; i++) {
				length += segmentLength(i);
			}
			return length;
		}
	}

	public interface IPathModifierListener {
		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
