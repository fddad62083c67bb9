/*
 * Card that, when selected, adds twice the wager to coin_count (0 when missing) and commits it; a
 * wager of 10 raises a stored 100 to 120.
 */
package com.alvonix.game.biubiuPig.model.poker;

import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * poker 倍率卡：x2
 */
public class Poker2 extends BasePoker {

	public Poker2(float pX, float pY, TextureRegion pTextureRegion, int type) {
		super(pX, pY, pTextureRegion, type);
		this.type = type;
	}

	/**
	 * 选中此卡片时，按倍率将赌注兑换为金币并保存
	 */
	@Override
	public void onSelected(int wager) {
		// 倍率翻倍
		// 从文件中取得coin_all
		int coin_all = DataKeeper.getInstance().pre.getInt("coin_count", 0);
		coin_all += wager * 2;
		// 更改coin_all,并保存
		DataKeeper.getInstance().editor.putInt("coin_count", coin_all);
		DataKeeper.getInstance().editor.commit();
	}

}
