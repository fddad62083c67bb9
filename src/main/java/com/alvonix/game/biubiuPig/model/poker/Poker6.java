/*
 * Card that, when selected, reads coin_count and writes the same value back with a commit, so a
 * missing key ends up stored as 0.
 */
package com.alvonix.game.biubiuPig.model.poker;

import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * poker 倍率卡：金币不变
 */
public class Poker6 extends BasePoker {

	public Poker6(float pX, float pY, TextureRegion pTextureRegion, int type) {
		super(pX, pY, pTextureRegion, type);
		this.type = type;
	}

	/**
	 * 选中此卡片时，金币数量保持不变并保存
	 */
	@Override
	public void onSelected(int wager) {
		// 此处金币不变
		// 从文件中取得coin_all
		int coin_all = DataKeeper.getInstance().pre.getInt("coin_count", 0);
		// 保存coin_all
		DataKeeper.getInstance().editor.putInt("coin_count", coin_all);
		DataKeeper.getInstance().editor.commit();
	}
}
