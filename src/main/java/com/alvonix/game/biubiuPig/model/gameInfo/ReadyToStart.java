/*
 * Shows a centered two-frame countdown animation on the GAME_INFO layer, then switches the game to
 * its normal status. When the animation ends, the listener removes the sprite and starts the
 * background music.
 */
package com.alvonix.game.biubiuPig.model.gameInfo;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.scene.GameScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.obvorio.anddev.utils.AndScene;

public class ReadyToStart {
	private static String logTag = ReadyToStart.class
	.getSimpleName();
	
	// 动画
	private AnimatedSprite s_toStart;
	/**
	 * Held so that the listener, which fires after toStartGame returns, can change the status of
	 * the same GameData.
	 */
	private GameData data;
	
	public ReadyToStart(){
		// The sprite is built and centered on screen in the constructor; toStartGame only starts
		// and attaches it.
		s_toStart = new AnimatedSprite(0, 0, ResData.getInstance().tr_readyToStart);
		s_toStart.setPosition(
				(float) ((Constant.SCREEN_WIDTH - s_toStart.getWidth()) * 0.5),
				(float) ((Constant.SCREEN_HEIGHT - s_toStart.getHeight()) * 0.5));
	}

	/**
	 * Plays frame 0 for 2000 ms, then frame 1 for 1000 ms, with loop count 0, and returns the
	 * GameData unchanged.
	 */
	public GameData toStartGame(GameScene gameScene, GameData gameData) {
		// 初始化
		data = gameData;
		// 行为
		s_toStart.animate(new long[] { 2000, 1000 }, 0, 1, 0, listener);
		// 附着添加
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_toStart);
		return data;
	}

	// ===========================================================
	// Unit Methods
	// ===========================================================
	/*
	 * 监听动画，结束后进入正常游戏状态并播放背景音乐
	 */
	AnimatedSprite.IAnimationListener listener = new AnimatedSprite.IAnimationListener() {
		@Override
		public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
			// After about three seconds the status becomes normal, the sprite detaches itself, and
			// the background music is reset and started.
			data.setGameStatus(Constant.GAME_STATUS_NORAML);
			pAnimatedSprite.detachSelf();
			
			ResData.getInstance().sound_gameBG.reset();
			ResData.getInstance().sound_gameBG.play();
		}
	};

}
