/*
 * Drives the default form frame by frame. The touch handlers move the state held in GameData,
 * updatePig_changeState sets the animation once per state change, and updatePig moves the sprite,
 * adjusts energy and writes state, energy and next kind back. Each speed shrinks or grows
 * geometrically toward a limit, and resetSpeed restores all four whenever a phase starts or ends.
 * Energy fills on the ground and while jumping, drains while flying, and running out forces a
 * fall.
 */
package com.alvonix.game.biubiuPig.model.character;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.scene.GameScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.obvorio.anddev.utils.AndScene;

/**
 * Default form, CHARACTER_KIND_NORMAL. States: ON_GROUND runs on the ground, ONE_JUMP_UP jumps
 * up, ONE_JUMP_DOWN falls after a jump, SECOND_JUMP_UP flies while pressed, SECOND_JUMP_DOWN falls
 * from flight, DROP_STOP plays the dying animation, DROP_DOWN drops off the screen.
 */
public class NoramlPig implements ICharacter
{
	/**
	 * Shared with subclasses. s_effect stays null in this form, and a subclass may set it.
	 */
	protected BaseCharacterSprite s_pig ;
	protected AnimatedSprite s_smoke ;
	protected AnimatedSprite s_effect ;  
	
	//一段上升高度
	protected int maxHeight_oneJump = 160;
	
	//站在地面的高度
	protected int height_normal = 290;
	
	//一段加速度的上升和下降关系式，根据经验曲线
	//从处于原地到最高点，速度逐渐减小
	float one_speed_up_init = 35;  
	//从最高点到原地，速度逐渐加速
	float one_speed_down_init = 15;
	/**
	 * Floor for the rising jump step; one_speed_up is multiplied by 0.8 each frame until it
	 * reaches this value.
	 */
	float one_speed_up_min = 10;
	/**
	 * Ceiling for the falling jump step; one_speed_down grows by 1.15 each frame until it reaches
	 * this value.
	 */
	float one_speed_down_max = 35;	
	float one_speed_up = one_speed_up_init;
	float one_speed_down = one_speed_down_init;
	
	//上升初始速度
	float second_speed_up_init = 30;  
	//下落初始速度
	float second_speed_down_init = 10;
	float second_speed_up_min = 10;
	float second_speed_down_max = 30;	
	float second_speed_up = second_speed_up_init;
	float second_speed_down = second_speed_down_init;
	
	/**
	 * Local copy of the energy. updatePig replaces it with GameData's value at the start of a
	 * frame and writes the clamped result back at the end, and Pig reads it through the getter to
	 * pass it to the next form.
	 */
	private float energyValue;
	
	public NoramlPig()
	{
		// The pig must be built first, because initSprite_smoke and a subclass's initSprite_effect
		// both position themselves from s_pig.
		s_pig = initSprite_pig();
		s_smoke = initSprite_smoke();
		s_effect = initSprite_effect();
	}
	
	@Override
	public int getKind() 
	{
		return Constant.CHARACTER_KIND_NORMAL;
	}

	@Override
	public BaseCharacterSprite initSprite_pig() 
	{
		s_pig = new BaseCharacterSprite(0,0,ResData.getInstance().tr_pig);
		s_pig.animate(new long[]{100L, 100L, 100L, 100L}, 0, 3, true);
		// Starts one sprite width in from the left edge, at ground height.
		s_pig.setPosition(s_pig.getWidth(), height_normal);
		return s_pig;
	}

	@Override
	public AnimatedSprite initSprite_smoke() 
	{
		s_smoke = new AnimatedSprite(0,0,ResData.getInstance().tr_smoke);
		s_smoke.animate(new long[]{100L, 100L, 100L, 100L}, 0, 3, true);
		// Places the smoke directly left of the pig, with its right edge on the pig's left edge,
		// at the same y.
		s_smoke.setPosition(s_pig.getX()-s_smoke.getWidth(), s_pig.getY());
		return s_smoke;
	}

	@Override
	public AnimatedSprite initSprite_effect() 
	{
		return null;
	}

