/*
 * Holds the game's shared tuning values, status and state codes, shop item ids and preference keys
 * as static fields, several of them changed at run time. The scroll, ground and distance speeds
 * are all derived from BG_FIRST_SPEED: init() resets them to the starting speed, and
 * addGameSpeed() raises them step by step up to a cap. loadParam() copies saved settings and
 * purchased item levels from DataKeeper's SharedPreferences into the sound, music, ad and vote
 * flags and the three prop durations. It must run before any code that reads those fields, such as
 * GameAd's constructor.
 */
package com.alvonix.game.biubiuPig.assist;

import android.content.SharedPreferences;

import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

public class Constant {

	private static String logTag = "Constant";

	public static int SCREEN_WIDTH = 800;

	public static int SCREEN_HEIGHT = 480;

	/**
	 * Character kind codes 0 to 3; GameData starts its next kind at CHARACTER_KIND_NORMAL.
	 */
	public final static int CHARACTER_KIND_NORMAL = 0;
	public final static int CHARACTER_KIND_FLY = 1;
	public final static int CHARACTER_KIND_MAGNET = 2;
	public final static int CHARACTER_KIND_SMALL = 3;

	public static float GAME_FRAME = 0.1f;

	public static int FPS = 25;

	/**
	 * 游戏前景滚动速度
	 */
	public static float BG_FIRST_SPEED = 0.8f;

	/**
	 * 游戏后景滚动速度
	 */
	public static float BG_SECOND_SPEED = 3 * BG_FIRST_SPEED;

	/**
	 * 背景滚动图初始速度
	 */
	public static float BG_FIRST_SPEED_INIT = 1f;

	/**
	 * 游戏状态：正常状态
	 */
	public static int GAME_STATUS_NORAML = 0;

	/**
	 * 游戏状态：进入游戏准备开始
	 */
	public static int GAME_STATUS_READY_START = 1;

	/**
	 * 游戏状态：进入游戏结束准备
	 */
	public static int GAME_STATUS_READY_OVER = 2;

	/**
	 * 游戏状态：游戏完全结束
	 */
	public static int GAME_STATUS_OVER = 3;

	/**
	 * 游戏状态：游戏暂停
	 */
	public static int GAME_STATUS_PAUSE = 4;

	/**
	 * 游戏重生准备
	 */
	public static int GAME_STATUS_READY_REBIRTH = 5;

	/**
	 * 游戏重生
	 */
	public static int GAME_STATUS_REBIRTH = 6;

	/**
	 * Character state codes; within this class only their distinctness matters, and GameData
	 * starts each game at CHARACTER_STATE_ON_GROUND.
	 */
	public static final int CHARACTER_STATE_ON_GROUND = 100;
	public static final int CHARACTER_STATE_ONE_JUMP_UP = 210;
	public static final int CHARACTER_STATE_ONE_JUMP_DOWN = 220;
	public static final int CHARACTER_STATE_SECOND_JUMP_UP = 310;
	public static final int CHARACTER_STATE_SECOND_JUMP_DOWN = 330;
	public static final int CHARACTER_STATE_FLY_UP = 510;
	public static final int CHARACTER_STATE_FLY_DOWN = 520;

	public static final int CHARACTER_STATE_DROP_STOP = 410;
	public static final int CHARACTER_STATE_DROP_DOWN = 420;

	/**
	 * Fixed ground sizing values; nothing in this class reads them.
	 */
	public static final int GROUND_ARRAY_SIZE = 100;
	public static final int GROUND_GROUP_SIZE = 5;

	/**
	 * 普通地块
	 */
	public static final int GROUND_TYPE_NORMAL = 1;
	/**
	 * 小洞地块
	 */
	public static final int GROUND_TYPE_HOLE_SMALL = 2;

	/**
	 * Three consecutive type codes 3 to 5, following GROUND_TYPE_NORMAL 1 and
	 * GROUND_TYPE_HOLE_SMALL 2.
	 */
	public static final int GROUND_TYPE_HOLE_BIG_L = 3;
	public static final int GROUND_TYPE_HOLE_BIG_M = 4;
	public static final int GROUND_TYPE_HOLE_BIG_R = 5;

