// Stand-in for the ChartBoost SDK (an ad service, not rebuilt): nothing is fetched or shown.
package com.chartboost.sdk;

import android.content.Context;

/** One shared instance; an interstitial the delegate lets through is only counted. */
public class ChartBoost {
	private static ChartBoost sharedChartBoost;

	private ChartBoostDelegate delegate;
	private String appId;
	private String appSignature;
	private boolean installed;
	private int interstitialsShown;

	public static synchronized ChartBoost getSharedChartBoost(final Context context) {
		if (sharedChartBoost == null) {
			sharedChartBoost = new ChartBoost();
		}
		return sharedChartBoost;
	}

	public void setDelegate(final ChartBoostDelegate delegate) {
		this.delegate = delegate;
	}

	public void setAppId(final String appId) {
		this.appId = appId;
	}

	public void setAppSignature(final String appSignature) {
		this.appSignature = appSignature;
	}

	public void install() {
		installed = true;
	}

	/**
	 * Only counts the show; the ChartBoost SDK also calls the delegate's dismiss and close
	 * callbacks, which never happen here.
	 */
	public void showInterstitial() {
		if (delegate == null || (delegate.shouldRequestInterstitial() && delegate.shouldDisplayInterstitial(null))) {
			interstitialsShown++;
		}
	}

	public int getInterstitialsShown() {
		return interstitialsShown;
	}
}
