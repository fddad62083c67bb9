/*
 * Card that, when selected, adds ten times the wager to coin_count (0 when missing) and commits
 * it; a wager of 10 raises a stored 100 to 200.
 */
package com.alvonix.game.biubiuPig.model.poker;

import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * poker 倍率卡：x10
 */
public class Poker4 extends BasePoker {

	public Poker4(float pX, float pY, TextureRegion pTextureRegion, int type) {
		super(pX, pY, pTextureRegion, type);
		this.type = type;
	}

	/**
	 * 选中此卡片时，按倍率将赌注兑换为金币并保存
	 */
	@Override
	public void onSelected(int wager) {
		// 倍率翻10倍
		// 从文件中取得coin_all
		int coin_all = DataKeeper.getInstance().pre.getInt("coin_count", 0);
		coin_all += wager * 10;
		// 更改coin_all,并保存
		DataKeeper.getInstance().editor.putInt("coin_count", coin_all);
		DataKeeper.getInstance().editor.commit();
	}
}
