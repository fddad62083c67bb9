package com.alvonix.game.biubiuPig.listener;

import android.util.Log;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.model.character.ICharacter;
import com.alvonix.game.biubiuPig.model.ground.Ground;
import com.alvonix.game.biubiuPig.model.obstacle.Missile;

import java.util.List;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;

public class GameStateListener {
	
	private static String logTag = "GameStateListener";
	public GameStateListener() {
		
	}
	
	/**
	 * Checks for one losing hit per call, and sets CHARACTER_STATE_DROP_STOP when one is found.
	 */
	public GameData update(GameData gd) {
		boolean isFail = false;
		ICharacter entity_pig = gd.getPigEntity();
		Missile missile = gd.getMissile();
		Sprite trap = gd.getTrap();
		AnimatedSprite crasher = gd.getCrasher();
		
		// Pits are checked only on the ground, and only against the first two grounds, so the list
		// needs at least two entries.
		if(gd.getCharacter_state()==Constant.CHARACTER_STATE_ON_GROUND) {
			//落入坑中
			List<Ground> groundList = gd.getGroundList();
			for(int i=0; i<2; i++) {
				Ground ground = groundList.get(i);
				if(ground.isDrop(entity_pig)) {
					Log.d(logTag, "落入坑中");
					isFail = true;
					break;
				}
			}
		}
		// Each later check is skipped once a hit is found, so at most one obstacle sound plays per
		// call. Obstacle checks run whatever the character state.
		if(!isFail && missile != null && entity_pig.getS_pig().collidesWith(missile)) {
			//被飞弹击中
			Log.d(logTag, "被飞弹击中");
			isFail = true;
			ResData.getInstance().sound_obstacle.play();
		}
		if(!isFail && trap != null && entity_pig.getS_pig().collidesWith(trap)) {
			//碰到陷阱
			Log.d(logTag, "碰到陷阱");
			isFail = true;
			ResData.getInstance().sound_obstacle.play();
		}
		if(!isFail && crasher != null && entity_pig.getS_pig().collidesWith(crasher)) {
			//碰到闯入者
			Log.d(logTag, "碰到闯入者");
			isFail = true;
			ResData.getInstance().sound_obstacle.play();
		}
		
		// Both pit and obstacle hits end here with the death sound.
		if(isFail) {
			gd.setCharacter_state(Constant.CHARACTER_STATE_DROP_STOP);
			ResData.getInstance().sound_death.play();
		}
		
		
		return gd;
	}
	
	
}
