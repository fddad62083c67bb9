/*
 * Card whose selection leaves the stored coin count unchanged and writes nothing.
 */
package com.alvonix.game.biubiuPig.model.poker;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * poker 倍率卡
 */
public class Poker1 extends BasePoker {

	public Poker1(float pX, float pY, TextureRegion pTextureRegion, int type) {
		super(pX, pY, pTextureRegion, type);
		this.type = type;
	}

	/**
	 * 选中此卡片时不做任何操作
	 */
	@Override
	public void onSelected(int wager) {
		// do nothing
	}

}
