/*
 * A card sprite whose type is fixed when it is built and read back through getType; the gamble
 * test indexes its payout table by this number.
 */
package com.alvonix.game.biubiuPig.model.poker;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A card of the game-over gamble. Type 1 rebirths the run; the others pay out the wager in
 * onSelected. The back of a card does nothing.
 */
public class BasePoker extends Sprite {
	/**
	 * Protected so subclasses can read it; the rebirth test overwrites it by reflection to force a
	 * card.
	 */
	protected int type;

	public BasePoker(float pX, float pY, TextureRegion pTextureRegion, int type) {
		super(pX, pY, pTextureRegion);
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * Receives the wager so a subclass can act on it; this version ignores it.
	 */
	public void onSelected(int wager) {
	}
}
