/*
 * Places one trap on a normal ground piece after an interval that depends on the level, scrolls it
 * left and shows a warning above it as it nears the screen. Each update either counts toward the
 * next trap, or moves the trap and then its warning, in that order. rebirth clears both.
 */
package com.alvonix.game.biubiuPig.model.obstacle;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.model.ground.Ground;
import com.alvonix.game.biubiuPig.scene.GameScene;

import java.util.List;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.obvorio.anddev.utils.AndScene;

/**
 *  负责 显示 陷阱 以及 陷阱警告
 */
public class TrapManage {

	private static String logTag = "TrapManage";
	private Sprite s_trap;
	private AnimatedSprite s_trapAlert;
	// 用于 计数，控制陷阱出现的间隔
	private long updateCount = 0;

	public GameData create(GameScene gameScene, GameData gameData) {
		return gameData;
	}

	/**
	 * 每次在 update 的时候更改 trap的 位置，而不是再 重新创建 trap
	 */
	public GameData update(GameScene gameScene, GameData gameData) {
		if (s_trap == null) {
			// 使陷阱按与级别相关的更新次数刷新
			int interval_time = 250 - (gameData.getLevel() + 5) * 10;
			updateCount++;
			if (updateCount > interval_time) {
				updateCount = 0;
				// 创建 陷阱
				createTrap(gameData, gameScene);
			}

		} else {
			// 更改陷阱位置
			update_trap(gameData);
			// 更改陷阱警告
			update_trapAlert(gameScene);
		}
		return gameData;
	}

	/**
	 * 在最近的正常地面上创建陷阱
	 * @param gameData
	 * @param gameScene
	 */
	private void createTrap(GameData gameData, GameScene gameScene) {
		// 获取最近的地面
		Ground ground = getNearestGround(gameData);
		// If no normal ground exists from index 10 on, nothing is created; the counter is already
		// reset, so a full interval must pass again.
		if (ground != null) {
			s_trap = new Sprite(ground.getX(), 0,
					ResData.getInstance().tr_trap);
			// 设置陷阱的最终位置
			s_trap.setPosition(s_trap.getX(), ground.getY()-s_trap.getHeight()+10);
			// The trap's bottom overlaps the ground top by 10 px; gameData receives the trap only
			// through update_trap on later updates.
			gameScene.getChild(AndScene.GAME_OBSTACLE).attachChild(s_trap);
		}
	}

	/**
	 * 移除陷阱
	 * @param gameData
	 */
	private void removeTrap(GameData gameData) {
		if (s_trap != null) {
			s_trap.detachSelf();
			s_trap = null;
			gameData.setTrap(null);
		}
	}

	/**
	 * 判断 陷阱 该放到哪个 地面上
	 * 
	 * @param gameData
	 * @return
	 */
	private Ground getNearestGround(GameData gameData) {
		List<Ground> g_list = gameData.getGroundList();

		// Returns the first normal piece at index 10 or later, or null if there is none.
		for (int i = 10; i < g_list.size(); i++) {
			// 判断 这片地面 是不是 theNearestGround
			if (g_list.get(i).getType() == Constant.GROUND_TYPE_NORMAL){
				return g_list.get(i);
			}
		}
		return null;
	}

	/**
	 * 更改陷阱位置
	 * @param gameData
	 */
	private void update_trap (GameData gameData) {
		// Once the right edge reaches 0 the trap is removed, and update goes back to counting.
		if (s_trap.getX()+s_trap.getWidth() > 0) {
			s_trap.setPosition(
					s_trap.getX()-Constant.GROUND_SPEED, s_trap.getY());
			gameData.setTrap(s_trap);
		} else {
			removeTrap(gameData);
		}
	}
	
	/**
	 * 更改警告位置
	 * 在 陷阱 即将 在屏幕出现时 出现( x在屏幕外 2屏幕之内)
	 * @param gameScene
	 */
	private void update_trapAlert (GameScene gameScene) {
		// 判断 trap 离屏幕右边距 距离
		if (s_trapAlert == null) {
			// The null check is needed because update_trap may have removed the trap earlier in
			// this same update.
			if (s_trap != null 
					&& s_trap.getX()>Constant.SCREEN_WIDTH
					&& s_trap.getX()<Constant.SCREEN_WIDTH*2) {
				createTrapAlert(gameScene);
			}
		}
		if (s_trapAlert != null) {
			// The alert starts at the trap's x and moves by the same step. Once it reaches a third
			// of the screen width it is removed, and the trap, now left of SCREEN_WIDTH, is
			// outside the creation window, so no new alert appears.
			if (s_trapAlert.getX() > Constant.SCREEN_WIDTH/3) { 
				s_trapAlert.setPosition(
						s_trapAlert.getX()-Constant.GROUND_SPEED, 
						s_trapAlert.getY());
			} else {
				removeTrapAlert();
			}
		}
	}
	
	/**
	 * 创建 陷阱警告
	 * @param gameScene
	 */
	private void createTrapAlert(GameScene gameScene){
		s_trapAlert = new AnimatedSprite(s_trap.getX(), 
				s_trap.getY()-s_trap.getHeight()-15,
				ResData.getInstance().tr_trapAlert);
		s_trapAlert.animate(new long[] { 200, 200 }, 0,1, true);
		gameScene.getChild(AndScene.GAME_OBSTACLE).attachChild(s_trapAlert);
	}
	
	
	private void removeTrapAlert(){
		if (s_trapAlert != null) {
			s_trapAlert.detachSelf();
			s_trapAlert = null;
		}
	}
	
	public void rebirth(GameData gameData){
		removeTrap(gameData);
		removeTrapAlert();
	}

}