	/**
	 * 金币所占地块数
	 */
	public static final int GROUND_NUMBER_IN_COINS = 8;

	/**
	 * 单局最大金币数
	 */
	public static final int COIN_MAX_COUNT = 100;

	/**
	 * 地层移动步长
	 */
	public static float GROUND_SPEED = 16 * BG_FIRST_SPEED;

	/**
	 * 距离累加步长
	 */
	public static float DISTANCE_ADD = BG_FIRST_SPEED / 2;

	/**
	 * 道具持续时间,FLY
	 */
	public static int PROPS_KEEPTIME_FLY;

	/**
	 * 道具持续时间，MAGNET
	 */
	public static int PROPS_KEEPTIME_MAGNET;

	/**
	 * 道具持续时间，SMALL
	 */
	public static int PROPS_KEEPTIME_SMALL;
	
	/**
	 * 道具持续时间初始值
	 */
	public static int PROPS_KEEPTIME_FLY_INIT = 100;
	
	/**
	 * 道具持续时间初始值
	 */
	public static int PROPS_KEEPTIME_MAGNET_INIT = 100;
	
	/**
	 * 道具持续时间初始值
	 */
	public static int PROPS_KEEPTIME_SMALL_INIT = 100;

	/**
	 * 能量瓶初始值
	 */
	public static final int ENERGY_INIT = 100;
	/**
	 * 能量加注步长
	 */
	public static final float ENERGY_STEP_ADD = 0.2f;
	/**
	 * 能量消耗步长
	 */
	public static final float ENERGY_STEP_REDUCE = 1.5f;

	/**
	 * 控制游戏中的声音
	 */
	public static boolean ENABLE_SOUND;

	/**
	 * 控制游戏中的音乐
	 */
	public static boolean ENABLE_MUSIC;

	/**
	 * Ad 的 Handle值
	 */
	public static final int MSG_AD = 1;
	/**
	 * 不在显示 Ad 的 Handle 值
	 */
	public static final int MSG_NOAD = 2;
	/**
	 * ScoreLoop Submit 的 Handle值
	 */
	public static final int MSG_SCORELOOP_SUBMIT = 3;
	/**
	 * refreshAdView 的 Handle 值
	 */
	public static final int MSG_REFRESH_AD = 4;

	/**
	 * loadParam reads both switches with a default of true, so with no saved value sound and music
	 * start on.
	 */
	public final static String KEY_ENABLE_SOUND = "enable_sound";
	public final static String KEY_ENABLE_MUSIC = "enable_music";

	/**
	 * loadParam does not read these keys; they only fix the preference names.
	 */
	public final static String KEY_HIGHSCORE = "high_score";
	public final static String KEY_RUN_COUNT = "run_count";
	public final static String KEY_COIN_COUNT = "coin_count";

	/**
	 * 用户是否评价
	 */
	public final static String KEY_VOTED = "has_voted";

	/**
	 * 获得金币
	 */
	public final static int KEY_GOODS_ID_CONVERT_COIN = 400;

	/**
	 * GoodsId 去除广告
	 */
	public final static int KEY_GOODS_ID_NOAD = 310;

	/**
	 * GoodsId 去除广告(已购买)
	 */
	public final static int KEY_GOODS_ID_NOAD_PURCHASED = 320;

	/**
	 * GoodsId fly level1
	 */
	public final static int KEY_GOODS_ID_FLY1 = 211;

	/**
	 * GoodsId fly level2
	 */
	public final static int KEY_GOODS_ID_FLY2 = 212;

	/**
	 * GoodsId fly level3
	 */
	public final static int KEY_GOODS_ID_FLY3 = 213;

	/**
	 * GoodsId fly level4
	 */
	public final static int KEY_GOODS_ID_FLY4 = 214;

