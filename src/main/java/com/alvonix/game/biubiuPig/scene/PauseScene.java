/*
 * Pause menu: createMenu puts three button sprites on the scene's first child and registers them
 * as touch areas. executeTouch plays a click, finds the touched button by collision, then resumes
 * the paused scene, starts a new GameScene or opens MainMenuScene, and then sends MSG_NOAD.
 */
package com.alvonix.game.biubiuPig.scene;

import com.alvonix.game.biubiuPig.BiuBiuPigActivity;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.ResData;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.obvorio.anddev.utils.AndEnviroment;
import org.obvorio.anddev.utils.AndFadeLayer;
import org.obvorio.anddev.utils.AndScene;

//暂停界面
public class PauseScene extends MyMenuScene {
	private Sprite s_continue, s_restart, s_menu;

	@Override
	public void createMenu() {
		s_continue = new Sprite(100, 200, ResData.getInstance().tr_pauseResume);
		s_restart = new Sprite(300, 200, ResData.getInstance().tr_pauseNew);
		s_menu = new Sprite(500, 200, ResData.getInstance().tr_pauseBack);
		// The scene must already have a child at index 0 when createMenu runs.
		getChild(0).attachChild(s_continue);
		getChild(0).attachChild(s_restart);
		getChild(0).attachChild(s_menu);

		registerTouchArea(s_continue);
		registerTouchArea(s_restart);
		registerTouchArea(s_menu);
	}

	@Override
	public void executeTouch(Scene.ITouchArea pTouchArea) {
		ResData.getInstance().sound_buttonClick.play();
		Sprite item=(Sprite) pTouchArea;

		// Buttons are matched by bounding-box overlap, not identity, so the first overlapping
		// button in this order wins.
		if(item.collidesWith(s_continue)){
			//此处播放声音
			AndEnviroment.getInstance().getScene().back();
			((AndFadeLayer)AndEnviroment.getInstance().getScene().getChild(AndScene.FADE_LAYER)).setTransparency(0);
			// After back() and clearing the fade layer, the game background sound is played again.
			ResData.getInstance().sound_gameBG.play();
		}else if(item.collidesWith(s_restart)){
		     AndEnviroment.getInstance().setScene(new GameScene());		
			}else if(item.collidesWith(s_menu)){
				AndEnviroment.getInstance().setScene(new MainMenuScene());
			}
		// Sent after every branch, including a touch that matches no button.
		BiuBiuPigActivity.getInstance().gameHandler.sendEmptyMessage(Constant.MSG_NOAD);
	}
}
