// Stand-in for the legacy AdMob SDK (an ad service, not rebuilt): no ad is fetched or drawn.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** An empty banner frame: loadAd makes it ready, then tells the listener. */
public class AdView extends FrameLayout implements Ad {
	private boolean ready;
	private AdListener adListener;

	public AdView(final Activity activity, final AdSize adSize, final String adUnitId) {
		super(activity);
	}

	/**
	 * Always succeeds; AdMob fetches over the network and may call onFailedToReceiveAd instead.
	 */
	public void loadAd(final AdRequest request) {
		ready = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onReceiveAd(AdView.this);
				}
			}
		});
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	public void setAdListener(final AdListener adListener) {
		this.adListener = adListener;
	}
}
