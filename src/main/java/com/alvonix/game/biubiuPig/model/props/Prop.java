/*
 * An animated course sprite tagged once, at construction, with a type number.
 */
package com.alvonix.game.biubiuPig.model.props;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A prop on the course. Its type is the pig's next kind: 1 fly, 2 magnet, 3 small.
 */
public class Prop extends AnimatedSprite {
	/**
	 * Nothing here changes it, so getType always returns the value passed in.
	 */
	private int type;

	public Prop(float pX, float pY, TiledTextureRegion pTiledTextureRegion, int type) {
		super(pX, pY, pTiledTextureRegion);
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
