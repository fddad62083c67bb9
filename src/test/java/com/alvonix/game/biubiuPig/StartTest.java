/*
 * Checks the launch and the banner ad. Settings committed before the activity is built are read
 * into Constant's static fields at start. The logo scene holds for two seconds before the menu.
 * The view GameAd holds is shown or hidden as scenes change, or never created once ads are
 * removed.
 */
package com.alvonix.game.biubiuPig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameAd;
import com.alvonix.game.biubiuPig.scene.LogoScene;
import com.alvonix.game.biubiuPig.scene.MainMenuScene;
import com.chartboost.sdk.ChartBoost;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.obvorio.anddev.utils.AndScene;
import org.robolectric.Robolectric;

/** Jobs 1 and 11: the start, and the banner. */
public class StartTest extends GameTestCase {

	@Test
	public void startReadsSettingsShowsTheLogoForTwoSecondsThenTheMenu() {
		// Settings are committed before buildActivity().setup() so the start reads them.
		// enable_music is left unset and must read as true, and goodsLevel_fly 2 must give
		// PROPS_KEEPTIME_FLY 150.
		savedSettings().putBoolean("enable_sound", false).putBoolean("has_voted", true)
				.putInt("goodsLevel_fly", 2).commit();
		// The shared ChartBoost instance lives across tests, so interstitials are counted before
		// launch and exactly one more is expected from the start.
		int interstitials = ChartBoost.getSharedChartBoost(null).getInterstitialsShown();
		controller = Robolectric.buildActivity(BiuBiuPigActivity.class).setup();
		activity = controller.get();

		assertTrue(scene() instanceof LogoScene);
		Sprite logo = (Sprite) scene().getChild(AndScene.BACKGROUND).getChild(0);
		assertEquals(800, logo.getWidth(), 0);
		assertEquals(480, logo.getHeight(), 0);
		assertFalse(Constant.ENABLE_SOUND);
		assertTrue(Constant.ENABLE_MUSIC);
		assertTrue(Constant.FLAG_VOTE);
		assertEquals(150, Constant.PROPS_KEEPTIME_FLY);
		assertEquals(interstitials + 1, ChartBoost.getSharedChartBoost(null).getInterstitialsShown());
		assertEquals(View.GONE, GameAd.getInstance().adView.getVisibility());

		// At 1900 the logo is still shown and by 2100 the menu is, which brackets the two seconds.
		idle(1900);
		assertTrue(scene() instanceof LogoScene);
		idle(200);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void bannerShowsOnMenuAndPauseHidesInPlayAndClosesWithItsButton() {
		GameAd ad;
		// The saved run_count of 1 is also set by StoreTest's banner check. With it, the tap at
		// (400, 315) leads into play rather than training.
		savedSettings().putInt("run_count", 1).commit();
		startToMenu();
		idle(100);
		ad = GameAd.getInstance();
		assertEquals(View.VISIBLE, ad.adView.getVisibility());

		tap(400, 315);
		idle(100);
		assertEquals(View.GONE, ad.adView.getVisibility());

		idle(3000);
		// After the game has run for 3100, a press at (744, 64) must bring the banner back, the
		// pause named in the test.
		press(744, 64);
		idle(100);
		assertEquals(View.VISIBLE, ad.adView.getVisibility());
		// The banner's first child acts as its close button: clicking it hides the whole view.
		ad.adView.getChildAt(0).performClick();
		assertEquals(View.GONE, ad.adView.getVisibility());
	}

	@Test
	public void noBannerOnceAdsAreRemoved() {
		savedSettings().putBoolean("goodsFlag_noAd", true).commit();
		startToMenu();
		idle(100);
		// With goodsFlag_noAd saved, no banner view is created at all, and layout01 stays empty.
		assertNull(GameAd.getInstance().adView);
		assertEquals(0, ((LinearLayout) activity.findViewById(R.id.layout01)).getChildCount());
	}
}
