/*
 * Second tutorial tip, laid out like the first but with the tip2 image; tapping the try button
 * plays the click sound and calls back() on the current scene after the pulse animation.
 */
package com.alvonix.game.biubiuPig.train;

import com.alvonix.game.biubiuPig.assist.ResData;

import org.anddev.andengine.entity.sprite.Sprite;
import org.obvorio.anddev.utils.AndEnviroment;

/**
 * 第二个提示界面
 * 
 */
public class TipScene2 extends BaseTipsScene {

	@Override
	public void createTip() {
		s_tips = new Sprite(150, 70, ResData.getInstance().tr_train_tip2);
		s_try = new Sprite(600, 380, ResData.getInstance().tr_train_try);
		this.getChild(0).attachChild(s_tips);
		this.getChild(0).attachChild(s_try);
		this.registerTouchArea(s_try);
	}

	@Override
	public void executeTouch(ITouchArea pTouchArea) {
		ResData.getInstance().sound_buttonClick.play();
		final Sprite item = (Sprite) pTouchArea;
		if (item.collidesWith(s_try)) {
			AndEnviroment.getInstance().getScene().back();
		}
	}
}
