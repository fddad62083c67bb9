/*
 * Last small tier, shown once the stored small level is 3, with the maximum-level description
 * instead of a tier one. No price is set here and purchase returns the coins as given without
 * writing, so buying here never raises the level.
 */
package com.alvonix.game.biubiuPig.store;

import com.alvonix.game.biubiuPig.R;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.obvorio.anddev.utils.AndEnviroment;

public class PropSmallLv4 extends Goods {
	private int level;

	public PropSmallLv4(final float pX, final float pY,
			TiledTextureRegion tr) {
		super(pX, pY, tr);
		this.stopAnimation(3);
		no = Constant.KEY_GOODS_ID_SMALL4;
		describe = AndEnviroment.getInstance().getContext().getString(R.string.goodsDescribe_max);
		level = DataKeeper.getInstance().pre.getInt(
				"goodsLevel_small", 0);
	}

	@Override
	public int purchase(int coin) {
		return coin;
	}

	@Override
	public boolean isVisible() {
		level = DataKeeper.getInstance().pre.getInt(
				"goodsLevel_small", 0);
		return level == 3 ? true : false;
	}
}
