/*
 * Owns the four character forms and passes each frame and touch to whichever one is active. create
 * builds all four once and attaches the normal form; it has to run before update or any touch
 * call. Each update compares the next kind in GameData with the active form's kind. On a mismatch,
 * the old form hands over its converted state, position and energy, is detached, and the matching
 * form is attached in its place. The last state handled is kept so the animation setup runs only
 * on a change.
 */
package com.alvonix.game.biubiuPig.model.character;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.scene.GameScene;

import org.anddev.andengine.input.touch.TouchEvent;

public class Pig
{
	ICharacter pigEntity;
	ICharacter pig_normal;
	ICharacter pig_small;
	ICharacter pig_fly;
	ICharacter pig_magnet;
	private static String logTag = "Pig";
	/**
	 * state is the latest value returned by a touch handler or updatePig; old_state is the one the
	 * animation was last set for.
	 */
	private int state ;
	private int old_state ;
	
	public void initPram()
	{
		state = Constant.CHARACTER_STATE_ON_GROUND;
		old_state = state;
	}
	
	
	public GameData create(GameScene gameScene,GameData gameData)
	{
		pig_normal = new NoramlPig();
		pig_fly = new FlyPig();
		pig_magnet = new MagnetPig();
		pig_small = new SmallPig();
		pigEntity = pig_normal;
		
		pigEntity.AddToScene(gameScene,0,0);
		initPram();
		return gameData;	    
	}
	
	public  GameData update(GameScene gameScene, GameData gameData)
	{
		//记录本帧是否切换了游戏形象
		boolean isChange = false;
		
		//调整游戏形象
		int nextKind = gameData.getCharacter_nextKind();
		if(pigEntity.getKind() != nextKind)
		{
			isChange = true;
			state = pigEntity.getEndStateInChange(gameData);//获得当前状态
			gameData.setCharacter_state(state);
			pigEntity.resetSpeed();
			//获得上一个游戏形象的位置及能量值
			float x = pigEntity.getS_pig().getX();
			float y = pigEntity.getS_pig().getY();
			float e = pigEntity.getEnergyValue();
			
			pigEntity.RemoveFromScene();
			switch(nextKind)
			{
				case Constant.CHARACTER_KIND_FLY:
					pigEntity = pig_fly;
					break;
				case Constant.CHARACTER_KIND_MAGNET:
					pigEntity = pig_magnet;
					break;
				case Constant.CHARACTER_KIND_SMALL:
					pigEntity = pig_small;
					break;
				default:
					pigEntity = pig_normal;
			}
						
			pigEntity.AddToScene(gameScene,x,y);
			pigEntity.setEnergyValue(e);//能量值传递
		}
		
		// isChange forces the animation setup on a switch even when the carried-over state equals
		// old_state.
		if(state != old_state || isChange)
		{
			pigEntity.updatePig_changeState(gameData);
			old_state = state;
		}

		
		// The returned state feeds the next frame's comparison with old_state.
		state = pigEntity.updatePig(gameData).getCharacter_state();
		gameData.setPigEntity(pigEntity);
		return gameData;
		
	}
	
	public void onAreaTouch_down(final TouchEvent pSceneTouchEvent,GameData gameData)
	{
		state = pigEntity.onAreaTouch_down(pSceneTouchEvent,gameData);
	}
	
	public void onAreaTouch_up(final TouchEvent pSceneTouchEvent,GameData gameData)
	{
		state = pigEntity.onAreaTouch_up(pSceneTouchEvent,gameData);
	}
	
	public void rebirth(GameData gameData)
	{
		// Resets the active form's position and sets the state to CHARACTER_STATE_ON_GROUND.
		pigEntity.reset(gameData);
	}
}