	@Override
	public void updatePig_changeState(GameData gameData)
	{
		
		// Pig calls this only when the state differs from the last one it handled or the form has
		// just switched. Each case therefore sets a loop or a held tile once, rather than
		// restarting it every frame.
		int state = gameData.getCharacter_state();
		switch(state)
		{
				case Constant.CHARACTER_STATE_ON_GROUND:
					s_pig.animate(new long[]{100L, 100L, 100L, 100L}, 0, 3, true);
					s_smoke.animate(new long[]{100L, 100L, 100L, 100L}, 0, 3, true);
					break;
				case Constant.CHARACTER_STATE_ONE_JUMP_UP:
					// stopAnimation with an index holds that single tile: tile 4 while rising,
					// tile 5 while falling.
					s_pig.stopAnimation(4);
					s_smoke.stopAnimation(4);
					break;
				case Constant.CHARACTER_STATE_ONE_JUMP_DOWN:
					s_pig.stopAnimation(5);
					s_smoke.stopAnimation(4);
					break;
				case Constant.CHARACTER_STATE_SECOND_JUMP_UP:
					s_pig.stopAnimation(11);
					// Only flight loops the smoke, over tiles 5 to 9; the pig holds tile 11 in
					// both flight states.
					s_smoke.animate(new long[]{100L, 100L, 100L, 100L,100L}, 5,9, true);
					break;
				case Constant.CHARACTER_STATE_SECOND_JUMP_DOWN:
					s_pig.stopAnimation(11);
					s_smoke.stopAnimation(4);
					break;
				case Constant.CHARACTER_STATE_DROP_STOP:
					// Not looping, so isAnimationRunning turns false and updatePig can move on to
					// DROP_DOWN.
					s_pig.animate(new long[]{150, 150, 150}, 8, 10, false);
					break;
		}
	}
	
