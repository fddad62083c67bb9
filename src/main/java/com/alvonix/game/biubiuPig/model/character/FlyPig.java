package com.alvonix.game.biubiuPig.model.character;

import android.util.Log;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.scene.GameScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.obvorio.anddev.utils.AndScene;

/**
 * Flying form, CHARACTER_KIND_FLY. It moves between FLY_UP (rising) and FLY_DOWN (sinking), and
 * after PROPS_KEEPTIME_FLY updates it asks to return to CHARACTER_KIND_NORMAL.
 */
public class FlyPig implements ICharacter
{
	protected BaseCharacterSprite s_pig ;
	protected AnimatedSprite s_smoke ;
	protected AnimatedSprite s_effect ; 
	
	//最低飞行高度
	private int height_low =270;
	
	//buff计时初始化
	private long updateCount = 0;	

	//上升初始速度
	float second_speed_up_init = 30;  
	//下落初始速度
	float second_speed_down_init = 10;
	float second_speed_up_min = 10;
	float second_speed_down_max = 30;	
	float second_speed_up = second_speed_up_init;
	float second_speed_down = second_speed_down_init;
	
	private float energyValue;
	
	public FlyPig()
	{
		// The pig must be built first, because the smoke sprite is placed from the pig's position.
		s_pig = initSprite_pig();
		s_smoke = initSprite_smoke();
		s_effect = initSprite_effect();
	}
	
	@Override
	public int getKind() 
	{
		return Constant.CHARACTER_KIND_FLY;
	}

	@Override
	public BaseCharacterSprite initSprite_pig() 
	{
		s_pig = new BaseCharacterSprite(0,0,ResData.getInstance().tr_pig);
		s_pig.animate(new long[]{100L, 100L}, 6, 7, true);
		// Starts one sprite width from the left edge, at the lowest flying height.
		s_pig.setPosition(s_pig.getWidth(), height_low);
		return s_pig;
	}

	@Override
	public AnimatedSprite initSprite_smoke() 
	{
		s_smoke = new AnimatedSprite(0,0,ResData.getInstance().tr_star);
		s_smoke.animate(new long[]{100L, 100L, 100L}, 0, 2, true);
		s_smoke.setPosition(s_pig.getX()-s_smoke.getWidth(), s_pig.getY());
		return s_smoke;
	}

	@Override
	public AnimatedSprite initSprite_effect() 
	{
		return null;
	}

