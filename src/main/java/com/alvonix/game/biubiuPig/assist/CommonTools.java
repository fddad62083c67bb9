/*
 * Static helpers for the game. They produce random numbers, build the ground layout by level,
 * shuffle the background image order, pick single digits out of a score for display, and check
 * whether a network is available. getRadomArray builds the ground in groups of five types, with
 * the chances taken from difficultyRatio. getBgOrder chains calls to getDisorderSequence.
 */
package com.alvonix.game.biubiuPig.assist;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Random;

import org.obvorio.anddev.utils.AndEnviroment;

/**
 * 
 * 共通支援类
 * 
 */
public class CommonTools {
	private static String logTag = "CommonTools";

	/**
	 * One row per level 1–10, with rows repeated in pairs. The columns hold the hard, normal, safe
	 * and consecutive chances. A roll r in 1..100 picks the first band where r > 100 minus the
	 * chance, checked from the consecutive column down to the hard one. For level 1: above 95
	 * gives consecutive, above 88 safe, above 73 normal, above 40 hard, and anything else flat
	 * ground.
	 */
	private static int[][] difficultyRatio = { { 60, 27, 12, 5 },// 1-10关
			{ 60, 27, 12, 5 }, { 65, 35, 17, 7 }, { 65, 35, 17, 7 },
			{ 70, 47, 26, 11 }, { 70, 47, 26, 11 }, { 74, 59, 35, 15 },
			{ 74, 59, 35, 15 }, { 78, 68, 41, 18 }, { 78, 68, 41, 18 } };

	/**
	 * 
	 * 得到1到max之间的随机数字
	 * 
	 * 
	 * @param max
	 * @return
	 */

	public static int getRadomNum(int max) {
		Random r = new Random();
		// nextInt(max) returns 0..max-1, so adding 1 gives 1..max; max must be positive or nextInt
		// throws.
		int ran = r.nextInt(max) + 1;
		return ran;
	}

	/**
	 * 
	 * 按关卡难度得到随机类型列表(每5个为一组)
	 * 
	 * @param length
	 * @return
	 */

