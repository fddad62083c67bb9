// Stand-in for the GLES1 AndEngine (no registry serves it): runs the game's logic, draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Moves one value linearly in time from its start to its end, exactly the end when done. */
public abstract class SingleValueEntityModifier extends BaseEntityModifier {
	private final float mFrom;
	private final float mTo;

	protected SingleValueEntityModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, null);
		this.mFrom = pFrom;
		this.mTo = pTo;
	}

	@Override
	protected void onProgress(final IEntity pItem, final float pShare) {
		onSetValue(pItem, pShare >= 1 ? this.mTo : this.mFrom + (this.mTo - this.mFrom) * pShare);
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
