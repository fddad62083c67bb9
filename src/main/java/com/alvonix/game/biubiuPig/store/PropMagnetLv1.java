/*
 * Shop item for the first magnet tier, costing 5000 coins and shown only while the stored magnet
 * level is 0. Buying it moves that level to 1, which hides this item and makes the next tier
 * visible.
 */
package com.alvonix.game.biubiuPig.store;

import com.alvonix.game.biubiuPig.R;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.obvorio.anddev.utils.AndEnviroment;

/**
 * 商店里的磁力道具
 */

public class PropMagnetLv1 extends Goods {
	private int level;

	public PropMagnetLv1(final float pX, final float pY,
			TiledTextureRegion tr) {
		super(pX, pY, tr);
		this.stopAnimation(0);
		no = Constant.KEY_GOODS_ID_MAGNET1;
		price = 5000;
		describe = AndEnviroment.getInstance().getContext().getString(R.string.goodsDescribe_magnet_lv1);
		level = DataKeeper.getInstance().pre.getInt(
				"goodsLevel_magnet", 0);
	}

	@Override
	public int purchase(int coin) {
		// Too few coins leaves storage untouched and returns the count as given; with 6000 coins
		// it stores 1000 and level 1.
		if (coin >= price) {
			coin -= price;
			level ++;
			DataKeeper.getInstance().editor.putInt("coin_count",
					coin);
			DataKeeper.getInstance().editor.putInt(
					"goodsLevel_magnet", level);
			DataKeeper.getInstance().editor.commit();
		}
		return coin;
	}

	@Override
	public boolean isVisible() {
		level = DataKeeper.getInstance().pre.getInt(
				"goodsLevel_magnet", 0);
		return level == 0 ? true : false;
	}
}
