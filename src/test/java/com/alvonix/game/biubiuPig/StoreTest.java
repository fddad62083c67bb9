/*
 * Drives the store from the main menu with taps at fixed screen points. The coin balance is seeded
 * in SharedPreferences before start and read back from there after each purchase. The store
 * scene's price, description and coin texts and its goods sprites are read through reflection.
 * tap(685, 410) is the buy button used by every check.
 */
package com.alvonix.game.biubiuPig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameAd;
import com.alvonix.game.biubiuPig.scene.GameScene;
import com.alvonix.game.biubiuPig.scene.StoreScene;
import com.alvonix.game.biubiuPig.store.Goods;

import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;

/** Job 5: the store. */
public class StoreTest extends GameTestCase {

	/**
	 * Commits the balance before startToMenu so the start reads it. The tap at (60, 160) must open
	 * the store as the menu's child scene.
	 */
	private StoreScene openStore(int coins) {
		savedSettings().putInt("coin_count", coins).commit();
		startToMenu();
		tap(60, 160);
		return (StoreScene) scene().getChildScene();
	}

	@Test
	public void upgradeShowsPriceAndDescriptionAndTheNextTierReplacesTheBoughtOne() throws Exception {
		StoreScene store = openStore(21000);
		tap(210, 260);
		assertEquals("cost:5000", ((ChangeableText) field(store, "text_price")).getText());
		assertEquals(activity.getString(R.string.goodsDescribe_fly_lv1),
				((ChangeableText) field(store, "text_describe")).getText());

		// 21000 - 5000 = 16000. The saved level and the coin text follow at once, and the bought
		// tier's sprite is detached while the next tier's is attached.
		tap(685, 410);
		assertEquals(16000, prefs().getInt("coin_count", 0));
		assertEquals(1, prefs().getInt("goodsLevel_fly", 0));
		assertEquals("16000", ((ChangeableText) field(store, "text_coins")).getText());
		assertNull(((Goods) field(store, "goods_fly_lv1")).getParent());
		assertNotNull(((Goods) field(store, "goods_fly_lv2")).getParent());

		tap(210, 260);
		assertEquals("cost:7000", ((ChangeableText) field(store, "text_price")).getText());
		tap(685, 410);
		tap(210, 260);
		// The three fly tiers cost 5000, 7000 and, as the balance ends at 0, 21000 - 5000 - 7000 =
		// 9000.
		tap(685, 410);
		assertEquals(3, prefs().getInt("goodsLevel_fly", 0));
		assertEquals(0, prefs().getInt("coin_count", 0));
		// At the top tier the price text is empty and the description is the max text.
		tap(210, 260);
		assertEquals("", ((ChangeableText) field(store, "text_price")).getText());
		assertEquals(activity.getString(R.string.goodsDescribe_max),
				((ChangeableText) field(store, "text_describe")).getText());
	}

	@Test
	public void tooFewCoinsBuyNothing() throws Exception {
		StoreScene store = openStore(499);
		// The bottle costs 500, so a balance of 499 buys nothing and the count stays 0.
		tap(80, 260);
		assertEquals("cost:500", ((ChangeableText) field(store, "text_price")).getText());
		tap(685, 410);
		assertEquals(499, prefs().getInt("coin_count", 0));
		assertEquals(0, prefs().getInt("goodsCount_energyBottle", 0));

		// A failed buy of the small upgrade leaves its level at 0 and keeps its price shown.
		tap(470, 260);
		tap(685, 410);
		assertEquals(0, prefs().getInt("goodsLevel_small", 0));
		assertEquals("cost:5000", ((ChangeableText) field(store, "text_price")).getText());
	}

	@Test
	public void energyBottleAndAdRemovalAreBoughtAndBackCloses() throws Exception {
		savedSettings().putInt("run_count", 1).commit();
		// With run_count 1 saved, the tap at (400, 315) below leads into a GameScene instead of
		// training.
		StoreScene store = openStore(300600);
		tap(80, 260);
		tap(685, 410);
		// 300600 - 500 = 300100. One bottle is added, which gives 6 from a starting count of 5,
		// the count RulesTest sees fall to 4 after one use.
		assertEquals(300100, prefs().getInt("coin_count", 0));
		assertEquals(6, prefs().getInt("goodsCount_energyBottle", 0));

		tap(600, 260);
		assertEquals("cost:299999", ((ChangeableText) field(store, "text_price")).getText());
		// 300100 - 299999 = 101. The saved flag and FLAG_REMOVE_AD are both set at once, and the
		// banner is hidden after idle(100).
		tap(685, 410);
		assertEquals(101, prefs().getInt("coin_count", 0));
		assertTrue(prefs().getBoolean("goodsFlag_noAd", false));
		assertTrue(Constant.FLAG_REMOVE_AD);
		idle(100);
		assertEquals(View.GONE, GameAd.getInstance().adView.getVisibility());

		// tap(80, 80) is the back button: it must leave the menu with no child scene.
		tap(80, 80);
		assertNull(scene().getChildScene());
		tap(400, 315);
		idle(3100);
		// The bought bottles carry into play: the new game's data holds 6.
		assertEquals(6, ((GameScene) scene()).getGameData().getGoodsCount_energyBottle());
	}
}