	/**
	 * GoodsId magnet level1
	 */
	public final static int KEY_GOODS_ID_MAGNET1 = 221;

	/**
	 * GoodsId magnet level2
	 */
	public final static int KEY_GOODS_ID_MAGNET2 = 222;

	/**
	 * GoodsId magnet level3
	 */
	public final static int KEY_GOODS_ID_MAGNET3 = 223;

	/**
	 * GoodsId magnet level4
	 */
	public final static int KEY_GOODS_ID_MAGNET4 = 224;

	/**
	 * GoodsId small level1
	 */
	public final static int KEY_GOODS_ID_SMALL1 = 231;

	/**
	 * GoodsId small level2
	 */
	public final static int KEY_GOODS_ID_SMALL2 = 232;

	/**
	 * GoodsId small level3
	 */
	public final static int KEY_GOODS_ID_SMALL3 = 233;

	/**
	 * GoodsId small level4
	 */
	public final static int KEY_GOODS_ID_SMALL4 = 234;

	/**
	 * 能量瓶购买数
	 */
	public final static String KEY_GOODS_COUNT_ENERGYBOTTLE = "goodsCount_energyBottle";

	/**
	 * 风车持续等级
	 */
	public final static String KEY_GOODS_LEVEL_FLY = "goodsLevel_fly";

	/**
	 * 磁铁持续等级
	 */
	public final static String KEY_GOODS_LEVEL_MAGNET = "goodsLevel_magnet";

	/**
	 * 减速持续等级
	 */
	public final static String KEY_GOODS_LEVEL_SMALL = "goodsLevel_small";

	/**
	 * 能量瓶对应的GoodsId
	 */
	public final static int KEY_GOODS_ID_ENERGYBOTTLE = 100;

	/**
	 * 去除广告
	 */
	public final static String KEY_GOODS_FLAG_NOAD = "goodsFlag_noAd";

	/**
	 * 是否去除广告
	 */
	public static boolean FLAG_REMOVE_AD = false;
	
	/**
	 * 是否评论
	 */
	public static boolean FLAG_VOTE = false;

	/**
	 * 增加游戏速度
	 */
	public static float addGameSpeed() {
		// Each call adds a fifth of the starting speed. For example, after init() 1.0 becomes 1.2,
		// which gives BG_SECOND_SPEED 3.6, GROUND_SPEED 19.2 and DISTANCE_ADD 0.6.
		float tempBG_FIRST_SPEED = Constant.BG_FIRST_SPEED
				+ Constant.BG_FIRST_SPEED_INIT * 0.2f;
		// A step that would pass twice the starting speed is dropped and all four speeds stay as
		// they are, so repeated calls stop growing near 2.0.
		if (tempBG_FIRST_SPEED > Constant.BG_FIRST_SPEED_INIT * 2) {
		} else {
			// The dependent speeds are recomputed with the same factors as the field initializers
			// and init(), which keeps all four in step.
			Constant.BG_FIRST_SPEED = tempBG_FIRST_SPEED;
			Constant.BG_SECOND_SPEED = 3 * Constant.BG_FIRST_SPEED;
			Constant.GROUND_SPEED = 16 * Constant.BG_FIRST_SPEED;
			Constant.DISTANCE_ADD = Constant.BG_FIRST_SPEED / 2;
		}

		// Returns the current speed whether or not it changed, so a capped call looks the same to
		// the caller as a successful one.
		return Constant.BG_FIRST_SPEED;
	}

	/**
	 * 改成初始值
	 */
	public static void init() {
		// Resets to BG_FIRST_SPEED_INIT (1.0), not the 0.8 the field holds at class load, so
		// speeds after init() differ from those before it: GROUND_SPEED becomes 16.0 instead of
		// 12.8.
		Constant.BG_FIRST_SPEED = Constant.BG_FIRST_SPEED_INIT;
		Constant.BG_SECOND_SPEED = 3 * Constant.BG_FIRST_SPEED;
		Constant.GROUND_SPEED = 16 * Constant.BG_FIRST_SPEED;
		Constant.DISTANCE_ADD = Constant.BG_FIRST_SPEED / 2;
	}