	public static int[] getRadomArray(int length, int beforeType,
			GameData gameData) {

		// 玩家游戏等级
		int gameLevel = gameData.getLevel();

		// Levels above 10 reuse the last row. The level must be at least 1, or the row index
		// becomes negative.
		if (gameLevel > 10) {
			gameLevel = 10;
		}

		// 出现连续事件几率
		int consistenctRatio = difficultyRatio[gameLevel - 1][3];

		// 出现省事几率
		int safeRatio = difficultyRatio[gameLevel - 1][2];

		// 出现普通事件几率
		int normalRatio = difficultyRatio[gameLevel - 1][1];

		// 出现非难事件几率
		int hardRatio = difficultyRatio[gameLevel - 1][0];

		int[] rdarray = new int[length];
		Random r = new Random();

		// 前面加上开始背景
		if (beforeType == 0) {
			rdarray[0] = Constant.GROUND_TYPE_NORMAL;
			rdarray[1] = Constant.GROUND_TYPE_NORMAL;
			rdarray[2] = Constant.GROUND_TYPE_NORMAL;
			rdarray[3] = Constant.GROUND_TYPE_NORMAL;
			rdarray[4] = Constant.GROUND_TYPE_NORMAL;
		} else if (beforeType == Constant.GROUND_TYPE_HOLE_SMALL
				|| beforeType == Constant.GROUND_TYPE_HOLE_BIG_R
				|| beforeType == Constant.GROUND_TYPE_NORMAL) {
			// The first group uses only the consecutive and normal bands. At level 1, a roll above
			// 95 gives a big hole, 74–95 gives small holes, and anything else flat ground.
			int randomE = r.nextInt(100) + 1;
			if (randomE > (100 - consistenctRatio)) {// 连续图片
				rdarray[0] = Constant.GROUND_TYPE_NORMAL;
				rdarray[1] = Constant.GROUND_TYPE_HOLE_BIG_L;
				rdarray[2] = Constant.GROUND_TYPE_HOLE_BIG_M;
				rdarray[3] = Constant.GROUND_TYPE_HOLE_BIG_R;
				rdarray[4] = Constant.GROUND_TYPE_NORMAL;
			} else if (randomE > (100 - normalRatio)) {
				rdarray[0] = Constant.GROUND_TYPE_NORMAL;
				rdarray[1] = Constant.GROUND_TYPE_HOLE_SMALL;
				rdarray[2] = Constant.GROUND_TYPE_NORMAL;
				rdarray[3] = Constant.GROUND_TYPE_HOLE_SMALL;
				rdarray[4] = Constant.GROUND_TYPE_NORMAL;
			} else {
				rdarray[0] = Constant.GROUND_TYPE_NORMAL;
				rdarray[1] = Constant.GROUND_TYPE_NORMAL;
				rdarray[2] = Constant.GROUND_TYPE_NORMAL;
				rdarray[3] = Constant.GROUND_TYPE_NORMAL;
				rdarray[4] = Constant.GROUND_TYPE_NORMAL;
			}
		} else if (beforeType == Constant.GROUND_TYPE_HOLE_BIG_L
				|| beforeType == Constant.GROUND_TYPE_HOLE_BIG_M) {
			// After the left or middle of a big hole the group opens with its right part, like the
			// left-middle-right runs below.
			rdarray[0] = Constant.GROUND_TYPE_HOLE_BIG_R;
			rdarray[1] = Constant.GROUND_TYPE_NORMAL;
			rdarray[2] = Constant.GROUND_TYPE_NORMAL;
			rdarray[3] = Constant.GROUND_TYPE_NORMAL;
			rdarray[4] = Constant.GROUND_TYPE_NORMAL;
		}
		
		
		int ri = Constant.GROUND_GROUP_SIZE;
		// Group 0 is already filled, so this loop starts at group 1. Each pass writes five
		// entries, so length should be a multiple of the group size; any entries left at the end
		// stay 0.
		for (int i = 1; i < length / Constant.GROUND_GROUP_SIZE; i++) {

			// 连续变化事件
			int randomE = r.nextInt(100) + 1;
			if (randomE > (100 - consistenctRatio)) {// 连续图片
				rdarray[ri * i + 0] = Constant.GROUND_TYPE_HOLE_BIG_L;
				rdarray[ri * i + 1] = Constant.GROUND_TYPE_HOLE_BIG_M;
				rdarray[ri * i + 2] = Constant.GROUND_TYPE_HOLE_BIG_M;
				rdarray[ri * i + 3] = Constant.GROUND_TYPE_HOLE_BIG_R;
				rdarray[ri * i + 4] = Constant.GROUND_TYPE_NORMAL;
			} else if (randomE > (100 - safeRatio)) {// 省事模式
				rdarray[ri * i + 0] = Constant.GROUND_TYPE_NORMAL;
				rdarray[ri * i + 1] = Constant.GROUND_TYPE_HOLE_BIG_L;
				rdarray[ri * i + 2] = Constant.GROUND_TYPE_HOLE_BIG_M;
				rdarray[ri * i + 3] = Constant.GROUND_TYPE_HOLE_BIG_R;
				rdarray[ri * i + 4] = Constant.GROUND_TYPE_NORMAL;
			} else if (randomE > (100 - normalRatio)) {// 普通模式
				rdarray[ri * i + 0] = Constant.GROUND_TYPE_NORMAL;
				rdarray[ri * i + 1] = Constant.GROUND_TYPE_HOLE_SMALL;
				rdarray[ri * i + 2] = Constant.GROUND_TYPE_NORMAL;
				rdarray[ri * i + 3] = Constant.GROUND_TYPE_HOLE_SMALL;
				rdarray[ri * i + 4] = Constant.GROUND_TYPE_NORMAL;
			} else if (randomE > (100 - hardRatio)) {// 难模式
				rdarray[ri * i + 0] = Constant.GROUND_TYPE_HOLE_SMALL;
				rdarray[ri * i + 1] = Constant.GROUND_TYPE_NORMAL;
				rdarray[ri * i + 2] = Constant.GROUND_TYPE_HOLE_SMALL;
				rdarray[ri * i + 3] = Constant.GROUND_TYPE_NORMAL;
				rdarray[ri * i + 4] = Constant.GROUND_TYPE_NORMAL;
			} else {
				rdarray[ri * i + 0] = Constant.GROUND_TYPE_NORMAL;
				rdarray[ri * i + 1] = Constant.GROUND_TYPE_NORMAL;
				rdarray[ri * i + 2] = Constant.GROUND_TYPE_NORMAL;
				rdarray[ri * i + 3] = Constant.GROUND_TYPE_NORMAL;
				rdarray[ri * i + 4] = Constant.GROUND_TYPE_NORMAL;
			}
		}

		return rdarray;
	}

