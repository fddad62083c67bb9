// Stand-in for the GLES1 AndEngine (no registry serves it): runs the game's logic, draws nothing.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * A box of a base size, scaled about its centre. Collisions and touches use the scaled box in
 * scene coordinates.
 */
public abstract class Shape extends Entity implements IShape {
	protected float mWidth;
	protected float mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	@Override
	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	@Override
	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	private float left() {
		return getSceneX() + (this.mWidth - getWidthScaled()) / 2;
	}

	private float top() {
		return getSceneY() + (this.mHeight - getHeightScaled()) / 2;
	}

	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		// Rotation is left out here. AndEngine tests the rotated, scaled corners of both shapes in
		// scene space; this stub tests only their unrotated scaled boxes.
		final Shape other = (Shape) pOtherShape;
		return left() < other.left() + other.getWidthScaled() && other.left() < left() + getWidthScaled()
				&& top() < other.top() + other.getHeightScaled() && other.top() < top() + getHeightScaled();
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return pX >= left() && pX <= left() + getWidthScaled() && pY >= top() && pY <= top() + getHeightScaled();
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		return new float[] { pX - getSceneX(), pY - getSceneY() };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
