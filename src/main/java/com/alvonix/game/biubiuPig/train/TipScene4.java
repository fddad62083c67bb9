/*
 * Last tutorial tip: shows the tip4 image and a pulsing button that leads to the game; tapping it
 * plays the click sound and calls back() on the current scene.
 */
package com.alvonix.game.biubiuPig.train;

import com.alvonix.game.biubiuPig.assist.ResData;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.obvorio.anddev.utils.AndEnviroment;

/**
 * 第4界面，提示进入游戏界面
 * 
 */
public class TipScene4 extends BaseTipsScene {

	@Override
	public void createTip() {
		s_tips = new Sprite(150, 80, ResData.getInstance().tr_train_tip4);
		s_try = new Sprite(290, 280, ResData.getInstance().tr_train_toGame);
		// A loop count of -1 repeats forever: each 1.2 s cycle grows the button to 1.2 and shrinks
		// it back to 1, independent of the tap pulse in the base class.
		s_try.registerEntityModifier(new LoopEntityModifier(null, -1, null,
				new SequenceEntityModifier(new ScaleModifier(0.6f, 1, 1.2f),
						new ScaleModifier(0.6f, 1.2f, 1))));
		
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
