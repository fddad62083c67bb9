/*
 * Robolectric tests of a running game. They cover the countdown, the scrolling ground and
 * distance, tapping to jump and holding to fly on energy, a second finger using an energy bottle,
 * and pausing by button, by leaving the app and by the back and menu keys. Touches go through the
 * render view, as in GameTestCase, and state is read from GameData.
 */
package com.alvonix.game.biubiuPig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.scene.GameScene;
import com.alvonix.game.biubiuPig.scene.MainMenuScene;
import com.alvonix.game.biubiuPig.scene.PauseScene;
import com.alvonix.game.biubiuPig.scene.StoreScene;
import com.alvonix.game.biubiuPig.scene.VoteScene;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 6, 7 and 12: play, pause and the keys. */
public class PlayTest extends GameTestCase {

	@Test
	public void afterReadyGoTheGroundScrollsTheDistanceCountsATapJumpsAndHoldingFlies() {
		GameScene game = startGame();
		GameData data = game.getGameData();
		// 2.4 s into the game the countdown is still running and no distance has counted; by 3.1 s
		// play is normal.
		idle(2400);
		assertEquals(Constant.GAME_STATUS_READY_START, data.getGameStatus());
		assertEquals(0, data.getDistance(), 0);
		idle(700);
		assertEquals(Constant.GAME_STATUS_NORAML, data.getGameStatus());
		for (com.alvonix.game.biubiuPig.model.ground.Ground g : data.getGroundList()) {
			g.setType(1);
		}
		// Ground piece 5 is sampled before and after 400 ms: its x falls as the ground scrolls
		// left, while the distance grows.
		float groundX = data.getGroundList().get(5).getX();
		float distance = data.getDistance();
		idle(400);
		assertTrue(data.getDistance() > distance);
		assertTrue(data.getGroundList().get(5).getX() < groundX);

		AnimatedSprite pig = data.getPigEntity().getS_pig();
		// 290 is the pig's resting y on the ground, and the pig returns to it after each jump.
		assertEquals(290, pig.getY(), 0);
		// A quick press and release jumps, so 120 ms later the pig is above 290.
		press(400, 240);
		release(400, 240);
		idle(120);
		assertTrue(pig.getY() < 290);
		float energy = data.getEnergyValue();
		// Holding a second press in the air enters the second-jump-up state and drains energy;
		// releasing switches to second-jump-down within one 40 ms step.
		press(400, 240);
		idle(200);
		assertEquals(Constant.CHARACTER_STATE_SECOND_JUMP_UP, data.getCharacter_state());
		assertTrue(data.getEnergyValue() < energy);
		release(400, 240);
		idle(40);
		assertEquals(Constant.CHARACTER_STATE_SECOND_JUMP_DOWN, data.getCharacter_state());
		// One second later the pig is back on the ground at exactly 290.
		idle(1000);
		assertEquals(290, pig.getY(), 0);
	}

	@Test
	public void onAMultiTouchDeviceASecondFingerOnTheBottleRefillsWhileTheFirstHoldsTheFlight() {
		// Declared before the game starts, so the game runs on a device that reports multi-touch.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		savedSettings().putInt("goodsCount_energyBottle", 3).commit();
		GameData data = playGame().getGameData();
		press(400, 240);
		release(400, 240);
		idle(120);
		press(400, 240);
		idle(200);
		// Energy is dropped to 30 so that the refill shows: after the bottle it must be above 70.
		data.setEnergyValue(30);
		secondFingerOnTheBottle(MotionEvent.ACTION_POINTER_DOWN);
		secondFingerOnTheBottle(MotionEvent.ACTION_POINTER_UP);
		idle(40);
		// One of the three bottles is used, and the first finger, still held, keeps the pig flying
		// upward.
		assertEquals(2, data.getGoodsCount_energyBottle());
		assertTrue(data.getEnergyValue() > 70);
		assertEquals(Constant.CHARACTER_STATE_SECOND_JUMP_UP, data.getCharacter_state());
	}

	/** The first finger stays on (400, 240) while the second one goes down or up on (40, 80). */
	private void secondFingerOnTheBottle(int action) {
		View view = activity.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		MotionEvent.PointerProperties[] fingers = { new MotionEvent.PointerProperties(),
				new MotionEvent.PointerProperties() };
		// The second pointer gets id 1, and the first keeps the default id 0.
		fingers[1].id = 1;
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		// Both pointers are scaled from camera points to view pixels, in the same way as
		// GameTestCase.touch.
		at[0].x = 400 * view.getWidth() / 800f;
		at[0].y = 240 * view.getHeight() / 480f;
		at[1].x = 40 * view.getWidth() / 800f;
		at[1].y = 80 * view.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		// Shifting pointer index 1 into the action marks the second finger as the one going down
		// or up; the count 2 covers both arrays, and the 1, 1 are the x and y precision.
		MotionEvent event = MotionEvent.obtain(now, now, action | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2,
				fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void pauseButtonAndLeavingTheAppPauseAndTheOverlayContinuesRetriesOrLeaves() {
		GameScene game = playGame();
		GameData data = game.getGameData();
		// A bare press, without tap's wait, opens the pause overlay at once; 500 ms in pause adds
		// no distance.
		press(744, 64);
		assertTrue(game.getChildScene() instanceof PauseScene);
		float distance = data.getDistance();
		idle(500);
		assertEquals(distance, data.getDistance(), 0);

		// The press at (185, 240) continues: the overlay closes and the distance grows again.
		tap(185, 240);
		assertNull(game.getChildScene());
		idle(200);
		assertTrue(data.getDistance() > distance);

		// Pausing the activity opens the same overlay, and after resuming, the press at (385, 240)
		// retries with a new GameScene.
		controller.pause();
		assertTrue(game.getChildScene() instanceof PauseScene);
		controller.resume();
		tap(385, 240);
		assertTrue(scene() instanceof GameScene);
		assertNotSame(game, scene());

		// Pausing again and pressing (585, 240) leaves to the main menu.
		press(744, 64);
		tap(585, 240);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void backOrMenuPausesOrClosesTheOverlayInPlayAndBackClosesStoreAndRatePrompt() {
		GameScene game = playGame();
		// Back and menu each toggle the pause overlay: the first press opens it and the second
		// closes it.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.getChildScene() instanceof PauseScene);
		key(KeyEvent.KEYCODE_BACK);
		assertNull(game.getChildScene());
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(game.getChildScene() instanceof PauseScene);
		key(KeyEvent.KEYCODE_MENU);
		assertNull(game.getChildScene());

		// From pause, the test goes to the menu; there, (60, 160) opens the store and (747, 167)
		// the rate prompt, and back closes each.
		tap(744, 64);
		tap(585, 240);
		idle(100);
		tap(60, 160);
		assertTrue(scene().getChildScene() instanceof StoreScene);
		key(KeyEvent.KEYCODE_BACK);
		assertNull(scene().getChildScene());
		tap(747, 167);
		assertTrue(scene().getChildScene() instanceof VoteScene);
		key(KeyEvent.KEYCODE_BACK);
		assertNull(scene().getChildScene());
	}
}
