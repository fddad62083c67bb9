/*
 * Checks the first-start training with run_count not set here. The menu tap at (400, 315) opens
 * TrainScene, whose first tip appears between idle(3600) and 4200, makes the last ground piece a
 * type-2 hole while the first stays solid, and closes with tap(645, 425). tap(80, 425) then skips
 * straight to the game.
 */
package com.alvonix.game.biubiuPig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.model.ground.Ground;
import com.alvonix.game.biubiuPig.scene.GameScene;
import com.alvonix.game.biubiuPig.scene.TrainScene;
import com.alvonix.game.biubiuPig.train.TipScene1;

import java.util.List;

import org.junit.Test;

/** Job 9: the training on the first start. */
public class TrainTest extends GameTestCase {

	@Test
	public void firstTipComesAfterFourSecondsChangesTheGroundAndSkipStartsTheGame() throws Exception {
		startToMenu();
		tap(400, 315);
		TrainScene train = (TrainScene) scene();
		idle(3600);
		assertNull(train.getChildScene());
		idle(600);
		assertTrue(train.getChildScene() instanceof TipScene1);
		List<Ground> grounds = ((GameData) field(train, "gameData")).getGroundList();
		assertEquals(2, grounds.get(grounds.size() - 1).getType());
		assertEquals(1, grounds.get(0).getType());
		tap(645, 425);
		assertNull(train.getChildScene());

		tap(80, 425);
		assertTrue(scene() instanceof GameScene);
		assertFalse(scene() instanceof TrainScene);
	}
}
