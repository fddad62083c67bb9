/*
 * Second magnet tier at 7000 coins, visible only while the stored magnet level is 1; a successful
 * purchase deducts the price, raises the level to 2 and commits both coin count and level at once.
 */
package com.alvonix.game.biubiuPig.store;

import com.alvonix.game.biubiuPig.R;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.obvorio.anddev.utils.AndEnviroment;

public class PropMagnetLv2 extends Goods {
	private int level;

	public PropMagnetLv2(final float pX, final float pY,
			TiledTextureRegion tr) {
		super(pX, pY, tr);
		this.stopAnimation(1);
		no = Constant.KEY_GOODS_ID_MAGNET2;
		price = 7000;
		describe = AndEnviroment.getInstance().getContext().getString(R.string.goodsDescribe_magnet_lv2);
		level = DataKeeper.getInstance().pre.getInt(
				"goodsLevel_magnet", 0);
	}

	@Override
	public int purchase(int coin) {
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
		// Reread on every call because the level is changed by another tier's purchase, not by
		// this object.
		level = DataKeeper.getInstance().pre.getInt(
				"goodsLevel_magnet", 0);
		return level == 1 ? true : false;
	}
}