	public static void loadParam() {
		// DataKeeper's preferences must be ready; a null pre would throw here before any field is
		// set.
		SharedPreferences pre = DataKeeper.getInstance().pre;

		// Settings
		ENABLE_SOUND = pre.getBoolean(Constant.KEY_ENABLE_SOUND, true);
		ENABLE_MUSIC = pre.getBoolean(Constant.KEY_ENABLE_MUSIC, true);

		// Goods
		int levle_fly = pre.getInt(Constant.KEY_GOODS_LEVEL_FLY, 0);
		int levle_magnet = pre.getInt(Constant.KEY_GOODS_LEVEL_MAGNET, 0);
		int levle_small = pre.getInt(Constant.KEY_GOODS_LEVEL_SMALL, 0);

		// Levels 1 to 3 lengthen the fly duration by 20%, 50% or 80% of the base, cast down to
		// int, while 0 or any other stored value keeps the base. Example: level 2 gives 100 + 50 =
		// 150.
		switch (levle_fly) {
		case 1:
			PROPS_KEEPTIME_FLY = (int) (PROPS_KEEPTIME_FLY_INIT + PROPS_KEEPTIME_FLY_INIT * 0.2f);
			break;

		case 2:
			PROPS_KEEPTIME_FLY = (int) (PROPS_KEEPTIME_FLY_INIT + PROPS_KEEPTIME_FLY_INIT * 0.5f);
			break;

		case 3:
			PROPS_KEEPTIME_FLY = (int) (PROPS_KEEPTIME_FLY_INIT + PROPS_KEEPTIME_FLY_INIT * 0.8f);
			break;

		default:
			PROPS_KEEPTIME_FLY = PROPS_KEEPTIME_FLY_INIT;
			break;
		}

		// Magnet duration grows with the same percentages as fly.
		switch (levle_magnet) {
		case 1:
			PROPS_KEEPTIME_MAGNET = (int) (PROPS_KEEPTIME_MAGNET_INIT + PROPS_KEEPTIME_MAGNET_INIT * 0.2f);
			break;

		case 2:
			PROPS_KEEPTIME_MAGNET = (int) (PROPS_KEEPTIME_MAGNET_INIT + PROPS_KEEPTIME_MAGNET_INIT * 0.5f);
			break;

		case 3:
			PROPS_KEEPTIME_MAGNET = (int) (PROPS_KEEPTIME_MAGNET_INIT + PROPS_KEEPTIME_MAGNET_INIT * 0.8f);
			break;

		default:
			PROPS_KEEPTIME_MAGNET = PROPS_KEEPTIME_MAGNET_INIT;
			break;
		}

		// Unlike fly and magnet, this duration shrinks with level, by 20%, 40% or 60%; for
		// example, level 2 gives 100 − 40 = 60.
		switch (levle_small) {
		case 1:
			PROPS_KEEPTIME_SMALL = (int) (PROPS_KEEPTIME_SMALL_INIT - PROPS_KEEPTIME_SMALL_INIT * 0.2f);
			break;

		case 2:
			PROPS_KEEPTIME_SMALL = (int) (PROPS_KEEPTIME_SMALL_INIT - PROPS_KEEPTIME_SMALL_INIT * 0.4f);
			break;

		case 3:
			PROPS_KEEPTIME_SMALL = (int) (PROPS_KEEPTIME_SMALL_INIT - PROPS_KEEPTIME_SMALL_INIT * 0.6f);
			break;

		default:
			PROPS_KEEPTIME_SMALL = PROPS_KEEPTIME_SMALL_INIT;
			break;
		}

		// 去除广告
		FLAG_REMOVE_AD = pre.getBoolean(Constant.KEY_GOODS_FLAG_NOAD, false);
		// 是否评论
		FLAG_VOTE = pre.getBoolean(Constant.KEY_VOTED, false);
	}

}
