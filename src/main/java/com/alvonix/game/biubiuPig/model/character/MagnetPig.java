/*
 * Each update first runs NoramlPig's movement, then re-centres the effect sprite on the pig's new
 * position. It then overwrites the next kind the superclass just wrote, using its own counter of
 * updates.
 */
package com.alvonix.game.biubiuPig.model.character;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * Normal movement plus an effect sprite kept centred on the pig. It is CHARACTER_KIND_MAGNET and
 * returns to CHARACTER_KIND_NORMAL after PROPS_KEEPTIME_MAGNET updates.
 */
public class MagnetPig extends NoramlPig
{
	/**
	 * The NoramlPig constructor has already called initSprite_effect through this override, once
	 * s_pig existed; this call builds a new effect sprite and replaces that one.
	 */
	public MagnetPig()
	{
		s_effect = initSprite_effect();
	}
	
	@Override
	public int getKind() 
	{
		return Constant.CHARACTER_KIND_MAGNET;
	}
	
	@Override
	public AnimatedSprite initSprite_effect() 
	{
		s_effect = new AnimatedSprite(0,0,ResData.getInstance().tr_effect);
		s_effect.animate(new long[]{100L, 100L, 100L}, 0, 2, true);
		// Half the size difference lines the two centres up. An effect 100 wide around a pig 60
		// wide gives an offset of 20, so the effect's x is the pig's x minus 20.
		float offset_x = (s_effect.getWidth()-s_pig.getWidth())/2;
		float offset_y = (s_effect.getHeight() - s_pig.getHeight())/2;
		s_effect.setPosition(s_pig.getX()-offset_x,s_pig.getY()-offset_y);
		return s_effect;
	}
	
	
	//buff计时初始化
	private long updateCount = 0;	
	@Override
	public GameData updatePig(GameData gameData) 
	{
		GameData tempgameData = super.updatePig(gameData);
		float offset_x = (s_effect.getWidth()-s_pig.getWidth())/2;
		float offset_y = (s_effect.getHeight() - s_pig.getHeight())/2;
		s_effect.setPosition(s_pig.getX()-offset_x,s_pig.getY()-offset_y);
		//buff变化相关数据初始化
		int nextKind = Constant.CHARACTER_KIND_MAGNET;
		updateCount++;
		// The test is strictly greater, so NORMAL is first requested on update
		// PROPS_KEEPTIME_MAGNET+1. The counter then restarts at zero, giving the next magnet its
		// full time.
		if(updateCount>Constant.PROPS_KEEPTIME_MAGNET)
		{
			nextKind = Constant.CHARACTER_KIND_NORMAL;
			updateCount = 0;
		}
		tempgameData.setCharacter_nextKind(nextKind);
		return tempgameData;
	}
}
