/*
 * Sets up the shared ChartBoost object with a delegate, the app id and the signature, reports the
 * session with install(), and shows an interstitial only on the start screens. The delegate
 * approves every interstitial and more-apps request and display, and does nothing on load failure,
 * click, close or dismiss. init reads the context and the current scene from AndEnviroment, so it
 * must run after the engine has a scene; the activity calls it from onLoadComplete.
 */
package com.alvonix.game.biubiuPig.assist;

import android.util.Log;
import android.view.View;

import com.chartboost.sdk.ChartBoost;
import com.chartboost.sdk.ChartBoostDelegate;
import com.alvonix.game.biubiuPig.scene.LogoScene;
import com.alvonix.game.biubiuPig.scene.MainMenuScene;

import org.anddev.andengine.entity.scene.Scene;
import org.obvorio.anddev.utils.AndEnviroment;

public class ChartBoostTool {

	// chartboost signature & id
	private static final String APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	private static final String APP_ID = "YOUR_CHARTBOOST_APP_ID";
	private static final String TAG = "ChartBoost";

	/**
	 * Returns true from every should-callback, so ChartBoost always fetches and shows its views.
	 * The did-callbacks are empty, so failures and clicks have no effect in the game.
	 */
	private static ChartBoostDelegate chartBoostDelegate = new ChartBoostDelegate() {

		@Override
		public boolean shouldRequestInterstitial() {
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(View interstitialView) {
			return true;
		}

		@Override
		public void didFailToLoadInterstitial() {

		}

		@Override
		public void didDismissInterstitial(View interstitialView) {

		}

		@Override
		public void didCloseInterstitial(View interstitialView) {

		}

		@Override
		public void didClickInterstitial(View interstitialView) {

		}

		@Override
		public boolean shouldDisplayLoadingViewForMoreApps() {
			return true;
		}

		@Override
		public boolean shouldRequestMoreApps() {
			return true;
		}

		@Override
		public boolean shouldDisplayMoreApps(View interstitialView) {
			return true;
		}

		@Override
		public void didFailToLoadMoreApps() {

		}

		@Override
		public void didDismissMoreApps(View moreAppsView) {

		}

		@Override
		public void didCloseMoreApps(View interstitialView) {

		}

		@Override
		public void didClickMoreApps(View moreAppsView) {

		}
	};

	/**
	 * The delegate, id and signature are set before install(), so the session is reported with
	 * this configuration.
	 */
	public static void init() {
		ChartBoost chartBoost = ChartBoost.getSharedChartBoost(AndEnviroment
				.getInstance().getContext());

		chartBoost.setDelegate(chartBoostDelegate);
		chartBoost.setAppId(APP_ID);
		chartBoost.setAppSignature(APP_SIGNATURE);
		// Notify the beginning of a user session
		chartBoost.install();

		// Show an ad
		Scene scene = AndEnviroment.getInstance().getScene();
		// An interstitial appears only while the logo or main menu scene is current, never during
		// gameplay.
		if(scene instanceof LogoScene || scene instanceof MainMenuScene){
			chartBoost.showInterstitial();
			Log.i(TAG, "显示推广页");
		}
	}

}
