/*
 * Checks single game rules by starting a game through the GameTestCase helpers, writing values
 * straight into GameData, ground pieces or private fields, and then either calling a rule's update
 * by hand or letting time pass with idle before reading the result back. GameData is the state
 * that almost every check shares: character states 100, 210 and 410, game status, the ground list,
 * energy and coins. Settings are committed before startGame or playGame, as StartTest shows the
 * start reads them. The card payouts are read back from prefs. The level check leaves raised
 * speeds in Constant's static fields for the rest of the process.
 */
package com.alvonix.game.biubiuPig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.listener.GameStateListener;
import com.alvonix.game.biubiuPig.model.character.ICharacter;
import com.alvonix.game.biubiuPig.model.coin.Point;
import com.alvonix.game.biubiuPig.model.ground.Ground;
import com.alvonix.game.biubiuPig.model.ground.GroundManage;
import com.alvonix.game.biubiuPig.model.poker.BasePoker;
import com.alvonix.game.biubiuPig.model.poker.Poker1;
import com.alvonix.game.biubiuPig.model.poker.Poker2;
import com.alvonix.game.biubiuPig.model.poker.Poker3;
import com.alvonix.game.biubiuPig.model.poker.Poker4;
import com.alvonix.game.biubiuPig.model.poker.Poker5;
import com.alvonix.game.biubiuPig.model.poker.Poker6;
import com.alvonix.game.biubiuPig.model.props.Prop;
import com.alvonix.game.biubiuPig.scene.GameOverScene;
import com.alvonix.game.biubiuPig.scene.GameScene;
import com.alvonix.game.biubiuPig.scene.TrainScene;
import com.alvonix.game.biubiuPig.train.TipScene2;
import com.alvonix.game.biubiuPig.train.TipScene3;
import com.alvonix.game.biubiuPig.train.TipScene4;

import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

/** The rules the jobs rest on. */
public class RulesTest extends GameTestCase {

	/**
	 * Every case uses the same pig sprite at (80, 290) and a lone ground piece at y 370, so only
	 * the piece's x and type decide the result.
	 */
	@Test
	public void holesDropThePigOnlyWhenItsCentreIsOverThem() {
		GameScene game = startGame();
		ICharacter pig = game.getGameData().getPigEntity();
		pig.getS_pig().setPosition(80, 290);
		// Type 1 at x 0 holds the pig, which fits safeGround's use of type 1 as solid ground.
		assertFalse(new Ground(0, 370, 1).isDrop(pig));
		// Type 2 drops at x 40 but not at x 0. Type 3 is the other way round: 0 drops and 80 does
		// not. Where a piece catches the pig depends on both its type and its x.
		assertTrue(new Ground(40, 370, 2).isDrop(pig));
		assertFalse(new Ground(0, 370, 2).isDrop(pig));
		assertTrue(new Ground(0, 370, 3).isDrop(pig));
		assertFalse(new Ground(80, 370, 3).isDrop(pig));
		// Type 4 still drops with its piece at x 500, far to the right of the pig at 80, so this
		// type is expected to drop whatever its x.
		assertTrue(new Ground(500, 370, 4).isDrop(pig));
		assertTrue(new Ground(100, 370, 5).isDrop(pig));
		assertFalse(new Ground(0, 370, 5).isDrop(pig));
		// Type 9 at x 40, where type 2 dropped, holds the pig.
		assertFalse(new Ground(40, 370, 9).isDrop(pig));
	}

	@Test
	public void aHoleUnderTheRunningPigOrAnObstacleOnItEndsTheRun() {
		GameScene game = startGame();
		GameData data = game.getGameData();
		// A fresh listener driven by hand: each update call below is one explicit pass of the
		// rules over data.
		GameStateListener listener = new GameStateListener();
		Sprite pig = data.getPigEntity().getS_pig();
		List<Ground> grounds = data.getGroundList();
		// The trap is placed at x 600, clear of the pig, so the first pass shows that neither the
		// trap nor the starting grounds end a run in state 100.
		data.setTrap(new Sprite(600, 306, ResData.getInstance().tr_trap));
		listener.update(data);
		assertEquals(100, data.getCharacter_state());

		// With ground 1 turned into a type-4 hole, the same pass keeps state 210 but turns 100
		// into 410, so the hole only ends a run in the running state.
		grounds.get(1).setType(4);
		data.setCharacter_state(210);
		listener.update(data);
		assertEquals(210, data.getCharacter_state());
		data.setCharacter_state(100);
		listener.update(data);
		assertEquals(410, data.getCharacter_state());

		// With the hole removed, a trap moved 30 right and 30 down of the pig's corner ends the
		// run even in state 210, unlike the hole.
		grounds.get(1).setType(1);
		data.setCharacter_state(210);
		data.getTrap().setPosition(pig.getX() + 30, pig.getY() + 30);
		listener.update(data);
		assertEquals(410, data.getCharacter_state());
	}

