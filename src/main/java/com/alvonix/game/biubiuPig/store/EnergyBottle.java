/*
 * Store item that counts energy bottles under goodsCount_energyBottle and shows the count as a
 * number sprite attached to itself. Each purchase costs 500 coins and raises the count, up to 99.
 * It then redraws the number and commits both the balance and the count.
 */
package com.alvonix.game.biubiuPig.store;

import com.alvonix.game.biubiuPig.R;
import com.alvonix.game.biubiuPig.assist.CommonTools;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.obvorio.anddev.utils.AndEnviroment;

public class EnergyBottle extends Goods
{
	private int count;
	private Sprite s_energyBottleNum;
	
	public EnergyBottle(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) 
	{
		super(pX, pY, pTiledTextureRegion);
		
		no = Constant.KEY_GOODS_ID_ENERGYBOTTLE;
		price = 500;
		describe = AndEnviroment.getInstance().getContext().getString(R.string.goodsDescribe_energyBottle);
		
		//从文件中读出购买的数量
		count = DataKeeper.getInstance().pre.getInt("goodsCount_energyBottle", 5);
		s_energyBottleNum=getNumSprite(170, 90, count, ResData.getInstance().tr_font1);
		s_energyBottleNum.setScale(1.5f);
		this.attachChild(s_energyBottleNum);
	}

	@Override
	public int purchase(int money) 
	{
		// count < 99 caps the count at 99, which keeps it to two digits. A short balance or a full
		// count returns money unchanged and stores nothing.
		if(money >= price && count < 99)
		{
			money -= price;
			count ++;
			//重新生成数量精灵
			s_energyBottleNum.detachSelf();
			s_energyBottleNum=null;
			s_energyBottleNum=getNumSprite(170, 90, count, ResData.getInstance().tr_font1);
			s_energyBottleNum.setScale(1.5f);
			this.attachChild(s_energyBottleNum);
			
			DataKeeper.getInstance().editor.putInt("coin_count", money);
			DataKeeper.getInstance().editor.putInt("goodsCount_energyBottle", count);
			DataKeeper.getInstance().editor.commit();
					
		}
		return money;
	}

	@Override
	public boolean isVisible() 
	{
		return super.isVisible();
	}

		
	/**
	 * Builds an empty-font sprite holding a frame-10 tile at its origin, followed by up to two
	 * digit tiles laid out left to right. Each tile gets its own deepCopy of the region, so
	 * stopping one on a frame leaves the others unchanged.
	 */
	public Sprite getNumSprite(float x, float y, int num, TiledTextureRegion tiledTextureRegion)
	{
		Sprite s_num = new Sprite(x,y, ResData.getInstance().tr_font_empty);
		
		AnimatedSprite s_start =new AnimatedSprite(0,0, tiledTextureRegion.deepCopy());
		s_start.stopAnimation(10);
		s_num.attachChild(s_start);
		
		AnimatedSprite s1 = new AnimatedSprite(s_start.getX()+s_start.getWidth(), 0,tiledTextureRegion.deepCopy());
		AnimatedSprite s2 = new AnimatedSprite(s1.getX()+s1.getWidth(), 0,tiledTextureRegion.deepCopy());
		
		// Digit positions 4 and 5 come from CommonTools; -1 marks a position the number lacks, and
		// that tile is left unattached.
		int num1 = CommonTools.getDigitFromScore(num,4);
		s1.stopAnimation(num1);
		int num2 = CommonTools.getDigitFromScore(num,5);
		s2.stopAnimation(num2);
		
		//如果==-1,表示此位不存在，如果不存在，这个sprite  不会被显示出来
		if(num1 != -1)
			s_num.attachChild(s1);
		if(num2 != -1)
			s_num.attachChild(s2);
		
		return s_num;
	}
	
	
}
