/*
 * Store item that removes ads for 299999 coins. It is listed only until the goodsFlag_noAd flag is
 * stored; after that NoAd_purchased shows in its place.
 */
package com.alvonix.game.biubiuPig.store;

import com.alvonix.game.biubiuPig.BiuBiuPigActivity;
import com.alvonix.game.biubiuPig.R;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.obvorio.anddev.utils.AndEnviroment;

//屏蔽广告
public class NoAd extends Goods
{

	public NoAd(float pX, float pY, TiledTextureRegion pTiledTextureRegion) 
	{
		super(pX, pY, pTiledTextureRegion);
		// Uses frame 0 of the tile set; NoAd_purchased uses frame 1.
		stopAnimation(0);
		
		no = Constant.KEY_GOODS_ID_NOAD;
		price = 299999;
		describe = AndEnviroment.getInstance().getContext().getString(R.string.goodsDescribe_noAd);
		
	}

	@Override
	public int purchase(int money)
	{
		if(money >= price)
		{
			// On success, the flag is set in memory, the activity handler is told about the ad
			// change, and the lower balance and the flag are committed. Otherwise money is
			// returned unchanged.
			money -= price;
			//直接设置到常量文件中
			Constant.FLAG_REMOVE_AD =true;
			//通知主界面处理广告
			BiuBiuPigActivity.getInstance().gameHandler.sendEmptyMessage(Constant.MSG_NOAD);
			//设置购买标识
			DataKeeper.getInstance().editor.putInt("coin_count", money);
			DataKeeper.getInstance().editor.putBoolean("goodsFlag_noAd", true);
			DataKeeper.getInstance().editor.commit();
		}
		return money;
	}
	
	@Override
	public boolean isVisible() 
	{
		boolean flag = DataKeeper.getInstance().pre.getBoolean("goodsFlag_noAd", false);
		return !flag;
	}

}
