/*
 * Store item priced at 10 that adds 1000 coins and stores the new balance when the balance covers
 * the price.
 */
package com.alvonix.game.biubiuPig.store;

import com.alvonix.game.biubiuPig.R;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.obvorio.anddev.utils.AndEnviroment;

public class ConvertCoin extends Goods
{

	public ConvertCoin(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) 
	{
		super(pX, pY, pTiledTextureRegion);
		
		no = Constant.KEY_GOODS_ID_CONVERT_COIN;
		price = 10;
		describe = AndEnviroment.getInstance().getContext().getString(R.string.goodsDescribe_convertCoin);
		
	}

	@Override
	public int purchase(int money)
	{
		// The price is checked but not subtracted, so a balance of 10 becomes 1010. Below 10, the
		// balance is returned unchanged and nothing is stored.
		if(money >= price)
		{
			money += 1000;
			DataKeeper.getInstance().editor.putInt("coin_count", money);
			DataKeeper.getInstance().editor.commit();
		}
		return money;
	}

	@Override
	public boolean isVisible() 
	{
		return super.isVisible();
	}

}
