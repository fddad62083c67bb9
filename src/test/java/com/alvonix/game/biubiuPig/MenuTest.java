/*
 * Robolectric tests of the main menu, driven by taps on its buttons. They cover START's first-run
 * routing to training, the high-score text, the sound and music switches and their saved flags,
 * the about and rate overlays with their outgoing intents, and the score button's submit and
 * leaderboard launch. Each test reads its results from preferences, from scene fields or from the
 * next started activity.
 */
package com.alvonix.game.biubiuPig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.scene.AboutScene;
import com.alvonix.game.biubiuPig.scene.GameScene;
import com.alvonix.game.biubiuPig.scene.MainMenuScene;
import com.alvonix.game.biubiuPig.scene.TrainScene;
import com.alvonix.game.biubiuPig.scene.VoteScene;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.obvorio.anddev.utils.AndEnviroment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2, 3, 4, 10 and 13: the main menu, its overlays, the leaderboard and the sound switches. */
public class MenuTest extends GameTestCase {

	@Test
	public void firstStartOpensTrainingAndLaterStartsOpenTheGame() {
		startToMenu();
		tap(400, 315);
		// With no run_count saved, START opens training and the count becomes 1.
		assertTrue(scene() instanceof TrainScene);
		assertEquals(1, prefs().getInt("run_count", 0));

		// On a fresh menu the same press now opens the game and raises the count to 2.
		AndEnviroment.getInstance().setScene(new MainMenuScene());
		tap(400, 315);
		assertTrue(scene() instanceof GameScene);
		assertFalse(scene() instanceof TrainScene);
		assertEquals(2, prefs().getInt("run_count", 0));
	}

	@Test
	public void menuShowsTheHighScoreAndHelpOpensTraining() throws Exception {
		savedSettings().putInt("high_score", 1234).commit();
		startToMenu();
		ChangeableText high = field(scene(), "highScoreText");
		// The saved best is shown followed by a space and M.
		assertEquals("1234 M", high.getText());

		// The press at (750, 420) opens the more panel, whose sprite switches to tile 1; the press
		// at (747, 262) inside it opens training.
		tap(750, 420);
		AnimatedSprite more = field(scene(), "s_moreContent");
		assertEquals(1, more.getCurrentTileIndex());
		tap(747, 262);
		assertTrue(scene() instanceof TrainScene);
	}

	@Test
	public void soundAndMusicSwitchesAreSavedAndObeyed() throws Exception {
		startToMenu();
		assertTrue(ResData.getInstance().sound_menuBG.isPlaying());
		Sound click = field(ResData.getInstance().sound_buttonClick, "mSound");

		// The press at (60, 420) opens the sound panel; after 600 ms, its entries at (60, 260) and
		// (60, 335) turn off sound and then music.
		tap(60, 420);
		idle(600);
		tap(60, 260);
		assertFalse(Constant.ENABLE_SOUND);
		assertFalse(prefs().getBoolean("enable_sound", true));
		// The click count is taken after sound is off, so the next press must not raise it.
		int clicks = click.getPlayCount();
		tap(60, 335);
		assertEquals(clicks, click.getPlayCount());
		assertFalse(Constant.ENABLE_MUSIC);
		assertFalse(prefs().getBoolean("enable_music", true));
		assertFalse(ResData.getInstance().sound_menuBG.isPlaying());

		// A fresh menu and then a started game must both stay silent, so the saved switch is
		// obeyed beyond the player that was stopped.
		AndEnviroment.getInstance().setScene(new MainMenuScene());
		idle(100);
		assertFalse(ResData.getInstance().sound_menuBG.isPlaying());
		savedSettings().putInt("run_count", 1).commit();
		tap(400, 315);
		// 3.2 s gets past the countdown, by which point game music would be playing if it were
		// enabled.
		idle(3200);
		assertFalse(ResData.getInstance().sound_gameBG.isPlaying());
	}

