/*
 * Third magnet tier at 9000 coins, visible only while the stored magnet level is 2, and raising it
 * to 3 when bought.
 */
package com.alvonix.game.biubiuPig.store;

import com.alvonix.game.biubiuPig.R;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.obvorio.anddev.utils.AndEnviroment;

public class PropMagnetLv3 extends Goods {
	private int level;

	public PropMagnetLv3(final float pX, final float pY,
			TiledTextureRegion tr) {
		super(pX, pY, tr);
		this.stopAnimation(2);
		no = Constant.KEY_GOODS_ID_MAGNET3;
		price = 9000;
		describe = AndEnviroment.getInstance().getContext().getString(R.string.goodsDescribe_magnet_lv3);
		level = DataKeeper.getInstance().pre.getInt(
				"goodsLevel_magnet", 0);
	}

	@Override
	public int purchase(int coin) {
		// The check keeps the coin count from going negative: 9500 coins leaves 500, while 8999
		// returns 8999 with nothing written.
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
		// Together with the other three magnet tiers, exactly one item matches each stored level
		// from 0 to 3.
		return level == 2 ? true : false;
	}
}
