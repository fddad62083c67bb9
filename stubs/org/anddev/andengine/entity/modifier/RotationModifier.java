// Stand-in for the GLES1 AndEngine (no registry serves it): runs the game's logic, draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class RotationModifier extends BaseEntityModifier {
	private final float mFrom;
	private final float mTo;

	public RotationModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, null);
		this.mFrom = pFrom;
		this.mTo = pTo;
	}

	@Override
	protected void onProgress(final IEntity pItem, final float pShare) {
		final float v = pShare >= 1 ? this.mTo : this.mFrom + (this.mTo - this.mFrom) * pShare;
		pItem.setRotation(v);
	}
}
