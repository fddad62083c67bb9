/*
 * A smoke run that starts the activity, prints the current scene's class, advances three seconds
 * of looper time and prints it again, without asserting anything.
 */
package com.alvonix.game.biubiuPig;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvorio.anddev.utils.AndEnviroment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The start: runs the game with Robolectric as its host, past the logo to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
	@Test
	public void play() {
		// Sends Android log output to the console so the engine's logs show in the test output.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(BiuBiuPigActivity.class).setup();
		System.out.println("Scene: " + AndEnviroment.getInstance().getScene().getClass().getSimpleName());
		// Three seconds covers the logo, which GameTestCase waits 2.1 s for.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		System.out.println("Scene: " + AndEnviroment.getInstance().getScene().getClass().getSimpleName());
	}
}