	@Override
	public GameData updatePig(GameData gameData)
	{
		//能量值变化参数
		float energyValue_down = Constant.ENERGY_STEP_REDUCE;
		float energyValue_up = Constant.ENERGY_STEP_ADD;
		float energyValue_max = Constant.ENERGY_INIT;
		float energyValue_min = 0f;
		float energyValueInData = gameData.getEnergyValue();
		//游戏重置进行时，大小球交换处理
		if(energyValueInData!=energyValue)
		{
			// GameData's value wins over the local copy, so energy set there between frames is not
			// overwritten.
			energyValue = energyValueInData;
		}
		
		int state = gameData.getCharacter_state();
		float x = s_pig.getX();
		float y = s_pig.getY();
		
		switch(state)
		{
				case Constant.CHARACTER_STATE_DROP_STOP://准备结束
					// Waits for the non-looping dying animation started by updatePig_changeState
					// to finish; meanwhile the status is set to READY_OVER on every frame.
					if(!s_pig.isAnimationRunning())
					{
						state = Constant.CHARACTER_STATE_DROP_DOWN;
						// Resets speeds so the DROP_DOWN fall does not carry over leftover jump or
						// flight speeds.
						resetSpeed();
					}
					gameData.setGameStatus(Constant.GAME_STATUS_READY_OVER);
					break;
				case Constant.CHARACTER_STATE_DROP_DOWN://结束,掉落
					// Drops 20 per frame while y is below SCREEN_HEIGHT, then reports
					// GAME_STATUS_OVER and leaves the sprite where it stopped.
					if(y<Constant.SCREEN_HEIGHT)
					{
						y += 20;
						s_pig.setPosition(x, y);
					}else
					{
						gameData.setGameStatus(Constant.GAME_STATUS_OVER);
					}
					break;
				case Constant.CHARACTER_STATE_ONE_JUMP_UP://点击后跳跃上升
			  		// The speed is shrunk before it is used, so the steps run 28, 22.4, 17.92,
			  		// 14.34, 11.47, then 10. Starting from y=290, y passes 160 on the ninth
			  		// update, at 155.9.
			  		one_speed_up = one_speed_up*0.8f<one_speed_up_min?one_speed_up_min:one_speed_up*0.8f;
			  		y -= one_speed_up;
			  		
			  		// The state switches after the move, so the peak can sit a little above
			  		// maxHeight_oneJump on screen, for example at y 155.9.
			  		if(y<maxHeight_oneJump)
			  		{
			  			state = Constant.CHARACTER_STATE_ONE_JUMP_DOWN;
			  			resetSpeed();
			  		}
			  		
			  		s_pig.setPosition(x, y);
					// Energy rises by ENERGY_STEP_ADD each frame but never above ENERGY_INIT,
					// which acts as the maximum.
					energyValue = (energyValue + energyValue_up)>energyValue_max?energyValue_max:(energyValue + energyValue_up);
					break;
				case Constant.CHARACTER_STATE_ONE_JUMP_DOWN://上升后通过重力慢慢下落
			  		
					// Steps from an initial 15 run 17.25, 19.84, 22.81 and so on up to 35. The
					// landing is clamped to height_normal, so overshoot never sinks the pig below
					// the ground.
					one_speed_down = one_speed_down*1.15f>one_speed_down_max?one_speed_down_max:one_speed_down*1.15f;					
					y += one_speed_down;
			  		if(y>=height_normal)
			  		{
						state = Constant.CHARACTER_STATE_ON_GROUND;
			  			y = height_normal;
						resetSpeed();						
			  		}
					s_pig.setPosition(x, y);
					energyValue = (energyValue + energyValue_up)>energyValue_max?energyValue_max:(energyValue + energyValue_up);	
					break;
				case Constant.CHARACTER_STATE_ON_GROUND://地面持续奔跑
 					energyValue = (energyValue + energyValue_up)>energyValue_max?energyValue_max:(energyValue + energyValue_up);	
					break;
				case Constant.CHARACTER_STATE_SECOND_JUMP_UP://空中飞行
					second_speed_up = second_speed_up*0.85f<second_speed_up_min?second_speed_up_min:second_speed_up*0.85f;
					y -= second_speed_up;
			  		// Clamps the top of the sprite so it never rises above half its own height.
			  		if(y<=s_pig.getHeight()/2){
			  			y = s_pig.getHeight()/2;
			  		}
					s_pig.setPosition(x, y);
  					// Drains by ENERGY_STEP_REDUCE, floored at 0. Reaching 0 ends flight even
  					// while the touch is still held.
  					energyValue = (energyValue - energyValue_down)<energyValue_min?energyValue_min:(energyValue - energyValue_down);	
			  		if(energyValue<=energyValue_min)
			  		{
			  			state = Constant.CHARACTER_STATE_SECOND_JUMP_DOWN;
			  			resetSpeed();
			  		}					
					break;
				case Constant.CHARACTER_STATE_SECOND_JUMP_DOWN://空中掉落
					second_speed_down = second_speed_down*1.1f>second_speed_down_max?second_speed_down_max:second_speed_down*1.1f;	
					y += second_speed_down;
					if(y>=height_normal)
			  		{
						state = Constant.CHARACTER_STATE_ON_GROUND;
			  			y = height_normal;	
			  			resetSpeed();
			  		}			
					s_pig.setPosition(x, y);
					break;
		}
		// The smoke follows the pig in every state, including those that leave the pig where it
		// is.
		s_smoke.setPosition(s_pig.getX()-s_smoke.getWidth(), y);
		
		// Always asks to stay CHARACTER_KIND_NORMAL. Subclasses overwrite this after calling super.
		gameData.setCharacter_nextKind(Constant.CHARACTER_KIND_NORMAL);
		gameData.setCharacter_state(state);
		gameData.setEnergyValue(energyValue);
		return gameData;
	}
	
	/**
	 * Restores all four speeds. Pig also calls this on the outgoing form before a switch, so a
	 * form that comes back starts from its initial speeds.
	 */
	public void resetSpeed()
	{
		one_speed_up = one_speed_up_init;
		one_speed_down = one_speed_down_init;
		second_speed_up = second_speed_up_init;
		second_speed_down = second_speed_down_init;
	}

