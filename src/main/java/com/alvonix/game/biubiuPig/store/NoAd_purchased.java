/*
 * Store entry shown in place of NoAd once goodsFlag_noAd is stored; it sets no price, and buying
 * it changes nothing.
 */
package com.alvonix.game.biubiuPig.store;

import com.alvonix.game.biubiuPig.R;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.obvorio.anddev.utils.AndEnviroment;

public class NoAd_purchased extends Goods
{

	public NoAd_purchased(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		stopAnimation(1);
		
		no = Constant.KEY_GOODS_ID_NOAD_PURCHASED;
		describe = AndEnviroment.getInstance().getContext().getString(R.string.goodsDescribe_purchased);
		
	}

	@Override
	public int purchase(int money)
	{
		// Returns the balance untouched, so nothing is charged or stored.
		return money;
	}

	@Override
	public boolean isVisible() 
	{
		boolean flag = DataKeeper.getInstance().pre.getBoolean("goodsFlag_noAd", false);
		return flag;
	}

}