	/**
	 * 
	 * 获得出现乱序背景图array
	 * 
	 * @return
	 */
	public static int[] getBgOrder() {
		// Builds 50 entries as ten blocks, each a shuffle of 1..5. Each block is passed the last
		// value of the block before it, so the same image never shows twice across a block
		// boundary. For example, a block ending in 3 means the next block cannot start with 3.
		int[] result = new int[50];
		for (int j = 0; j < 10; j++) {
			// The first block gets 0, which never matches a value from 1..5, so it is accepted on
			// the first try.
			int[] stepSeq = getDisorderSequence(5, j == 0 ? 0
					: result[5 * j - 1]);
			for (int k = 0; k < stepSeq.length; k++) {
				result[k + 5 * j] = stepSeq[k];
			}
		}
		String resultStr = "";
		for (int step : result) {
			resultStr += step + "-";
		}
		Log.d(logTag, "getBgOrder: " + resultStr);
		return result;
	}

	/**
	 * 
	 * 生成随机序号
	 * 
	 * @param no
	 * @return
	 */
	public static int[] getDisorderSequence(int no, int lastEnd) {
		// Fills the array with 1..no and swaps each position with a random one. It calls itself
		// again whenever the first value equals lastEnd.
		int[] array = new int[no];
		for (int i = 0; i < no; i++) {
			array[i] = i + 1;
		}
		Random random = new Random();
		int temp = 0, randomNum = 0;
		for (int i = 0; i < no; i++) {
			randomNum = random.nextInt(no);
			temp = array[i];
			array[i] = array[randomNum];
			array[randomNum] = temp;
		}
		if (array[0] == lastEnd) {
			array = CommonTools.getDisorderSequence(no, lastEnd);
		}
		return array;

	}

	public static int getDigitFromScore(int score, int dight) {
		// 划分score的位数
		int n0 = score / 100000;

		int n1 = (score - n0 * 100000) / 10000;

		int n2 = (score - n0 * 100000 - n1 * 10000) / 1000;

		int n3 = (score - n0 * 100000 - n1 * 10000 - n2 * 1000) / 100;

		int n4 = (score - n0 * 100000 - n1 * 10000 - n2 * 1000 - n3 * 100) / 10;

		int n5 = score % 10;

		// A position above the score's highest digit returns -1, so callers can leave out leading
		// zeros. For 4072, position 1 gives -1 and position 3 gives 0; units always return a
		// digit.
		if ((dight == 0 && score < 100000)
				|| (dight == 1 && score < 10000)
				|| (dight == 2 && score < 1000)
				|| (dight == 3 && score < 100)
				|| (dight == 4 && score < 10)) {
			return -1;
		}

		switch (dight) {
		case 0:

			return n0;
		case 1:

			return n1;
		case 2:
			return n2;
		case 3:
			return n3;
		case 4:
			return n4;
		case 5:
			return n5;
		}
		// A position outside 0..5 falls through to 0.
		return 0;
	}

	/**
	 * 检查网络连接
	 * 
	 * @return 是否可以连接网络(如果为true,可以连接)
	 */
	public static boolean isNetworkConnected() {
		ConnectivityManager conManager = (ConnectivityManager) AndEnviroment
				.getInstance().getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives null, which is reported as false; otherwise the result is
		// whether that network is available.
		NetworkInfo network = conManager.getActiveNetworkInfo();
		if (network != null) {
			return network.isAvailable();
		}
		return false;
	}
}
