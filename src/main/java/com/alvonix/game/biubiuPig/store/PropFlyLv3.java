/*
 * Third fly upgrade entry, visible only at stored level 2 and priced at 9000. A purchase sets the
 * level to 3, where PropFlyLv4 takes over.
 */
package com.alvonix.game.biubiuPig.store;

import com.alvonix.game.biubiuPig.R;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.obvorio.anddev.utils.AndEnviroment;

public class PropFlyLv3 extends Goods
{
	private int level;

	public PropFlyLv3(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) 
	{
		super(pX, pY, pTiledTextureRegion);
		stopAnimation(2);
		
		no = Constant.KEY_GOODS_ID_FLY3;
		price = 9000;
		describe = AndEnviroment.getInstance().getContext().getString(R.string.goodsDescribe_fly_lv3);

		level = DataKeeper.getInstance().pre.getInt("goodsLevel_fly", 0);
	}

	@Override
	public int purchase(int money) {
		// level != 3 blocks a sale once the cached level is at the maximum. For example, a cached
		// level of 2 with 9500 coins leaves 500 coins and level 3.
		if(money >= price && level!=3 )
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
		return ( level == 2 );
	}

}
