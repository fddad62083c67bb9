/*
 * Contract for each pig form that Pig swaps between. A form builds its own sprites, attaches them
 * to and detaches them from the scene's GAME_PIG layer, and advances one frame at a time by
 * reading and writing the character state, next kind and energy held in the shared GameData.
 */
package com.alvonix.game.biubiuPig.model.character;

import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.scene.GameScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public interface ICharacter 
{
	//初始化角色精灵
	public AnimatedSprite initSprite_pig();
	
	//初始化尾气精灵
	public AnimatedSprite initSprite_smoke();
	
	//初始化特效精灵
	public AnimatedSprite initSprite_effect();

	//重置状态
	public void reset(GameData gameData);
	
	
	//更新状态
	public void updatePig_changeState(GameData gameData);


	//更新角色的方法
	public GameData updatePig(GameData gameData);
	
	
	//重置速度
	public void resetSpeed();
	
	/**
	 * Returns the resulting state, which Pig keeps so that its next update can tell whether the
	 * state changed and call updatePig_changeState.
	 */
	public int onAreaTouch_down(final TouchEvent pSceneTouchEvent,GameData gameData);
	
	public int onAreaTouch_up(final TouchEvent pSceneTouchEvent,GameData gameData);
	
	public void AddToScene(GameScene gameScene,float x,float y);
	
	public void RemoveFromScene();
	
	/**
	 * Gives the state to hand to the next form on a switch: FlyPig maps its flight states to
	 * SECOND_JUMP ones, and NoramlPig returns the state unchanged.
	 */
	public int getEndStateInChange(GameData gameData);
	
	/**
	 * Must match character_nextKind. Pig maps CHARACTER_KIND_FLY, CHARACTER_KIND_MAGNET and
	 * CHARACTER_KIND_SMALL to their forms and anything else to normal.
	 */
	public int getKind();

	public BaseCharacterSprite getS_pig();

	public void setS_pig(BaseCharacterSprite s_pig);

	public AnimatedSprite getS_smoke();

	public void setS_smoke(AnimatedSprite s_smoke) ;

	public AnimatedSprite getS_effect();

	public void setS_effect(AnimatedSprite s_effect);
	
	public void setEnergyValue(float energy) ;
	
	public float getEnergyValue();
}
