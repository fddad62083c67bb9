/*
 * Final fly upgrade entry showing the maximum-level text. It is visible only when goodsLevel_fly
 * is 3, sets no price, and purchase returns the balance unchanged.
 */
package com.alvonix.game.biubiuPig.store;

import com.alvonix.game.biubiuPig.R;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.obvorio.anddev.utils.AndEnviroment;

public class PropFlyLv4 extends Goods
{
	private int level;
	
	public PropFlyLv4(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) 
	{
		super(pX, pY, pTiledTextureRegion);
		// Frame 3 follows frames 0 to 2, which the lower levels use.
		stopAnimation(3);
		
		no = Constant.KEY_GOODS_ID_FLY4;
		describe = AndEnviroment.getInstance().getContext().getString(R.string.goodsDescribe_max);
		
		level = DataKeeper.getInstance().pre.getInt("goodsLevel_fly", 0);
	}

	@Override
	public int purchase(int money) 
	{
		return money;
	}

	@Override
	public boolean isVisible() 
	{
		level = DataKeeper.getInstance().pre.getInt("goodsLevel_fly", 0);
		return ( level == 3 );
	}

}
