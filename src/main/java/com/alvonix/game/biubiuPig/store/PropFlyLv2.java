/*
 * Second fly upgrade entry, visible only when goodsLevel_fly is 1 and priced at 7000. Buying it
 * moves the stored level to 2, which hands the slot to PropFlyLv3.
 */
package com.alvonix.game.biubiuPig.store;

import com.alvonix.game.biubiuPig.R;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.obvorio.anddev.utils.AndEnviroment;

public class PropFlyLv2 extends Goods
{
	private int level;
	
	public PropFlyLv2(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) 
	{
		super(pX, pY, pTiledTextureRegion);
		stopAnimation(1);
		
		no = Constant.KEY_GOODS_ID_FLY2;
		price = 7000;
		describe = AndEnviroment.getInstance().getContext().getString(R.string.goodsDescribe_fly_lv2);

		// Read here and again in each isVisible call; purchase adds one to the cached value.
		level = DataKeeper.getInstance().pre.getInt("goodsLevel_fly", 0);
	}

	@Override
	public int purchase(int money) 
	{
		// With less than 7000, the balance returns unchanged and nothing is committed. Otherwise
		// the lower balance and the new level are committed together.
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
	public boolean isVisible() {
		level = DataKeeper.getInstance().pre.getInt("goodsLevel_fly", 0);
		return ( level == 1 );
	}

}
