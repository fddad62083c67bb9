/*
 * Keeps at most one collectible prop moving toward the pig and shows a shrinking banner after each
 * pickup. On each update it spawns a prop far to the right, moves it left, drops it once it passes
 * the left edge, or on contact with the pig stores the prop's type as the pig's next kind in the
 * shared GameData.
 */
package com.alvonix.game.biubiuPig.model.props;

import com.alvonix.game.biubiuPig.assist.CommonTools;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.scene.GameScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.obvorio.anddev.utils.AndScene;

/**
 * 道具管理器
 */
public class PropsManage {

	private static String logTag = "PropsManage";

	/**
	 * The prop now in play, or null once it is picked up or lost, which makes the next update
	 * spawn a new one.
	 */
	private Prop prop;
	private AnimatedSprite s_skillShow;
	/**
	 * Vertical scale of the banner; each update lowers it by 0.02 from 1, so the banner lasts
	 * about 50 updates before it is removed and the scale goes back to 1.
	 */
	private float scale = 1;
	

	public GameData create(GameScene scene,GameData gameData){
		
		return gameData;
		
	}
	
	public GameData update(GameScene scene,GameData gameData){
		if(prop == null){
			prop = createNewProp();
			scene.getChild(AndScene.GAME_PROPS).attachChild(prop);
		}else{
			AnimatedSprite s_pig = gameData.getPigEntity().getS_pig();
			if(s_pig.collidesWith(prop)){
				prop.detachSelf();
				gameData.setCharacter_nextKind(prop.getType());
				addSkillShow(scene, prop);
				prop = null;
				ResData.getInstance().sound_props.play();
			}else{
				if(prop.getX() < 0){
					prop.detachSelf();
					prop = null;
				}else{
					prop.setPosition(prop.getX() - Constant.GROUND_SPEED,prop.getY());
				}
			}
		}
		
		if(s_skillShow != null){
			scale -= 0.02f;
			if(scale <= 0){
				removeSkillShow();
				scale = 1;
			}else{
				s_skillShow.setScaleY(scale);
			}
		}
		
		
		return gameData;
		
	}

	private Prop createNewProp(){
		
		int type = CommonTools.getRadomNum(3);
		int x = CommonTools.getRadomNum(Constant.SCREEN_WIDTH * 2);
		// Spawn x is six screen widths plus a random offset under two widths plus a random whole
		// number of widths, so the prop appears well off screen.
		x = Constant.SCREEN_WIDTH * 6 + x + Constant.SCREEN_WIDTH * CommonTools.getRadomNum(5);
		int y = Constant.SCREEN_HEIGHT/3;
		Prop newProp = new Prop(x,y,ResData.getInstance().tr_prop,type);
		// The frame shown is the type minus one, the same mapping the banner uses.
		newProp.stopAnimation(type-1);
		return newProp;
		
	}

	private void addSkillShow(GameScene scene,Prop prop){
		s_skillShow = new AnimatedSprite(0, 0, ResData.getInstance().tr_skillShow);
		s_skillShow.setPosition(0, 0.8f * Constant.SCREEN_HEIGHT);
		scene.getChild(AndScene.GAME_PROPS).attachChild(s_skillShow);
		if(prop != null){
			s_skillShow.stopAnimation(prop.getType() - 1);
		}
	}
	
	private void removeSkillShow(){
		s_skillShow.detachSelf();
		s_skillShow = null;
	}
}
