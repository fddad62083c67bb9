/*
 * An animated missile sprite with one exploded flag that starts false.
 */
package com.alvonix.game.biubiuPig.model.obstacle;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * 导弹的model
 */
public class Missile extends AnimatedSprite {
	
	/**
	 * MissileManage sets this on the first collision with the pig, so the explosion animation
	 * starts only once per missile.
	 */
	private boolean exploded = false;

	public Missile(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}
	
	/**
	 * 当前导弹是否已经爆炸
	 * @return
	 */
	public boolean isExploded() {
		return exploded;
	}
	
	/**
	 * 标注当前导弹爆炸情况
	 * @param exploded
	 */
	public void setExploded(boolean exploded) {
		this.exploded = exploded;
	}
	

}
