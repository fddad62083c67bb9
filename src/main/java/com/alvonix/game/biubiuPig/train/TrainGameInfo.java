/*
 * Extends the game's info layer for the tutorial with a pulsing skip button and a centered title,
 * then returns whatever GameInfo.create returns for the same scene and data.
 */
package com.alvonix.game.biubiuPig.train;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.model.gameInfo.GameInfo;
import com.alvonix.game.biubiuPig.scene.GameScene;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.obvorio.anddev.utils.AndEnviroment;
import org.obvorio.anddev.utils.AndScene;

/**
 * 游戏界面
 * 
 */
public class TrainGameInfo extends GameInfo {

	private Sprite s_skip;
	private Sprite s_title;

	/**
	 * 创建游戏界面控件
	 */
	@Override
	public GameData create(GameScene gameScene, GameData gameData) {

		// 创建 menu
		s_skip = new Sprite(30, 400, ResData.getInstance().tr_train_skip) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Only a press starts a fresh GameScene, yet every event on the button returns
				// true and is consumed.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					AndEnviroment.getInstance().setScene(new GameScene());
				}
				return true;
			}
		};
		// Repeats forever, shrinking to 0.8 and back over 1.2 s.
		s_skip.registerEntityModifier(new LoopEntityModifier(null, -1, null,
				new SequenceEntityModifier(new ScaleModifier(0.6f, 1, 0.8f),
						new ScaleModifier(0.6f, 0.8f, 1))));
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_skip);
		gameScene.registerTouchArea(s_skip);

		s_title = new Sprite(0, 0, ResData.getInstance().tr_train_title);
		// Centered from the scaled width, which exists only once the sprite is built: were the
		// screen 800 wide, a 300-wide title would land at x 250.
		s_title.setPosition((Constant.SCREEN_WIDTH-s_title.getWidthScaled())/2, 430);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_title);

		return super.create(gameScene, gameData);
	}
}
