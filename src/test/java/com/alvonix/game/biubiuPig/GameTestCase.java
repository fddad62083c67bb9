/*
 * A Robolectric base that launches the real activity and drives it only through what a player can
 * do: taps scaled from the 800x480 camera to the view, key presses and the main looper's clock.
 * Each test resets the game's singletons, writes preferences before the app starts, and reaches
 * private fields by reflection to set up or check state. startGame and playGame build on
 * startToMenu, so subclasses begin either from the menu or from a running game.
 */
package com.alvonix.game.biubiuPig;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.alvonix.game.biubiuPig.assist.GameAd;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;
import com.alvonix.game.biubiuPig.scene.GameScene;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.obvorio.anddev.utils.AndEnviroment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts the game as a player does and drives it through the engine's view, keys and clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	/**
	 * Set by startToMenu; tests use it to pause and resume the activity.
	 */
	protected ActivityController<BiuBiuPigActivity> controller;
	protected BiuBiuPigActivity activity;

	/** The game's singletons outlive a test under Robolectric: each test starts without them. */
	@Before
	public void resetSingletons() throws Exception {
		for (Class<?> c : new Class<?>[] { BiuBiuPigActivity.class, DataKeeper.class, ResData.class, GameAd.class,
				AndEnviroment.class }) {
			// Each of these classes keeps its singleton in a static field named instance; passing
			// null as the owner writes that static field.
			setField(c, null, "instance", null);
		}
	}

	/** Preferences as the game keeps them, written before it starts. */
	protected SharedPreferences.Editor savedSettings() {
		// Writes to the same preferences file the game later reads, so values committed here are
		// what the game starts with.
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences("BiuBiuPigActivity", Context.MODE_PRIVATE).edit();
	}

	protected SharedPreferences prefs() {
		// Reads through the game's own keeper, so it only works once the app has started.
		return DataKeeper.getInstance().pre;
	}

	/** Starts the app and waits past the logo to the main menu. */
	protected void startToMenu() {
		controller = Robolectric.buildActivity(BiuBiuPigActivity.class).setup();
		activity = controller.get();
		// This is 2.1 s of simulated time; the clock moves only when idle is called.
		idle(2100);
	}

	/** From the main menu, START, with the training already seen. */
	protected GameScene startGame() {
		// A run_count of 1 sends START to the game instead of to training, as MenuTest shows.
		savedSettings().putInt("run_count", 1).commit();
		startToMenu();
		tap(400, 315);
		idle(300);
		return (GameScene) scene();
	}

	/** A started game past its ready-go, on normal ground only. */
	protected GameScene playGame() {
		GameScene game = startGame();
		for (com.alvonix.game.biubiuPig.model.ground.Ground g : game.getGameData().getGroundList()) {
			g.setType(1);
		}
		// 3.1 s covers the countdown: PlayTest sees ready-start at 2.4 s and normal play by 3.1 s.
		idle(3100);
		return game;
	}

	protected void idle(long millis) {
		// Advances the main looper by that much simulated time and runs the tasks that fall due in
		// that span.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	protected Scene scene() {
		return AndEnviroment.getInstance().getScene();
	}

	/** A press at a point of the 800x480 camera. */
	protected void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	protected void release(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Press and release, then the 0.2 s a button pulses before it acts. */
	protected void tap(float x, float y) {
		press(x, y);
		release(x, y);
		// 300 ms is more than the 0.2 s pulse, so the button has acted by the time tap returns.
		idle(300);
	}

	private void touch(int action, float x, float y) {
		View view = activity.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		long now = SystemClock.uptimeMillis();
		// Camera points are scaled to view pixels: on a 1600x960 view, (400, 240) becomes (800,
		// 480).
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 800f,
				y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		// Recycled after dispatch because obtain takes the event from a shared pool.
		event.recycle();
	}

	protected void key(int keyCode) {
		// Calls onKeyDown directly and skips the view's key dispatch.
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	protected android.content.Intent nextStartedActivity() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		// Searches the runtime class and its superclasses, so fields declared on a base class are
		// found too.
		Field f = findField(owner.getClass(), name);
		return (T) f.get(owner);
	}

	protected static void setField(Class<?> c, Object owner, String name, Object value) throws Exception {
		findField(c, name).set(owner, value);
	}

	private static Field findField(Class<?> c, String name) throws NoSuchFieldException {
		// Walks up to Object, and the first class that declares the name wins, so a subclass field
		// hides a superclass one.
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
