// Stand-in for the GLES1 AndEngine (no registry serves it): runs the game's logic, draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** A modifier over a duration: started and finished listeners, progress in between. */
public abstract class BaseEntityModifier implements IEntityModifier {
	protected final float mDuration;
	protected float mElapsed;
	private boolean mStarted;
	private boolean mFinished;
	private final IEntityModifierListener mListener;

	protected BaseEntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		this.mDuration = pDuration;
		this.mListener = pListener;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			onStarted(pItem);
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pItem);
			}
		}
		final float used = onAdvance(pSecondsElapsed, pItem);
		if (isDone()) {
			this.mFinished = true;
			if (this.mListener != null) {
				this.mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	/** Linear progress by default: onProgress gets the share of the duration passed. */
	protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mElapsed);
		this.mElapsed += used;
		onProgress(pItem, this.mDuration <= 0 ? 1 : Math.min(1, this.mElapsed / this.mDuration));
		return used;
	}

	protected boolean isDone() {
		return this.mElapsed >= this.mDuration;
	}

	protected void onStarted(final IEntity pItem) {
	}

	protected void onProgress(final IEntity pItem, final float pShare) {
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}
}
