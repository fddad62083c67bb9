/*
 * Robolectric tests that end a run by placing a trap under the pig and then check the game-over
 * overlay. They cover the saved best distance, coins and bottle count, the leaderboard and retry
 * buttons, and the card gamble, which takes a wager and then pays out or revives the pig.
 * hitAndFall is the shared route to the overlay and returns it.
 */
package com.alvonix.game.biubiuPig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameAd;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.model.poker.BasePoker;
import com.alvonix.game.biubiuPig.scene.GameOverScene;
import com.alvonix.game.biubiuPig.scene.GameScene;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;

/** Job 8: game over, its record and wallet, and the card gamble. */
public class GameOverTest extends GameTestCase {

	/** A trap under the pig ends the run. */
	private GameOverScene hitAndFall(GameScene game) throws Exception {
		GameData data = game.getGameData();
		((List<?>) field(field(game, "coinManage"), "p_coinList")).clear();
		Sprite pig = data.getPigEntity().getS_pig();
		// Placed exactly at the pig's current position, so the updates during the wait count it as
		// a hit.
		data.setTrap(new Sprite(pig.getX(), pig.getY(), ResData.getInstance().tr_trap));
		idle(1500);
		assertEquals(Constant.GAME_STATUS_OVER, data.getGameStatus());
		// Cleared once the status is over, so later steps, such as a rebirth, run without it.
		data.setTrap(null);
		return (GameOverScene) game.getChildScene();
	}

	@Test
	public void gameOverSavesTheRecordWalletAndBottlesThenRankAndRetry() throws Exception {
		// Starts with 1000 coins, a best of 5 and 3 bottles. The run must beat 5, its 7 coins are
		// added to reach 1007, and the bottle count stays at 3.
		savedSettings().putInt("coin_count", 1000).putInt("high_score", 5).putInt("goodsCount_energyBottle", 3)
				.commit();
		GameScene game = playGame();
		idle(1000);
		game.getGameData().setCoinsNum(7);
		GameOverScene over = hitAndFall(game);
		// This distance becomes the saved best because it beats the stored 5.
		int distance = (int) game.getGameData().getDistance();
		assertTrue(distance > 5);
		assertEquals(distance, prefs().getInt("high_score", 0));
		assertEquals(1007, prefs().getInt("coin_count", 0));
		assertEquals(3, prefs().getInt("goodsCount_energyBottle", 0));
		assertNotNull(field(over, "s_newRecord"));
		assertEquals(View.VISIBLE, GameAd.getInstance().adView.getVisibility());
		idle(2000);
		// After two more seconds the overlay's counter has run up to the saved wallet of 1007.
		assertEquals(1007, (int) field(over, "numAnimate"));

		tap(575, 215);
		// The press at (575, 215) submitted the distance as the first score and opened the
		// leaderboard activity.
		assertEquals(distance, ScoreloopManagerSingleton.get().getScores().get(0), 0);
		assertEquals("com.scoreloop.client.android.ui.LeaderboardsScreenActivity",
				nextStartedActivity().getComponent().getClassName());

		// The press at (225, 390) retries: a new GameScene instance replaces the old one.
		tap(225, 390);
		assertTrue(scene() instanceof GameScene);
		assertNotSame(game, scene());
	}

	@Test
	public void gambleTakesTheWagerAndThePickedCardPaysOutOrRebirths() throws Exception {
		savedSettings().putInt("coin_count", 1000).commit();
		GameScene game = playGame();
		game.getGameData().setCoinsNum(0);
		GameOverScene over = hitAndFall(game);
		// Opens the gamble and waits for it to appear; the two presses at (205, 395) and one at
		// (393, 395) leave the wager text at 200.
		tap(585, 390);
		idle(900);
		tap(205, 395);
		tap(205, 395);
		tap(393, 395);
		assertEquals("200", ((ChangeableText) field(over, "text_wager")).getText());
		// The press at (555, 345) places the bet, and the wager leaves the wallet at once: 1000 -
		// 200 = 800.
		tap(555, 345);
		assertEquals(800, prefs().getInt("coin_count", 0));
		idle(600);
		// The press at (220, 325) picks the first card, whose type decides the outcome.
		tap(220, 325);
		BasePoker card = field(over, "poker1");
		// While the payout counts up, the shown amount is 0 or at least the 800 left, never a
		// value in between; 100 steps of 40 ms cover four seconds.
		for (int i = 0; i < 100; i++) {
			idle(40);
			int shown = field(over, "numAnimate_gamble");
			assertTrue(shown == 0 || shown >= 800);
		}
		// For a paying card the counter ends on the saved wallet; type 1 is skipped because it
		// revives the pig instead.
		if (card.getType() != 1) {
			assertEquals(prefs().getInt("coin_count", 0), (int) field(over, "numAnimate_gamble"));
		}
		// Indexed by card type: a type 3 card ends at 800 + 1000 = 1800 coins, while types 0, 1
		// and 6 add nothing.
		int[] payout = { 0, 0, 400, 1000, 2000, 100, 0 };
		assertEquals(800 + payout[card.getType()], prefs().getInt("coin_count", 0));
		if (card.getType() == 1) {
			// Rebirth closes the overlay, and one more short wait returns the game to normal play.
			assertNull(game.getChildScene());
			idle(100);
			assertEquals(Constant.GAME_STATUS_NORAML, game.getGameData().getGameStatus());
		}
	}

	/** The rebirth card brings back a pig that died as a magnet where it can be seen. */
	@Test
	public void rebirthAfterDyingInAnotherFormPutsThePigBackOnTheGround() throws Exception {
		savedSettings().putInt("coin_count", 1000).commit();
		GameScene game = playGame();
		game.getGameData().setCharacter_nextKind(2);
		// Next kind 2 turns the pig into the magnet form within one 40 ms step.
		idle(40);
		assertEquals(2, game.getGameData().getPigEntity().getKind());
		GameOverScene over = hitAndFall(game);
		tap(585, 390);
		idle(900);
		tap(555, 345);
		idle(600);
		tap(220, 325);
		// The card's type is forced to 1 by reflection, so the rebirth path runs whatever card was
		// dealt.
		setField(BasePoker.class, field(over, "poker1"), "type", 1);
		idle(2000);
		assertNull(game.getChildScene());
		idle(100);
		assertEquals(Constant.GAME_STATUS_NORAML, game.getGameData().getGameStatus());
		// The pig's y must be less than the screen height, that is, the revived sprite is back
		// inside the visible area.
		assertTrue(game.getGameData().getPigEntity().getS_pig().getY() < Constant.SCREEN_HEIGHT);
	}
}