	@Test
	public void aRunEndsAfterTheDyingFallAndRebirthResumesOnSolidGround() throws Exception {
		GameScene game = playGame();
		GameData data = game.getGameData();
		// State 410 is the dying fall. The status must reach READY_OVER within idle(200), and the
		// GameOverScene must be open after 1500 in all.
		data.setCharacter_state(410);
		idle(200);
		assertEquals(Constant.GAME_STATUS_READY_OVER, data.getGameStatus());
		idle(1300);
		assertTrue(game.getChildScene() instanceof GameOverScene);
		// back() is called with READY_REBIRTH set, the path that resumes the run. The hole laid at
		// ground 3 afterwards must be turned back into type 1, and the pig put back at y 290, the
		// height used in the first check.
		data.setGameStatus(Constant.GAME_STATUS_READY_REBIRTH);
		game.back();
		data.getGroundList().get(3).setType(4);
		idle(100);
		assertEquals(Constant.GAME_STATUS_NORAML, data.getGameStatus());
		assertEquals(1, data.getGroundList().get(3).getType());
		assertEquals(290, data.getPigEntity().getS_pig().getY(), 0);
	}

	@Test
	public void theWagerStaysWithinOneHundredAndAThousandAndTheWallet() throws Exception {
		// A wallet of 250 is saved before the game starts, so the wallet, not the 1000 ceiling,
		// limits the first raises.
		savedSettings().putInt("coin_count", 250).commit();
		GameScene game = playGame();
		game.getGameData().setCharacter_state(410);
		idle(1500);
		GameOverScene over = (GameOverScene) game.getChildScene();
		// The game-over screen is tapped at (585, 390) and given idle(900) before the wager taps.
		// From here the wager is read from the scene's private text_wager field.
		tap(585, 390);
		idle(900);
		tap(393, 395);
		assertEquals("100", ((ChangeableText) field(over, "text_wager")).getText());
		// Two taps at (205, 395) must end at 200 while the wallet is 250.
		tap(205, 395);
		tap(205, 395);
		assertEquals("200", ((ChangeableText) field(over, "text_wager")).getText());

		// The scene's coin_all is replaced with 5000 so the wallet no longer binds. Ten more taps
		// must then stop the text at 1000.
		setField(GameOverScene.class, over, "coin_all", 5000);
		for (int i = 0; i < 10; i++) {
			tap(205, 395);
		}
		assertEquals("1000", ((ChangeableText) field(over, "text_wager")).getText());
	}

	@Test
	public void eachCardPaysItsMultipleOfTheWager() {
		startToMenu();
		TextureRegion face = ResData.getInstance().tr_poker1;
		BasePoker[] cards = { new Poker1(0, 0, face, 1), new Poker2(0, 0, face, 2), new Poker3(0, 0, face, 3),
				new Poker4(0, 0, face, 4), new Poker5(0, 0, face, 5), new Poker6(0, 0, face, 6) };
		// Each card starts from 1000 coins with a wager of 300. The expected balances mean changes
		// of 0, +600, +1500, +3000, +150 and 0, that is 0, 2, 5, 10, 0.5 and 0 times the wager.
		int[] expected = { 1000, 1600, 2500, 4000, 1150, 1000 };
		for (int i = 0; i < cards.length; i++) {
			// The balance is reset before each card, so every result stands alone and does not
			// carry the previous payout.
			prefs().edit().putInt("coin_count", 1000).commit();
			cards[i].onSelected(300);
			assertEquals(i + 1, cards[i].getType());
			assertEquals(expected[i], prefs().getInt("coin_count", 0));
		}
	}

	@Test
	public void trainingStepsFollowTheirFrameCountsAFallRestartsTheStepAndTheLastTipStartsTheGame()
			throws Exception {
		startToMenu();
		tap(400, 315);
		TrainScene train = (TrainScene) scene();
		GameData data = field(train, "gameData");
		// Waiting idle(4200) passes the point where TrainTest sees TipScene1 appear. tap(645, 425)
		// closes that tip, after which stepNum reads 1.
		idle(4200);
		tap(645, 425);
		assertEquals(1, (int) field(train, "stepNum"));
		// safeGround is repeated after each step change because the training changes the ground
		// itself: TrainTest shows the first tip turning the last piece into a type-2 hole.
		safeGround(data);

		idle(2000);
		// Forcing GAME_STATUS_OVER mid-step stands in for a fall. Within idle(40) the trainer must
		// have put the status back to normal and the pig back to running state 100.
		data.setGameStatus(Constant.GAME_STATUS_OVER);
		idle(40);
		assertEquals(Constant.GAME_STATUS_NORAML, data.getGameStatus());
		assertEquals(100, data.getCharacter_state());
		safeGround(data);
		// The step's time counts from the restart. At 2900 there is still no tip, and by 3100
		// TipScene2 is shown. Counted from the step's first start, 2000 + 2900 would already be
		// past it.
		idle(2900);
		assertNull(train.getChildScene());
		idle(200);
		assertTrue(train.getChildScene() instanceof TipScene2);
		tap(645, 425);
		safeGround(data);
		idle(3200);
		assertTrue(train.getChildScene() instanceof TipScene3);
		tap(645, 425);
		safeGround(data);
		idle(2200);
		assertTrue(train.getChildScene() instanceof TipScene4);
		tap(375, 320);
		idle(100);
		// Both checks are needed together: the scene must be a game scene that is not the training
		// scene.
		assertTrue(scene() instanceof GameScene);
		assertFalse(scene() instanceof TrainScene);
	}

