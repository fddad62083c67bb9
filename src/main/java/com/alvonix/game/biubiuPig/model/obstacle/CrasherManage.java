/*
 * Spawns, scrolls and removes one animated obstacle with a smoke sprite trailing it in the
 * GAME_OBSTACLE layer. With no obstacle, update spawns one only when ground pieces 6 to 10 are all
 * normal. Otherwise it slides both sprites left and passes the obstacle to gameData until the
 * obstacle's right edge passes x 0.
 */
package com.alvonix.game.biubiuPig.model.obstacle;

import com.alvonix.game.biubiuPig.assist.CommonTools;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.model.ground.Ground;
import com.alvonix.game.biubiuPig.scene.GameScene;

import java.util.List;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.obvorio.anddev.utils.AndScene;

public class CrasherManage {
	private static String logTag = "CrasherManage";
	private AnimatedSprite s_crasher;
	private AnimatedSprite s_crasherSmoke;
	
	public GameData create(GameScene gameScene, GameData gameData){
		return gameData;
	}
	
	public GameData update(GameScene gameScene, GameData gameData){
		// 判断场景中是否有闪电道具
		if (s_crasher == null) {
			// 判断 创建条件
			if (isContinueNoramlGround(gameData.getGroundList())) {
				// The obstacle starts at the x of ground piece 11, just past the five pieces
				// checked, so the ground list must hold at least 12 entries.
				float start_x = gameData.getGroundList().get(11).getX();
				createCrasher(gameScene, start_x);
			}
		} else {
			// 更改闪电的位置
			s_crasher.setPosition(s_crasher.getX()-Constant.GROUND_SPEED*1.3f, s_crasher.getY());
			// 将闪电信息保存到gameData中
			gameData.setCrasher(s_crasher);
			// 更改闪电烟雾的位置
			s_crasherSmoke.setPosition(s_crasherSmoke.getX()
					- Constant.GROUND_SPEED*1.3f, s_crasherSmoke.getY());
			// 判断闪电是否已经滚出屏幕
			if (s_crasher.getX() + s_crasher.getWidth() < 0) {
				// Both sprites move 1.3 times GROUND_SPEED per update, but removal depends only on
				// the main sprite's right edge; the smoke goes with it.
				removeCrasher(gameData);
			}
		}
		
		return gameData;
	}
	
	/**
	 * 创建闪电
	 * @param gameScene
	 * @param start_x 开始显示的位置
	 */
	public void createCrasher(GameScene gameScene, float start_x) {

		// y starts at 300; if getRadomNum(2) returns 2, the obstacle sits at SCREEN_HEIGHT, and
		// any other value keeps 300 and plays the cow sound.
		float y=300;
		int type = CommonTools.getRadomNum(2);
		
		if (type == 2) {
			y = Constant.SCREEN_HEIGHT;
		} else {
			ResData.getInstance().sound_cow.play();
		}

		// 创建闪电sprite
		s_crasher = new AnimatedSprite(start_x, y,
				ResData.getInstance().tr_crasher);
		// Frames 0 to 2 loop at 100 ms each; the smoke starts 20 px left of the main sprite's
		// right edge, so the two overlap.
		s_crasher.animate(new long[] { 100, 100, 100 }, 0, 2, true);
		// 创建闪电烟雾sprite
		s_crasherSmoke = new AnimatedSprite(s_crasher.getWidth() + start_x - 20,y,
				ResData.getInstance().tr_crasher_smoke);
		s_crasherSmoke.animate(new long[] { 100, 100, 100 }, 0, 2, true);

		// 将闪电显示在场景中
		gameScene.getChild(AndScene.GAME_OBSTACLE).attachChild(s_crasher);
		gameScene.getChild(AndScene.GAME_OBSTACLE).attachChild(s_crasherSmoke);
	}
	
	/**
	 * 移除 闪电
	 * @param gameData
	 */
	private void removeCrasher(GameData gameData) {
		// The null checks let rebirth call this when nothing is active; nulling s_crasher lets
		// update spawn again.
		if (s_crasher != null) {
			s_crasher.detachSelf();
			s_crasher = null;
		}
		if (s_crasherSmoke != null) {
			s_crasherSmoke.detachSelf();
			s_crasherSmoke = null;
			gameData.setCrasher(null);
		}
	}
	/**
	 * 判断 第6到第10块地面是否均为正常地面,如果是
	 * 才执行 createCrasher
	 * @param groundList
	 * @return
	 */
	private boolean isContinueNoramlGround (List<Ground> groundList) {
		int type;
		// Indices 6 through 10 inclusive must all be normal ground; one other type blocks spawning for
		// this update.
		for (int i=6; i<11; i++ ) {
			type = groundList.get(i).getType();
			if (type != Constant.GROUND_TYPE_NORMAL) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Clears any active obstacle so the next update starts from the spawn check.
	 */
	public void rebirth(GameData gameData){
		removeCrasher(gameData);
	}

}
