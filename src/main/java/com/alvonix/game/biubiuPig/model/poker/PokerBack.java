/*
 * Face-down card built with type 0 and the tr_pokerBack region.
 */
package com.alvonix.game.biubiuPig.model.poker;

import com.alvonix.game.biubiuPig.assist.ResData;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * poker 背面  类
 */
public class PokerBack extends BasePoker {

	static int type = 0; 
	/**
	 * Read once when the class is first initialized, so tr_pokerBack must already be loaded by
	 * then.
	 */
	static TextureRegion pTextureRegion = ResData.getInstance().tr_pokerBack;

	public PokerBack(float pX, float pY) {
		super(pX, pY, pTextureRegion, type);
	}

}
