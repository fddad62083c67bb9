/*
 * Runs one homing missile and its warning sign in the GAME_OBSTACLE layer. With no missile, update
 * counts calls and spawns one far past the right edge after an interval that depends on the level
 * plus a random part. With a missile, it checks for a pig collision, moves the missile left and
 * passes it to gameData. While the missile is right of the screen, it steers the missile and the
 * alert toward the pig's y. Once the missile enters, the alert and its sound stop, and the missile
 * is removed when it has fully left on the left.
 */
package com.alvonix.game.biubiuPig.model.obstacle;

import com.alvonix.game.biubiuPig.assist.CommonTools;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.model.character.BaseCharacterSprite;
import com.alvonix.game.biubiuPig.scene.GameScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.obvorio.anddev.utils.AndScene;

/**
 * 该类用于 在一定条件下，创建 导弹 
 * 以及 update，方便 GameController 调用
 */
public class MissileManage {
	private static String logTag = "MissileManage";
	private Missile s_missile;
	private AnimatedSprite s_missileAlert;
	// 用于 计数，使导弹出现时间 随机
	private long updateCount = 0;
	
	public GameData create(GameScene gameScene, GameData gameData){
		return gameData;
	}
	
	/**
	 * 根据游戏级别和猪的位置，创建或更改导弹的位置
	 * 
	 * @param gameScene
	 *            游戏场景
	 * @param gameData
	 *            当前整个游戏控制数据
	 * @return GameData 返回更改后的游戏控制数据
	 */
	public GameData update(GameScene gameScene, GameData gameData){
		if (s_missile == null) {
			// 使导弹按随机的更新次数刷新
			int interval_time = (int)(500-(gameData.getLevel()+0.5f)*32)
					+CommonTools.getRadomNum(100);
			// The threshold is recomputed on each call, so its random part changes every update;
			// at level 1 it is 500 - 1.5*32 = 452 plus that value, and each level lowers it by 32.
			updateCount++;
			if (updateCount > interval_time) {
				updateCount = 0;
				// 创建 导弹及导弹警报
				createMissile(gameScene);
			}
		} else {
			// 1.更换导弹位置
			// 1.1 依据 猪的位置更换 导弹和警报的y
			BaseCharacterSprite s_pig = gameData.getPigEntity().getS_pig(); 
			// The exploded check stops the non-looping explosion (frames 2 to 4 at 150 ms) from
			// restarting on every update in which the sprites overlap; the missile keeps moving
			// afterwards.
			if (s_pig.collidesWith(s_missile) && s_missile.isExploded() == false) {
				// 猪已经碰到导弹，则播放导弹爆炸动画
				s_missile.setExploded(true);
				s_missile.animate(new long[] { 150, 150, 150 }, 2, 4, false);
			}
			// 1.2 更换 导弹x坐标位置，该值大于GroundSpeed，使导弹的移动速度比地面的移动速度快
			s_missile.setPosition(s_missile.getX()
					-Constant.GROUND_SPEED*1.4f, s_missile.getY());
			gameData.setMissile(s_missile);
			if (s_missile.getX() + s_missile.getWidth() < 0) {
				// 导弹滚出屏幕，移除导弹
				removeMissile(gameData);
			} else if (s_missile.getX() < Constant.SCREEN_WIDTH){
				// 导弹在屏幕内部，则取消导弹警报
				removeMissileAlert();
			}else if(s_missile.getX() > Constant.SCREEN_WIDTH){
				// 根据猪的位置，导弹位置进行调整
				float pig_y = s_pig.getY();
				// 得到导弹当前的位置
				float missile_y =s_missile.getY();
				// Within 5 px of the pig's y the missile holds still; beyond that it closes 3 px
				// per update, and the alert copies the result. When x equals SCREEN_WIDTH exactly,
				// no branch runs.
				if(missile_y < pig_y - 5){
					// 导弹向pig靠近3个单位
					missile_y = missile_y+3;
				}else if (missile_y > pig_y + 5) {
					// 导弹向pig靠近3个单位
					missile_y = missile_y-3;
				}
				// 根据猪的位置得到的y，更改导弹警报和发射弹的位置
				s_missileAlert.setPosition(s_missileAlert.getX(),missile_y);
				s_missile.setPosition(s_missile.getX(),missile_y);
			}
		}
		return gameData;
	}
	
	/**
	 * 创建显示 导弹 和 导弹警报
	 * @param gameScene
	 */
	private void createMissile(GameScene gameScene) {
		// 创建 导弹
		s_missile = new Missile(0,0,ResData.getInstance().tr_missile);
		// 得到 导弹位置
		long x =Constant.SCREEN_WIDTH*3;
		// Starting three screen widths to the right gives the steering branch many updates before
		// x drops below SCREEN_WIDTH.
		float y =Constant.SCREEN_HEIGHT*0.6f;
		// 更新导弹位置,导弹 出现 到图层(GAME_OBSTACLE)
		s_missile.setPosition(x,y);
		s_missile.animate(new long[] { 100, 100, 100 }, 0, 2, true);
		gameScene.getChild(AndScene.GAME_OBSTACLE).attachChild(s_missile);
		
		
		// 创建 导弹警报
		createMissileAlert(gameScene);

	}

	
	/**
	 * 移除 导弹
	 * @param gameData
	 */
	private void removeMissile(GameData gameData) {
		if (s_missile != null) {
			s_missile.detachSelf();
			s_missile = null;
			gameData.setMissile(null);
		}
	}
	
	/**
	 * 创建 导弹警报
	 * @param gameScene
	 */
	private void createMissileAlert(GameScene gameScene) {
		// Only one alert can exist, so the alarm sound plays once per missile, and
		// removeMissileAlert pauses it.
		if (s_missileAlert == null) {
			s_missileAlert = new AnimatedSprite(0,0,
					ResData.getInstance().tr_missileAlert);
			s_missileAlert.setPosition(Constant.SCREEN_WIDTH-s_missileAlert.getWidth(),
					Constant.SCREEN_HEIGHT*0.6f);
			s_missileAlert.animate(new long[] { 200, 200 }, 0,1, true);
			
			gameScene.getChild(AndScene.GAME_OBSTACLE).attachChild(s_missileAlert);
			// 播放声音
			ResData.getInstance().sound_missileAlarm.play();
		}
	}
	
	/**
	 * 检查 上一时刻是否有 导弹警报显示，如果有，移除
	 */
	private void removeMissileAlert() {
		if (s_missileAlert != null) {
			s_missileAlert.detachSelf();
			s_missileAlert = null;
			// 停止播放声音
			ResData.getInstance().sound_missileAlarm.pause();
		}
	}
	
	public void rebirth(GameData gameData){
		removeMissile(gameData);
		removeMissileAlert();
	}

}