	@Override
	public void reset(GameData gameData)
	{
		gameData.setCharacter_state(Constant.CHARACTER_STATE_ON_GROUND);
	}
	@Override
	public void updatePig_changeState(GameData gameData) 
	{
		int state = gameData.getCharacter_state();
		switch(state)
		{
			// Only DROP_STOP changes the animation here. Frames 8 to 10 play once, so updatePig can
			// wait until the animation stops.
			case Constant.CHARACTER_STATE_DROP_STOP:
				s_pig.animate(new long[]{150, 150, 150}, 8, 10, false);
				break;
		}
	}
	@Override
	public GameData updatePig(GameData gameData)
	{
		float energyValueInData = gameData.getEnergyValue();
		if(energyValueInData != energyValue)
		{
			energyValue = energyValueInData;
		}
		int state = gameData.getCharacter_state();
		float x = s_pig.getX();
		float y = s_pig.getY();
		
		switch(state)
				{
				case Constant.CHARACTER_STATE_DROP_STOP://准备结束
					Log.d("", "fly 掉落：原地");
					// Moves to DROP_DOWN only after the non-looping animation has finished.
					if(!s_pig.isAnimationRunning())
					{
						state = Constant.CHARACTER_STATE_DROP_DOWN;
					}
					gameData.setGameStatus(Constant.GAME_STATUS_READY_OVER);
					break;
				case Constant.CHARACTER_STATE_DROP_DOWN://结束,掉落
					Log.d("", "fly 掉落：下落");
					if(y<Constant.SCREEN_HEIGHT)
					{
						// Drops 20 per update until past the screen bottom, then reports game
						// over.
						y += 20;
						s_pig.setPosition(x, y);
					}else
					{
						gameData.setGameStatus(Constant.GAME_STATUS_OVER);
					}


					break;
				case Constant.CHARACTER_STATE_FLY_UP://点击后急速上升
			  		
			  		// Rise speed shrinks by 15% per update, down to a floor of 10: 30 becomes
			  		// 25.5, then 21.7.
			  		second_speed_up = second_speed_up*0.85f<second_speed_up_min?second_speed_up_min:second_speed_up*0.85f;
			  		y -= second_speed_up;
			  		// y grows downward, so this keeps the sprite at least half its height below
			  		// the top.
			  		if(y<=s_pig.getHeight()/2){
			  			y = s_pig.getHeight()/2;
			  		}
			  		
			  		s_pig.setPosition(x, y);	  		
					break;
				case Constant.CHARACTER_STATE_FLY_DOWN://上升后通过重力慢慢下落
					// Sink speed grows by 10% per update, up to 30: 10 becomes 11, then 12.1.
					// Sinking stops at height_low.
					second_speed_down = second_speed_down*1.1f>second_speed_down_max?second_speed_down_max:second_speed_down*1.1f;	
					y += second_speed_down;
					if(y>=height_low)
			  		{
			  			y = height_low;						
			  		}			
					s_pig.setPosition(x, y);
					break;
				default:
					// Any state taken over from another form, such as ON_GROUND, becomes FLY_DOWN on
					// the next update. Position is unchanged this frame.
					state = Constant.CHARACTER_STATE_FLY_DOWN;				
				}
		//设置pig所在位置
		s_pig.setPosition(x, y);		
		s_smoke.setPosition(s_pig.getX()-s_smoke.getWidth(), y);
		//buff变化相关数据初始化
		int nextKind = Constant.CHARACTER_KIND_FLY;
		// Counts updates while this form is active. Once past the limit it reports
		// CHARACTER_KIND_NORMAL and resets the counter, so the next flight gets the full time.
		updateCount++;
		if(updateCount>Constant.PROPS_KEEPTIME_FLY)
		{
			nextKind = Constant.CHARACTER_KIND_NORMAL;
			updateCount = 0;
		}	
		// Energy refills by 0.2 per update, capped at 100.
		energyValue = energyValue+Constant.ENERGY_STEP_ADD>Constant.ENERGY_INIT?Constant.ENERGY_INIT
				:energyValue+Constant.ENERGY_STEP_ADD;
		gameData.setCharacter_nextKind(nextKind);
		gameData.setCharacter_state(state);
		gameData.setEnergyValue(energyValue);
		return gameData;
	}
	
	public void resetSpeed()
	{		
		second_speed_up = second_speed_up_init;
		second_speed_down = second_speed_down_init;
	}

	@Override
	public int onAreaTouch_down(TouchEvent pSceneTouchEvent, GameData gameData)
	{
		int state = gameData.getCharacter_state();
		// Touches in DROP_STOP and DROP_DOWN leave the state alone. Each press or release restarts
		// the speed curve from its initial value.
		if(state == Constant.CHARACTER_STATE_FLY_UP || state == Constant.CHARACTER_STATE_FLY_DOWN)//如果处于运动状态
		{
			state = Constant.CHARACTER_STATE_FLY_UP;
			resetSpeed();
		}
		gameData.setCharacter_state(state);
		return state;
	}

	@Override
	public int onAreaTouch_up(TouchEvent pSceneTouchEvent, GameData gameData)
	{
		int state = gameData.getCharacter_state();
		if(state == Constant.CHARACTER_STATE_FLY_UP || state == Constant.CHARACTER_STATE_FLY_DOWN)//如果处于运动状态
		{
			state = Constant.CHARACTER_STATE_FLY_DOWN;
			resetSpeed();
		}
		gameData.setCharacter_state(state);
		return state;
	}

	@Override
	public void AddToScene(GameScene gameScene, float x, float y)
	{
		gameScene.getChild(AndScene.GAME_PIG).attachChild(s_pig);
		gameScene.getChild(AndScene.GAME_PIG).attachChild(s_smoke);	
		if(s_effect != null)
		{
			gameScene.getChild(AndScene.GAME_PIG).attachChild(s_effect);
		}
		// If x or y is 0, the current position is kept, as when Pig.create passes (0,0).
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
		int tempState = gameData.getCharacter_state();
		// Maps flying states to the normal form's SECOND_JUMP_UP and SECOND_JUMP_DOWN, so the next
		// form carries on the same motion.
		if(tempState == Constant.CHARACTER_STATE_FLY_UP)
		{
			tempState = Constant.CHARACTER_STATE_SECOND_JUMP_UP;
		}else if(tempState == Constant.CHARACTER_STATE_FLY_DOWN)
		{
			tempState = Constant.CHARACTER_STATE_SECOND_JUMP_DOWN;
		}
		return tempState;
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
}
