/*
 * Shows debug text for total engine seconds elapsed and frames per second on the scene's DEBUG
 * layer. create must run first, registering the counter with the scene so it gets updated. Each
 * update call rewrites both texts.
 */
package com.alvonix.game.biubiuPig.model.fps;

import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.scene.GameScene;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSCounter;
import org.obvorio.anddev.utils.AndEnviroment;
import org.obvorio.anddev.utils.AndScene;

public class FPS {
	private static String logTag = "FPS";

	ChangeableText fpsText;
	ChangeableText elapsedText;
	FPSCounter fpsCounter;

	public void create(GameScene gameScene) {
		// FPS
		fpsCounter = new FPSCounter();
		gameScene.registerUpdateHandler(fpsCounter);
		// The last argument is the text's character capacity, taken from the length of a sample
		// string.
		elapsedText = new ChangeableText(20, 20, ResData.getInstance().font1,
				"总耗时:", "Seconds elapsed: XXXXX".length());
		fpsText = new ChangeableText(20, 80, ResData.getInstance().font1,
				"FPS:", "FPS: XXXXX".length());
		gameScene.getChild(AndScene.DEBUG).attachChild(elapsedText);
		gameScene.getChild(AndScene.DEBUG).attachChild(fpsText);
	}

	public void update() {
		elapsedText.setText("总耗时: "
				+ AndEnviroment.getInstance().getEngine()
						.getSecondsElapsedTotal());
		fpsText.setText("FPS: " + fpsCounter.getFPS());
	}
}