	@Test
	public void aboutOverlayRatesShowsMoreGamesMailsAndCloses() throws Exception {
		startToMenu();
		// The press at (750, 420) and then the one at (747, 337) open the about overlay over the
		// menu.
		tap(750, 420);
		tap(747, 337);
		assertTrue(scene().getChildScene() instanceof AboutScene);
		ChangeableText version = field(scene().getChildScene(), "text_version");
		// The text comes from the package's version name, here 1.0.
		assertEquals("Version: 1.0", version.getText());

		// The entries at y 140, 240 and 340 start the rate, more-games and mail intents; the mail
		// intent arrives as the chooser's EXTRA_INTENT.
		tap(370, 140);
		assertEquals("market://details?id=com.alvonix.game.biubiuPig", nextStartedActivity().getDataString());
		tap(370, 240);
		assertTrue(nextStartedActivity().getDataString().startsWith("http://"));
		tap(370, 340);
		Intent mail = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/plain", mail.getType());
		// The press at (599, 59) closes the overlay.
		tap(599, 59);
		assertNull(scene().getChildScene());
	}

	/** A longer version name is shown whole; with no store app, rate opens nothing and the game goes on. */
	@Test
	public void aboutOverlayShowsALongVersionAndSurvivesAMissingStore() throws Exception {
		startToMenu();
		// The version name is changed after start-up and the overlay, opened afterwards, shows the
		// longer name.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.0.0";
		// With checkActivities on, an intent that no installed activity handles starts nothing.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(750, 420);
		tap(747, 337);
		ChangeableText version = field(scene().getChildScene(), "text_version");
		assertEquals("Version: 1.0.0", version.getText());
		tap(370, 140);
		// The failed launch leaves the overlay open and the game running.
		assertNull(nextStartedActivity());
		assertTrue(scene().getChildScene() instanceof AboutScene);
	}

	@Test
	public void ratePromptRatesOnceForCoinsAndLaterOnlyCloses() throws Exception {
		// 1200 coins plus the reward make the 6200 checked later, so the reward is 5000.
		savedSettings().putInt("coin_count", 1200).commit();
		startToMenu();
		tap(747, 167);
		assertTrue(scene().getChildScene() instanceof VoteScene);
		// The press at (485, 365) dismisses the prompt without rating, and has_voted stays false.
		tap(485, 365);
		assertNull(scene().getChildScene());
		assertFalse(prefs().getBoolean("has_voted", false));

		tap(747, 167);
		// The press at (285, 365) rates: the store opens, has_voted is saved and the gift sprite
		// is detached from the menu.
		tap(285, 365);
		assertNull(scene().getChildScene());
		assertEquals("market://details?id=com.alvonix.game.biubiuPig", nextStartedActivity().getDataString());
		assertTrue(prefs().getBoolean("has_voted", false));
		assertEquals(6200, prefs().getInt("coin_count", 0));
		AnimatedSprite gift = field(scene(), "s_gift");
		// A null parent means the gift sprite is gone from the scene.
		assertNull(gift.getParent());
	}

	@Test
	public void rateWithNoStoreAppStillRewardsAndCloses() {
		savedSettings().putInt("coin_count", 1200).commit();
		startToMenu();
		// With no store to open, rating still pays the 5000 coins and saves has_voted.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(747, 167);
		tap(285, 365);
		assertNull(scene().getChildScene());
		assertTrue(prefs().getBoolean("has_voted", false));
		assertEquals(6200, prefs().getInt("coin_count", 0));
	}

	@Test
	public void scoreButtonSubmitsTheHighScoreAndOpensTheLeaderboard() {
		savedSettings().putInt("high_score", 321).commit();
		startToMenu();
		// The press at (730, 30) submits 321 and opens leaderboard index 0; by then the latest
		// dialog is no longer showing.
		tap(730, 30);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Intent intent = nextStartedActivity();
		assertEquals(LeaderboardsScreenActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, intent.getIntExtra("leaderboard", -1));
		assertEquals(321.0, ScoreloopManagerSingleton.get().getScores().get(0), 0);

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the same button opens leaderboard 3 instead.
		shadowOf(cm).setActiveNetworkInfo(null);
		tap(730, 30);
		assertEquals(3, nextStartedActivity().getIntExtra("leaderboard", -1));
	}
}