	@Override
	public int onAreaTouch_down(TouchEvent pSceneTouchEvent, GameData gameData)
	{
		int state = gameData.getCharacter_state();
		// A jump needs ACTION_DOWN while on the ground. Pressing during ONE_JUMP_UP, ONE_JUMP_DOWN or
		// SECOND_JUMP_DOWN starts flight instead.
		if(state == Constant.CHARACTER_STATE_ON_GROUND&&pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)//如果在地面上点击，则跳跃
		{
			state = Constant.CHARACTER_STATE_ONE_JUMP_UP;
			ResData.getInstance().sound_jump.play();
		}else if(state == Constant.CHARACTER_STATE_ONE_JUMP_UP||state == Constant.CHARACTER_STATE_ONE_JUMP_DOWN||state == Constant.CHARACTER_STATE_SECOND_JUMP_DOWN)//触屏时向上加速
		{
			state = Constant.CHARACTER_STATE_SECOND_JUMP_UP;//飞向空中
		}
		gameData.setCharacter_state(state);
		return state;
	}

	@Override
	public int onAreaTouch_up(TouchEvent pSceneTouchEvent, GameData gameData)
	{
		int state = gameData.getCharacter_state();
		// A release only ends flight; a jump in progress carries on to its landing by itself.
		if(state == Constant.CHARACTER_STATE_SECOND_JUMP_UP)
		{
			state = Constant.CHARACTER_STATE_SECOND_JUMP_DOWN;
		}
		gameData.setCharacter_state(state);
		return state;
	}

	@Override
	public void AddToScene(GameScene gameScene, float x, float y)
	{
		// The effect is attached first, so the pig and smoke attached after it draw on top.
		if(s_effect != null)
		{
			gameScene.getChild(AndScene.GAME_PIG).attachChild(s_effect);
		}
		gameScene.getChild(AndScene.GAME_PIG).attachChild(s_pig);
		gameScene.getChild(AndScene.GAME_PIG).attachChild(s_smoke);
		
		// If either coordinate is 0, the sprites stay where they were. Pig.create passes 0,0, and
		// a form switch passes the old pig's position.
		if(x!=0 && y!=0)
		{
			s_pig.setPosition(x, y);
			s_smoke.setPosition(s_pig.getX()-s_smoke.getWidth(), s_pig.getY());
		}
	}

	@Override
	public void RemoveFromScene()
	{
		s_pig.detachSelf();
		s_smoke.detachSelf();	
		if(s_effect != null)
		{
			s_effect.detachSelf();
		}	
	}
	
	@Override
	public int getEndStateInChange(GameData gameData)
	{
		// The normal form handles every state, so the state carries over unchanged.
		return gameData.getCharacter_state();
	}

	@Override
	public BaseCharacterSprite getS_pig() 
	{
		return s_pig;
	}

	@Override
	public void setS_pig(BaseCharacterSprite s_pig) 
	{
		this.s_pig = s_pig;
	}

	@Override
	public AnimatedSprite getS_smoke() 
	{
		return s_smoke;
	}

	@Override
	public void setS_smoke(AnimatedSprite s_smoke) 
	{
		this.s_smoke = s_smoke;
	}

	@Override
	public AnimatedSprite getS_effect() 
	{
		return s_effect;
	}

	@Override
	public void setS_effect(AnimatedSprite s_effect) 
	{
		this.s_effect = s_effect;
	}

	@Override
	public void setEnergyValue(float energy) 
	{
		this.energyValue = energy;
	}

	@Override
	public float getEnergyValue() 
	{
		return this.energyValue;
	}

	@Override
	public void reset(GameData gameData) 
	{
		// Keeps each sprite's x and moves only its y back to ground height before the state
		// becomes ON_GROUND.
		if(s_pig!=null)
		{
			s_pig.setPosition(s_pig.getX(), height_normal);
		}
		if(s_smoke!=null)
		{
			s_smoke.setPosition(s_smoke.getX(), height_normal);
		}
		if(s_effect!=null)
		{
			s_effect.setPosition(s_effect.getX(), height_normal);
		}
		gameData.setCharacter_state(Constant.CHARACTER_STATE_ON_GROUND);
	}
}
