/*
 * Scrolls the tutorial background as two layers, each built from two copies of one image laid side
 * by side. create builds the four sprites and attaches them to the background layer; each update
 * moves both layers left at their own speeds and jumps any copy that has fully passed the left
 * edge behind its partner. The sprites are static, so create must run before update.
 */
package com.alvonix.game.biubiuPig.train;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.scene.TrainScene;

import org.anddev.andengine.entity.sprite.Sprite;
import org.obvorio.anddev.utils.AndScene;

/**
 * 新手引导场景的背景，让两层背景各以自己的速度循环移动
 */

public class TrainGameBg {

	private static Sprite s_firstBg_1 = null; // 第1层背景1
	private static Sprite s_firstBg_2 = null; // 第1层背景2
	private static Sprite s_secondBg_1 = null; // 第2层背景1
	private static Sprite s_secondBg_2 = null; // 第2层背景2

	public GameData create(TrainScene njs, GameData gameData) {

		s_firstBg_1 = new Sprite(0, 0,
				ResData.getInstance().tr_bg_firstLayer_1);
		// The copy starts one pixel before the first one's right edge, overlapping it so no seam
		// shows.
		s_firstBg_2 = new Sprite(s_firstBg_1.getX() + s_firstBg_1.getWidth()
				- 1, 0, ResData.getInstance().tr_bg_firstLayer_1);
		s_secondBg_1 = new Sprite(0, 0,
				ResData.getInstance().tr_bg_secondLayer_1);
		s_secondBg_2 = new Sprite(s_secondBg_1.getX() + s_secondBg_1.getWidth()
				- 1, 0, ResData.getInstance().tr_bg_secondLayer_1);

		// 添加背景
		njs.getChild(AndScene.GAME_BG).attachChild(s_firstBg_1);
		njs.getChild(AndScene.GAME_BG).attachChild(s_firstBg_2);
		njs.getChild(AndScene.GAME_BG).attachChild(s_secondBg_1);
		njs.getChild(AndScene.GAME_BG).attachChild(s_secondBg_2);

		return gameData;
	}

	public GameData update(TrainScene njs, GameData gameData) {
		// 每次更新向左移动两层背景
		// 第1层 背景
		float fBg1 = s_firstBg_1.getX() - Constant.BG_FIRST_SPEED;
		float fBg2 = s_firstBg_2.getX() - Constant.BG_FIRST_SPEED;

		// 第2层 背景
		float sBg1 = s_secondBg_1.getX() - Constant.BG_SECOND_SPEED;
		float sBg2 = s_secondBg_2.getX() - Constant.BG_SECOND_SPEED;

		// fBg2 is already moved here: with width 800, fBg1 at -801 and fBg2 at -2, fBg1 becomes
		// 797, again one pixel over its partner's right edge.
		if (fBg1 < -s_firstBg_1.getWidth()) {
			fBg1 = (fBg2 + s_firstBg_2.getWidth() - 1);
		}
		if (fBg2 < -s_firstBg_2.getWidth()) {
			fBg2 = (fBg1 + s_firstBg_1.getWidth() - 1);
		}

		if (sBg1 < -s_secondBg_1.getWidth()) {
			sBg1 = (sBg2 + s_secondBg_2.getWidth() - 1);
		}
		if (sBg2 < -s_secondBg_2.getWidth()) {
			sBg2 = (sBg1 + s_secondBg_1.getWidth() - 1);
		}

		s_firstBg_1.setPosition(fBg1, s_firstBg_1.getY());
		s_firstBg_2.setPosition(fBg2, s_firstBg_2.getY());
		s_secondBg_1.setPosition(sBg1, s_secondBg_1.getY());
		s_secondBg_2.setPosition(sBg2, s_secondBg_2.getY());

		return gameData;
	}

}
