/*
 * Hosts the game on the AndEngine activity base and ties it to the Scoreloop, Tapjoy and
 * ChartBoost services. onLoadEngine registers with Tapjoy, makes this activity the Scoreloop
 * score-submit observer and builds a landscape engine with a capped frame rate. onLoadScene starts
 * on LogoScene, and onLoadComplete then stores the static instance and sets up ChartBoost, the ads
 * and ResData. Game code posts messages to gameHandler to show, hide or refresh ads, or to submit
 * a score. A score submission opens a progress dialog that stays up until onScoreSubmit closes it
 * and opens the leaderboard.
 */
package com.alvonix.game.biubiuPig;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.chartboost.sdk.ChartBoost;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.tapjoy.TapjoyConnect;
import com.alvonix.game.biubiuPig.assist.ChartBoostTool;
import com.alvonix.game.biubiuPig.assist.CommonTools;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameAd;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.scene.GameScene;
import com.alvonix.game.biubiuPig.scene.LogoScene;
import com.alvonix.game.biubiuPig.scene.MainMenuScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.obvorio.anddev.utils.AndEnviroment;
import org.obvorio.anddev.utils.AndGameActivity;

public class BiuBiuPigActivity extends AndGameActivity implements
		OnScoreSubmitObserver {
	public static final int DIALOG_PROGRESS_SCORELOOP = 1;
	private static BiuBiuPigActivity instance = null;
	
	// Tapjoy
	private String tapjoyID = "YOUR_TAPJOY_APP_ID";
	private String tapjoyKey = "YOUR_TAPJOY_SECRET_KEY";

	// 实现Handler
	public Handler gameHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case Constant.MSG_AD: // 显示广告
				GameAd.getInstance().adViewShow();

				break;

			case Constant.MSG_NOAD: // 隐藏广告
				GameAd.getInstance().adViewUnShow();
				break;
			case Constant.MSG_SCORELOOP_SUBMIT: // scoreLoop
				// The dialog cannot be cancelled (see createProgressDialog), so it stays on screen
				// until onScoreSubmit dismisses it.
				showDialog(getInstance().DIALOG_PROGRESS_SCORELOOP);

				// The sender must put the score as a double under the "distance" key; if the key
				// is missing, 0 is submitted.
				double scoreResult = msg.getData().getDouble("distance", 0);
				ScoreloopManagerSingleton.get().onGamePlayEnded(scoreResult,
						null);
				break;
			case Constant.MSG_REFRESH_AD: // 刷新积分墙
				GameAd.getInstance().refreshAdView();
				break;
			}
		}
	};

	@Override
	public Engine onLoadEngine() {
		// Tapjoy
		TapjoyConnect.requestTapjoyConnect(this, tapjoyID, tapjoyKey);
		
		// The observer is registered before any submission can happen, so every result reaches
		// onScoreSubmit.
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);

		final Engine engine = AndEnviroment.createLimitedFPSEngine(
				EngineOptions.ScreenOrientation.LANDSCAPE,
				Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, true, true,
				Constant.FPS);

		try {
			// The multi-touch controller is installed only on devices that support it; otherwise
			// the engine keeps its default touch controller. A MultiTouchException is only
			// printed, and the engine is still returned.
			if (MultiTouch.isSupported(this) != true) {
			} else {
				engine.setTouchController(new MultiTouchController());
			}
		} catch (final MultiTouchException e) {
			e.printStackTrace();
		}

		return engine;
	}

	@Override
	public void onLoadResources() {
		// 加载参数
		Constant.loadParam();

	}

	@Override
	public Scene onLoadScene() {
		return new LogoScene();
	}

	@Override
	public void onLoadComplete() {
		// From here on getInstance returns this running activity instead of building a new one.
		instance = this;
		// chartBoost推广ini
		ChartBoostTool.init();
		// 广告ini
		GameAd.getInstance().adViewUnShow();

		// 初始化游戏数据
		ResData.getInstance().initData();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	@Override
	protected void onResume() {
		Scene scene = AndEnviroment.getInstance().getScene();
		// Menu music restarts only when the menu is the current scene. A game scene stays on the
		// resume screen set in onPause.
		if(scene instanceof MainMenuScene){
			ResData.getInstance().sound_menuBG.play();
		}
		// chart boost
		ChartBoost.getSharedChartBoost(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		Scene scene = AndEnviroment.getInstance().getScene();
		// A running game is switched to its resume screen, so play does not go on while the
		// activity is paused.
		if (scene instanceof GameScene) {
			((GameScene) scene).showResumeScene(scene);
		}
		else if(scene instanceof MainMenuScene){
			ResData.getInstance().sound_menuBG.pause();
		}
		super.onPause();
	}

	/**
	 * Creates an instance only when none has been stored yet, which happens if it is called before
	 * onLoadComplete.
	 */
	public static synchronized BiuBiuPigActivity getInstance() {
		if (instance == null) {

			instance = new BiuBiuPigActivity();
		}

		return instance;
	}

	@Override
	public void onScoreSubmit(int status, Exception error) {
		// Closes the progress dialog opened by MSG_SCORELOOP_SUBMIT before the leaderboard opens
		// on top.
		dismissDialog(DIALOG_PROGRESS_SCORELOOP);

		// Starts the ScoreloopUI leaderboards screen.
		final Intent intent = new Intent(this, LeaderboardsScreenActivity.class);

		// The screen shoud show the local scores right after submitting a new one.
		int leaderboardType = 0; // Constants.MODE_GLOBAL;
		// The leaderboard mode is 0 (global) when a network is available, and 3 (local top ten)
		// when it is not.
		if (!CommonTools.isNetworkConnected()) {
			leaderboardType = 3; // Constants.MODE_10_LOCAL;
		}
		intent.putExtra("leaderboard", leaderboardType);

		startActivity(intent);
	}

	/**
	 * Creates a ScoreloopUI dialog and returns it.
	 */
	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog;
		switch (id) {
		// Only DIALOG_PROGRESS_SCORELOOP produces a dialog; any other id gives null.
		case DIALOG_PROGRESS_SCORELOOP:
			dialog = createProgressDialog();
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	/**
	 * Creates a progress dialog for score submission.
	 * 
	 * @return progress dialog
	 */
	private Dialog createProgressDialog() {
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setCancelable(false);
		dialog.setMessage(getString(R.string.upload_score_progress));
		return dialog;
	}

}
