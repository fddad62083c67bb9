// Stand-in for the GLES1 AndEngine (no registry serves it): runs the game's logic, draws nothing.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

/**
 * One tile of its sheet at a time. Frames follow the elapsed time; a non-looping animation stops
 * on its last frame and then tells its listener. Tile indexes outside the sheet are kept as given.
 */
public class AnimatedSprite extends Sprite {
	private long[] mDurations;
	private int mFirstTile;
	private int mLoopCount;
	private long mElapsed;
	private boolean mAnimationRunning;
	private IAnimationListener mListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight,
			final TiledTextureRegion pTiledTextureRegion, final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) this.mTextureRegion;
	}

	public int getCurrentTileIndex() {
		return getTextureRegion().getCurrentTileIndex();
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	public void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? -1 : 0, null);
	}

	/** A loop count of 0 plays the frames once, -1 forever. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final int pLoopCount, final IAnimationListener pAnimationListener) {
		// pLastTileIndex is ignored here, and the frame count comes from pFrameDurations alone.
		// AndEngine throws IllegalArgumentException when the range spans fewer than two tiles or
		// its length differs from pFrameDurations.
		this.mDurations = pFrameDurations;
		this.mFirstTile = pFirstTileIndex;
		this.mLoopCount = pLoopCount;
		this.mListener = pAnimationListener;
		this.mElapsed = 0;
		this.mAnimationRunning = true;
		getTextureRegion().setCurrentTileIndex(pFirstTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.mElapsed += Math.round(pSecondsElapsed * 1000);
			long total = 0;
			for (final long duration : this.mDurations) {
				total += duration;
			}
			if (this.mLoopCount >= 0 && this.mElapsed >= total * (this.mLoopCount + 1)) {
				this.mAnimationRunning = false;
				getTextureRegion().setCurrentTileIndex(this.mFirstTile + this.mDurations.length - 1);
				if (this.mListener != null) {
					this.mListener.onAnimationEnd(this);
				}
			} else if (total > 0) {
				long time = this.mElapsed % total;
				int frame = 0;
				while (time >= this.mDurations[frame]) {
					time -= this.mDurations[frame];
					frame++;
				}
				getTextureRegion().setCurrentTileIndex(this.mFirstTile + frame);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}
}
