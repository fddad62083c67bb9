/*
 * Offers two static helpers: a connectivity check through the platform ConnectivityManager, and a
 * mapping from a best distance to a rank number. The rank is computed locally rather than fetched.
 * It is a base value chosen by distance band plus a random offset from CommonTools.getRadomNum, so
 * repeated calls with the same distance can return different numbers.
 */
package com.alvonix.game.biubiuPig.assist;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.obvorio.anddev.utils.AndEnviroment;

/**
 * Ranking 管理类
 * 
 * 
 */
public class RankingTools {

	/**
	 * 是否联网
	 * 
	 * @return 当前网络是否可用
	 */
	public static boolean isNetworkConnected() {
		// AndEnviroment must already hold a context when this runs.
		ConnectivityManager connectivityManager = (ConnectivityManager) AndEnviroment
				.getInstance()
				.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The platform returns null when there is no active network, and that case is reported as
		// not connected.
		NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			return mNetworkInfo.isAvailable();
		}
		return false;
	}

	public static int getRanking(int distance_best) {
		int ranking = 0;
		// Bands are tested from the highest down with a strict greater-than, so a boundary value
		// falls into the band below; exactly 5000 takes the 4000 branch. Longer distances get
		// smaller rank numbers.
		if (distance_best > 5000) {
			ranking = CommonTools.getRadomNum(5) + 3;
		} else if (distance_best > 4000) {
			ranking = CommonTools.getRadomNum(100) + 100;
		} else if (distance_best > 3500) {
			ranking = CommonTools.getRadomNum(150) + 400;
		} else if (distance_best > 3000) {
			ranking = CommonTools.getRadomNum(150) + 600;
		} else if (distance_best > 2800) {
			ranking = CommonTools.getRadomNum(150) + 1000;
		} else if (distance_best > 2600) {
			ranking = CommonTools.getRadomNum(150) + 1300;
		} else if (distance_best > 2400) {
			ranking = CommonTools.getRadomNum(150) + 1600;
		} else if (distance_best > 2200) {
			ranking = CommonTools.getRadomNum(150) + 1900;
		} else if (distance_best > 2000) {
			// Example: 2100 fails every earlier test, matches here, and yields 2200 plus a random
			// offset.
			ranking = CommonTools.getRadomNum(150) + 2200;
		} else if (distance_best > 1800) {
			ranking = CommonTools.getRadomNum(150) + 2400;
		} else if (distance_best > 1600) {
			ranking = CommonTools.getRadomNum(150) + 2700;
		} else if (distance_best > 1400) {
			ranking = CommonTools.getRadomNum(150) + 3000;
		} else if (distance_best > 1200) {
			ranking = CommonTools.getRadomNum(150) + 3500;
		} else if (distance_best > 1000) {
			ranking = CommonTools.getRadomNum(150) + 3800;
		} else if (distance_best > 900) {
			ranking = CommonTools.getRadomNum(100) + 4300;
		} else if (distance_best > 800) {
			ranking = CommonTools.getRadomNum(100) + 4500;
		} else if (distance_best > 700) {
			ranking = CommonTools.getRadomNum(100) + 5000;
		} else if (distance_best > 600) {
			ranking = CommonTools.getRadomNum(100) + 5300;
		} else if (distance_best > 500) {
			ranking = CommonTools.getRadomNum(100) + 5600;
		} else if (distance_best > 400) {
			ranking = CommonTools.getRadomNum(100) + 6000;
		} else if (distance_best > 300) {
			ranking = CommonTools.getRadomNum(70) + 6500;
		} else if (distance_best > 200) {
			ranking = CommonTools.getRadomNum(70) + 7000;
		} else {
			// Every distance of 200 or less, including zero and negative values, lands here.
			ranking = CommonTools.getRadomNum(50) + 7200;
		}
		return ranking;
	}

}
