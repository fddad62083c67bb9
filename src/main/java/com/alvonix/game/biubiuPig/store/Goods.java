/*
 * An abstract store tile that subclasses fill with an id, a price and text. Its purchase turns a
 * coin balance into the balance left after buying.
 */
package com.alvonix.game.biubiuPig.store;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A goods tile of the store: its id, its price in coins and its description.
 */
public abstract class Goods extends AnimatedSprite {
	/**
	 * This constructor leaves them at 0, 0 and null; only a subclass's assignments give them
	 * values.
	 */
	protected int no;
	protected int price;
	protected String describe;

	public Goods(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public int getNo() {
		return no;
	}

	public int getPrice() {
		return price;
	}

	public String getDescribe() {
		return describe;
	}

	/**
	 * Buys the goods with the coins given and returns the coins left: unchanged when nothing was
	 * bought.
	 */
	public abstract int purchase(int money);
}