	/**
	 * Sets every piece to type 1, the type that held the pig in the first check, so no hole can
	 * end a step while time passes.
	 */
	private static void safeGround(GameData data) {
		for (Ground g : data.getGroundList()) {
			g.setType(1);
		}
	}

	@Test
	public void every101stRecycledGroundRaisesTheLevelTheSpeedAndShowsTheNotice() throws Exception {
		GameScene game = startGame();
		// A separate GameData and GroundManage, advanced only by the update calls below, so every
		// recycle is seen. The game is passed to create and update as their scene.
		GameData data = new GameData();
		data.setBgOrders(new int[] { 1, 2, 3, 4, 5 });
		GroundManage ground = new GroundManage();
		ground.create(game, data);
		int recycled = 0;
		// A recycle is detected when the list's first piece changes identity after an update. If
		// the level never rises, this loop does not end.
		while (data.getLevel() == 1) {
			Ground first = data.getGroundList().get(0);
			ground.update(game, data);
			if (data.getGroundList().get(0) != first) {
				recycled++;
			}
		}
		assertEquals(101, recycled);
		assertTrue(data.isFlag_changeBg());
		// The raised speeds are read from Constant's static fields, so they persist for anything
		// else in the same process that reads them.
		assertEquals(1.2f, Constant.BG_FIRST_SPEED, 0.001f);
		assertEquals(19.2f, Constant.GROUND_SPEED, 0.001f);
		Sprite notice = field(ground, "s_speedInfo");
		assertNotNull(notice.getParent());
		// The background-change flag lasts a single update: the next call clears it.
		ground.update(game, data);
		assertFalse(data.isFlag_changeBg());
	}

	@Test
	public void tappingTheBottleRefillsFiftyEnergyOnce() throws Exception {
		GameScene game = playGame();
		GameData data = game.getGameData();
		// 30 + 50 = 80 is expected. The 0.5 tolerance leaves room for the energy to change during
		// idle(40).
		data.setEnergyValue(30);
		press(40, 80);
		idle(40);
		assertEquals(80, data.getEnergyValue(), 0.5f);
		assertEquals(4, data.getGoodsCount_energyBottle());
		// The count is checked again after idle(200) to show that the press used one bottle only.
		idle(200);
		assertEquals(4, data.getGoodsCount_energyBottle());

		// Starting from 70, adding 50 would give 120; the value must stop at 100.
		data.setEnergyValue(70);
		press(40, 80);
		idle(40);
		assertEquals(100, data.getEnergyValue(), 0.01f);
	}

	@Test
	public void aCoinIsCountedOnceAndAPropChangesThePigsForm() throws Exception {
		GameScene game = playGame();
		GameData data = game.getGameData();
		Object coins = field(game, "coinManage");
		List<Point> points = field(coins, "p_coinList");
		Sprite pig = data.getPigEntity().getS_pig();
		int count = data.getCoinsNum();
		// The list is emptied so the one point placed next to the pig is the only coin that can be
		// collected. Over idle(200), many frames long, the count must rise by exactly one.
		points.clear();
		points.add(new Point(pig.getX() + 40, pig.getY() + 24));
		idle(200);
		assertEquals(count + 1, data.getCoinsNum());

		Object props = field(game, "propsManage");
		Prop prop = field(props, "prop");
		// The prop is moved onto the pig. Within idle(80) the pig's kind must take the prop's type
		// and the prop must be detached.
		prop.setPosition(pig.getX() + 16, pig.getY());
		idle(80);
		assertEquals(prop.getType(), data.getPigEntity().getKind());
		assertNull(prop.getParent());
	}

	@Test
	public void nearingTheRecordShowsTheMarkerAndReachingItTheBanner() throws Exception {
		// With a saved record of 31, the marker must be shown by idle(800) without the banner. The
		// banner must appear by 2300 in all.
		savedSettings().putInt("high_score", 31).commit();
		GameScene game = playGame();
		Object info = field(game, "gameInfo");
		idle(800);
		assertNotNull(field(info, "s_scoreMark"));
		assertNull(field(info, "s_newRecord"));
		idle(1500);
		assertNotNull(field(info, "s_newRecord"));
	}
}
