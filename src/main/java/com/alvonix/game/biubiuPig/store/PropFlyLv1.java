/*
 * First of four store entries that share the stored goodsLevel_fly value. Each is visible at
 * exactly one level from 0 to 3, so only one shows at a time. This one costs 5000 and shows at
 * level 0.
 */
package com.alvonix.game.biubiuPig.store;

import com.alvonix.game.biubiuPig.R;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.obvorio.anddev.utils.AndEnviroment;

public class PropFlyLv1 extends Goods
{
	private int level;
	
	public PropFlyLv1(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		stopAnimation(0);
		
		no = Constant.KEY_GOODS_ID_FLY1;
		price = 5000;
		describe = AndEnviroment.getInstance().getContext().getString(R.string.goodsDescribe_fly_lv1);

		// Cached level: isVisible refreshes it from storage, and purchase adds one to whatever
		// value it last held.
		level = DataKeeper.getInstance().pre.getInt("goodsLevel_fly", 0);
	}

	@Override
	public int purchase(int money)
	{
		// A sale raises the level to 1, which hides this entry and makes PropFlyLv2 visible on the
		// next check.
		if(money >= price)
		{
			money -= price;
			level ++;
			DataKeeper.getInstance().editor.putInt("coin_count", money);
			DataKeeper.getInstance().editor.putInt("goodsLevel_fly", level);
			DataKeeper.getInstance().editor.commit();
		}
		return money;
	}
	

	@Override
	public boolean isVisible() 
	{
		level = DataKeeper.getInstance().pre.getInt("goodsLevel_fly", 0);
		return ( level == 0 );
	}

}
