/*
 * Creates a banner AdView with a close button inside it, attaches it to the activity's layout01,
 * and keeps it hidden until adViewShow() finds an ad ready. One shared instance comes from
 * getInstance(). Ads are built only when FLAG_REMOVE_AD is false at construction; otherwise adView
 * stays null. A background thread asks the activity's handler every 70 seconds to reload, and the
 * close button hides the banner again.
 */
package com.alvonix.game.biubiuPig.assist;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.alvonix.game.biubiuPig.BiuBiuPigActivity;
import com.alvonix.game.biubiuPig.R;

/**
 * 广告类，调用getInstance()即可完成广告的实例化和initAds()初始化
 * 
 */
public class GameAd {

	/**
	 * AdMob UI要素
	 */
	public AdView adView;
	/** 用于隐藏adView */
	ImageButton closeButton;
	private AdRequest request;

	private static String logTag = "GameAd";

	/** Ad的key*/
	private static final String AD_ID = "YOUR_AD_UNIT_ID";

	/**
	 * Created lazily by the synchronized getInstance(), so concurrent first calls still share one
	 * instance.
	 */
	private static GameAd instance = null;

	/** 刷新用线程 */
	private RefreshThread adThread = new RefreshThread();
	
	/**
	 * A zero-length array used only as the monitor that the refresh loop holds.
	 */
	private byte[] lock = new byte[0];

	/**
	 * 用于实例化Singleton
	 */
	public synchronized static GameAd getInstance() {
		if (instance == null) {
			instance = new GameAd();
		}
		return instance;
	}

	/**
	 * 将adView添加到GUI布局中
	 */
	public GameAd() {
		// Reads the flag set by Constant.loadParam(), so that call must come first for a
		// removed-ads purchase to take effect.
		if (!Constant.FLAG_REMOVE_AD) {
			initAds();
		}
	}

	/**
	 * 初始化AdView
	 * 
	 * */
	public void initAds() {
		// initialize ads
		LinearLayout layout = (LinearLayout) BiuBiuPigActivity.getInstance()
				.findViewById(R.id.layout01);
		// This builds views, so like any Android view work it must run on the UI thread, with the
		// activity created and layout01 present.
		adView = new AdView(BiuBiuPigActivity.getInstance(), AdSize.BANNER,
				AD_ID);
		FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		adViewParams.gravity = Gravity.CENTER_HORIZONTAL;
		request = new AdRequest();
		request.setTesting(false);

		adView.loadAd(request);
		// Starts hidden even though loading begins at once; adViewShow() reveals it only once
		// isReady() is true.
		adView.setVisibility(View.GONE);
		closeButton = new ImageButton(BiuBiuPigActivity.getInstance());
		closeButton.setImageResource(R.drawable.close_ad);
		// 设置图片自适应大小
		closeButton.setAdjustViewBounds(true);
		// 设置图片补白
		closeButton.setPadding(0, 0, 0, 0);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adViewUnShow();
			}
		});
		closeButton.setVisibility(View.GONE);
		// 将imageButton添加到adView中
		FrameLayout.LayoutParams closeButtonParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		closeButtonParams.gravity = Gravity.CENTER_HORIZONTAL;
		adView.addView(closeButton, closeButtonParams);
		layout.addView(adView, adViewParams);

		// Only onReceiveAd acts. It shows the close button, which sits inside the adView and so
		// appears only while the banner itself is visible.
		adView.setAdListener(new AdListener() {

			@Override
			public void onDismissScreen(Ad arg0) {
			}

			@Override
			public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
			}

			@Override
			public void onLeaveApplication(Ad arg0) {
			}

			@Override
			public void onPresentScreen(Ad arg0) {
			}

			@Override
			public void onReceiveAd(Ad ad) {
				closeButton.setVisibility(View.VISIBLE);
			}

		});

		// A Thread can be started only once, so initAds() must run only once per instance.
		adThread.start();
	}

	/**
	 * 使AD显示出来
	 */
	public void adViewShow() {
		// The flag check comes first, so with ads removed adView is never dereferenced here.
		if (!Constant.FLAG_REMOVE_AD && adView.isReady()) {
			adView.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏AD
	 */
	public void adViewUnShow() {
		if (adView != null) {
			adView.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 手动刷新AD
	 */
	public void refreshAdView() {
		if (adView != null) {
			adView.loadAd(new AdRequest());
		}
	}

	/**
	 * 刷新用线程
	 */
	class RefreshThread extends Thread {

		@Override
		public void run() {
			// Waits 70 s before the first request. Each loop posts a message so the reload runs on
			// the handler's thread, then sleeps 70 s less the few milliseconds spent sending,
			// which keeps the period near 70 s.
			int time = 70000;
			try {
				sleep(time);
				while (true) {
					synchronized (lock) {
						long start = System.currentTimeMillis();
						// 强制刷新Ad
						if (!Constant.FLAG_REMOVE_AD) {
							BiuBiuPigActivity.getInstance().gameHandler
									.sendEmptyMessage(Constant.MSG_REFRESH_AD);
						}
						long end = System.currentTimeMillis();
						if (end - start < time) {
							Thread.sleep(time - (end - start));
						}
					}
				}
			} catch (Exception e) {
				// Any exception, including an interrupt during sleep, ends the loop, and no
				// further refreshes are requested.
				e.printStackTrace();
			}
		}

	}
}
