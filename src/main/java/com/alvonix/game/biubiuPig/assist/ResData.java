/*
 * Loads every texture region, font, music and sound the game draws or plays into one shared
 * holder, so scenes read ready-made assets from public fields instead of loading their own.
 * Callers obtain the single object through getInstance and must call initData before reading any
 * field, because every field stays null until that method assigns it. initData hands each asset
 * name and size to AndResourceLoader and keeps the result. No method here frees or reloads assets,
 * and calling initData again replaces each field with a freshly loaded object.
 */
package com.alvonix.game.biubiuPig.assist;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.obvorio.anddev.utils.AndMusic;
import org.obvorio.anddev.utils.AndResourceLoader;
import org.obvorio.anddev.utils.AndSound;

/**
 * Holds assets as public, non-final fields, so any caller can read or overwrite them directly.
 */
public class ResData {

	/**
	 * Created on the first getInstance call and kept for the life of the class, so all callers
	 * share one set of assets.
	 */
	private static ResData instance = null;

	// images
	public TextureRegion tr_logoCompany;
	
	/**
	 * Menu assets; the four backgrounds and the title are plain regions, while the menu buttons
	 * are tiled regions.
	 */
	public TextureRegion tr_menuBg1;
	public TextureRegion tr_menuBg2;
	public TextureRegion tr_menuBg3;
	public TextureRegion tr_menuBg4;
	public TextureRegion tr_menuTitle;
	public TiledTextureRegion tr_menuStart;
	public TiledTextureRegion tr_menuScore;
	public TiledTextureRegion tr_menuHelp;
	public TiledTextureRegion tr_menuSetting;
	public TiledTextureRegion tr_menuAbout;
	/**
	 * Sound and music toggles are the only menu images loaded with a 2 by 1 tile pair, giving them
	 * two cells instead of one.
	 */
	public TiledTextureRegion tr_switchSound;
	public TiledTextureRegion tr_switchMusic;
	public TextureRegion tr_menuSettingVBar;
	public TiledTextureRegion tr_menuStore;
	public TiledTextureRegion tr_menuMoreContent;
	public TextureRegion tr_menuMoreContentVBar;
	public TiledTextureRegion tr_menuStar;
	public TextureRegion tr_menuMeteor;
	public TiledTextureRegion tr_menuGift;

	/**
	 * About-screen backdrop and its four buttons, all loaded as plain single-image regions.
	 */
	public TextureRegion tr_about_bg;
	public TextureRegion tr_about_button_vote;
	public TextureRegion tr_about_button_more;
	public TextureRegion tr_about_button_contact;
	public TextureRegion tr_about_button_close;
	
	/**
	 * Background art comes in five numbered sets, each with a first and a second layer; the two
	 * layers of one set are separate fields and are loaded one after the other.
	 */
	public TextureRegion tr_bg_firstLayer_1;
	public TextureRegion tr_bg_secondLayer_1;
	public TextureRegion tr_bg_firstLayer_2;
	public TextureRegion tr_bg_secondLayer_2;
	public TextureRegion tr_bg_firstLayer_3;
	public TextureRegion tr_bg_secondLayer_3;
	public TextureRegion tr_bg_firstLayer_4;
	public TextureRegion tr_bg_secondLayer_4;
	public TextureRegion tr_bg_firstLayer_5;
	public TextureRegion tr_bg_secondLayer_5;
	/**
	 * Ground pieces; the big ground is split into left, middle and right pieces, each its own
	 * tiled region.
	 */
	public TiledTextureRegion tr_ground_normal;
	public TiledTextureRegion tr_ground_small;
	public TiledTextureRegion tr_ground_big_left;
	public TiledTextureRegion tr_ground_big_middle;
	public TiledTextureRegion tr_ground_big_right;
	public TextureRegion tr_speedInfo;
	public TiledTextureRegion tr_pig;
	public TiledTextureRegion tr_smoke;
	public TiledTextureRegion tr_effect;
	public TiledTextureRegion tr_star;
	public TiledTextureRegion tr_coin;
	public TiledTextureRegion tr_coinExplode;
	public TiledTextureRegion tr_prop;
	public TiledTextureRegion tr_skillShow;
	public TiledTextureRegion tr_missile;
	public TiledTextureRegion tr_missileAlert;
	public TextureRegion tr_trap;
	public TiledTextureRegion tr_trapAlert;
	public TiledTextureRegion tr_crasher;
	public TiledTextureRegion tr_crasher_smoke;
	public TextureRegion tr_energy_bar1;
	public TextureRegion tr_energy_bar2;
	public TiledTextureRegion tr_energy_face;
	/**
	 * Digit strip for the in-game counters, loaded with a 10 by 2 tile pair.
	 */
	public TiledTextureRegion tr_number1;
	public TextureRegion tr_energyBottle;
	public TextureRegion tr_energyBottleBg;
	public TextureRegion tr_energyBottleEffect1;
	public TextureRegion tr_energyBottleEffect2;
	public TextureRegion tr_pause_button;
	public TextureRegion tr_newRecord;
	public TextureRegion tr_pauseResume;
	public TextureRegion tr_pauseNew;
	public TextureRegion tr_pauseBack;
	/**
	 * Gamble and wager screen assets; only the lit-up wager light is tiled, and the rest are plain
	 * regions.
	 */
	public TextureRegion tr_intoGamble;
	public TextureRegion tr_wagerAdd;
	public TextureRegion tr_wagerDecrease;
	public TextureRegion tr_wagerConfirm;
	public TextureRegion tr_wagerBg;
	public TextureRegion tr_wagerLight;
	public TiledTextureRegion tr_wagerLightOn;
	public TextureRegion tr_wagerNumBg;
	public TextureRegion tr_pokerBack;
	/**
	 * Six card faces plus one shared back, each loaded as a separate 128 by 256 region rather than
	 * as tiles of one sheet.
	 */
	public TextureRegion tr_poker1;
	public TextureRegion tr_poker2;
	public TextureRegion tr_poker3;
	public TextureRegion tr_poker4;
	public TextureRegion tr_poker5;
	public TextureRegion tr_poker6;
	public TiledTextureRegion tr_pokerStar;
	
	/**
	 * Rank widgets shown on the game-over screen; their asset names carry the gameover_ prefix.
	 */
	public TextureRegion tr_rank_button;
	public TextureRegion tr_rank_progress1;
	public TextureRegion tr_rank_progress2;
	
	public TextureRegion tr_gameoverTitle;
	public TextureRegion tr_gameoverNewRecord;
	public TextureRegion tr_gameoverBg;
	public TextureRegion tr_gameoverDistance;
	public TextureRegion tr_gameoverCoin;
	public TextureRegion tr_gameoverWallet;
	
	public TiledTextureRegion tr_readyToStart;
	
	/**
	 * Store assets; the buy, back and item images are tiled, while the title, background and
	 * dialog are plain.
	 */
	public TextureRegion tr_store_title;
	public TextureRegion tr_store_bg;
	public TiledTextureRegion tr_store_back;
	public TiledTextureRegion tr_store_buy;
	public TextureRegion tr_store_dialog;
	public TiledTextureRegion tr_store_energyBottle;
	public TiledTextureRegion tr_store_fly;
	public TiledTextureRegion tr_store_magnet;
	public TiledTextureRegion tr_store_small;
	public TiledTextureRegion tr_store_ad;
	public TiledTextureRegion tr_store_coin;
	public TiledTextureRegion tr_store_icon;
	
	/**
	 * Tutorial assets: four tip pages plus buttons to try, skip or go on to the game.
	 */
	public TextureRegion tr_train_try;
	public TextureRegion tr_train_toGame;
	public TextureRegion tr_train_tip1;
	public TextureRegion tr_train_tip2;
	public TextureRegion tr_train_tip3;
	public TextureRegion tr_train_tip4;
	public TextureRegion tr_train_skip;
	public TextureRegion tr_train_title;
	
	/**
	 * Rating prompt backdrop and its two buttons.
	 */
	public TextureRegion tr_vote_bg;
	public TextureRegion tr_button_rating;
	public TextureRegion tr_button_later;
	
	/**
	 * Number fonts drawn from images; the three tiled fonts share an 11 by 1 tile pair, and the
	 * empty one is a plain region.
	 */
	public TextureRegion tr_font_empty;
	public TiledTextureRegion tr_font1;
	public TiledTextureRegion tr_font2;
	public TiledTextureRegion tr_font3;
	
	// fonts
	public Font font1;
	/**
	 * Both fonts are built from the same NeonFont asset and differ only in the size argument, 30
	 * against 20.
	 */
	public Font font2;
	
	// sounds
	public AndMusic sound_gameBG;
	/**
	 * Assets typed AndMusic are loaded through getMusic and those typed AndSound through getSound;
	 * this field type must match the loader method used in initData.
	 */
	public AndSound sound_coin;
	public AndSound sound_readyGo;
	public AndMusic sound_menuBG;
	public AndMusic sound_missileAlarm;
	public AndSound sound_obstacle;
	public AndSound sound_props;
	public AndSound sound_jump;
	public AndSound sound_death;
	public AndSound sound_cow;
	public AndSound sound_poker;
	public AndSound sound_buttonClick;
	public AndSound sound_energyBottle;
	
	public AndSound sound_newRecord;
	/**
	 * get instance
	 */
	public static synchronized ResData getInstance() {
		// The check and the assignment run under the class lock because the method is
		// synchronized, so two threads cannot each build a holder. The returned object has no
		// assets until initData has run.
		if (instance == null) {
			instance = new ResData();
		}
		return instance;
	}

	/**
	 * Private so that getInstance is the only way to obtain the holder. The constructor loads
	 * nothing; loading waits for initData.
	 */
	private ResData() {
		super();
	}

	/**
	 * Assigns every field in turn; a loader failure on any line leaves the later fields null.
	 * Every texture width and height passed here is a power of two, such as 2048 by 1024 or 128 by
	 * 16, and new images should keep to that pattern.
	 */
	public void initData() {

		// The single-name overload returns a plain TextureRegion; the overload with two trailing
		// ints returns the TiledTextureRegion that the tiled fields need.
		tr_logoCompany = AndResourceLoader.getTexture_dat(1024, 512,
				"logo_company");

		// The four menu backgrounds differ in size; the second one is only 128 pixels tall while
		// the others are 1024.
		tr_menuBg1 = AndResourceLoader.getTexture_dat(1024, 1024, "menu_bg1");
		tr_menuBg2 = AndResourceLoader.getTexture_dat(1024, 128, "menu_bg2");
		tr_menuBg3 = AndResourceLoader.getTexture_dat(1024, 1024, "menu_bg3");
		tr_menuBg4 = AndResourceLoader.getTexture_dat(1024, 1024, "menu_bg4");
		tr_menuTitle = AndResourceLoader
				.getTexture_dat(1024, 256, "menu_title");
		tr_menuStart = AndResourceLoader.getTexture_dat(512, 128, "menu_start",1,1);
		tr_menuScore = AndResourceLoader.getTexture_dat(128, 64, "menu_score",1,1);
		tr_menuHelp = AndResourceLoader.getTexture_dat(128, 128, "menu_help",1,1);
		tr_menuSetting = AndResourceLoader.getTexture_dat(256, 128, "menu_setting",1,1);
		tr_menuAbout = AndResourceLoader.getTexture_dat(128, 128, "menu_about",1,1);
		// These two share one size and one tile pair, so their two cells line up with each other.
		tr_switchSound = AndResourceLoader.getTexture_dat(256, 128,"switch_sound", 2, 1);
		tr_switchMusic = AndResourceLoader.getTexture_dat(256, 128,"switch_music", 2, 1);
		tr_menuSettingVBar = AndResourceLoader.getTexture_dat(128, 512,"menu_setting_vbar");
		tr_menuStore = AndResourceLoader.getTexture_dat(128, 128, "menu_store",1,1);
		tr_menuMoreContent = AndResourceLoader.getTexture_dat(256, 128, "menu_more_content",2,1);
		tr_menuMoreContentVBar = AndResourceLoader.getTexture_dat(128, 512,"menu_setting_vbar");
		// The menu star strip is loaded with a 9 by 1 tile pair, the widest pair in the menu
		// group.
		tr_menuStar = AndResourceLoader.getTexture_dat(512, 32, "menu_star",9,1);
		tr_menuMeteor = AndResourceLoader.getTexture_dat(128, 32, "menu_meteor");
		tr_menuGift = AndResourceLoader.getTexture_dat(64, 64, "menu_gift",1,1);

		tr_about_bg = AndResourceLoader.getTexture_dat(1024, 512, "about_bg");
		tr_about_button_vote = AndResourceLoader.getTexture_dat(256,128, "about_button_vote");
		tr_about_button_more = AndResourceLoader.getTexture_dat(256,128, "about_button_more");
		tr_about_button_contact = AndResourceLoader.getTexture_dat(256,128, "about_button_contact");
		tr_about_button_close = AndResourceLoader.getTexture_dat(64,64, "about_button_close");
		
		// All ten layer images use the same 2048 by 1024 size; asset names follow bg_first and
		// bg_second plus the set number, 1 through 5.
		tr_bg_firstLayer_1 = AndResourceLoader.getTexture_dat(2048, 1024, "bg_first1");
		tr_bg_secondLayer_1 = AndResourceLoader
				.getTexture_dat(2048, 1024, "bg_second1");
		tr_bg_firstLayer_2 = AndResourceLoader.getTexture_dat(2048, 1024,
				"bg_first2");
		tr_bg_secondLayer_2 = AndResourceLoader.getTexture_dat(2048, 1024,
				"bg_second2");
		tr_bg_firstLayer_3 = AndResourceLoader.getTexture_dat(2048, 1024,
				"bg_first3");
		tr_bg_secondLayer_3 = AndResourceLoader.getTexture_dat(2048, 1024,
				"bg_second3");
		tr_bg_firstLayer_4 = AndResourceLoader.getTexture_dat(2048, 1024,
				"bg_first4");
		tr_bg_secondLayer_4 = AndResourceLoader.getTexture_dat(2048, 1024,
				"bg_second4");
		tr_bg_firstLayer_5 = AndResourceLoader.getTexture_dat(2048, 1024,
				"bg_first5");
		tr_bg_secondLayer_5 = AndResourceLoader.getTexture_dat(2048, 1024,
				"bg_second5");
		// All five ground pieces share a 256 by 1024 size and a 1 by 5 tile pair, so one ground
		// piece can replace another without changing its grid.
		tr_ground_normal = AndResourceLoader.getTexture_dat(256, 1024,
				"ground_normal", 1, 5);
		tr_ground_small = AndResourceLoader.getTexture_dat(256, 1024,
				"ground_small", 1, 5);
		tr_ground_big_left = AndResourceLoader.getTexture_dat(256, 1024,
				"ground_big_left", 1, 5);
		tr_ground_big_middle = AndResourceLoader.getTexture_dat(256, 1024,
				"ground_big_middle", 1, 5);
		tr_ground_big_right = AndResourceLoader.getTexture_dat(256, 1024,
				"ground_big_right", 1, 5);
		tr_speedInfo = AndResourceLoader.getTexture_dat(256, 128,
				"speedup");
		// The pig sheet uses a 4 by 3 tile pair, giving twelve cells, the most of any sheet here
		// apart from the digit strip's twenty.
		tr_pig = AndResourceLoader.getTexture_dat(512, 512, "pig_normal", 4, 3);
		tr_smoke = AndResourceLoader.getTexture_dat(512, 256,
				"pig_smoke", 5, 2);
		tr_effect = AndResourceLoader.getTexture_dat(512, 256,
				"pig_effect", 3, 1);
		tr_star = AndResourceLoader.getTexture_dat(512, 128,
				"pig_star", 3, 1);
		tr_coin = AndResourceLoader.getTexture_dat(32, 32,
				"coin", 1, 1);
		tr_coinExplode = AndResourceLoader.getTexture_dat(512, 256,
				"coin_explode",3, 1);
		tr_prop = AndResourceLoader.getTexture_dat(256, 64, "props",
				3, 1);
		// The skill display uses a 1 by 3 tile pair, ordering its three cells the other way from
		// the 3 by 1 sheets around it.
		tr_skillShow = AndResourceLoader.getTexture_dat(1024, 256,
				"skillShow",1, 3);
		// The missile field loads the asset named eagle, and the crasher field below loads cow, so
		// the field name and the asset name differ.
		tr_missile = AndResourceLoader.getTexture_dat(1024, 256, "eagle", 3,
				1);
		tr_missileAlert = AndResourceLoader.getTexture_dat(256, 128,
				"missile_alert", 2, 1);
		tr_trap = AndResourceLoader.getTexture_dat(128, 128,
				"trap");
		tr_trapAlert = AndResourceLoader.getTexture_dat(256, 128,
				"trap_alert", 2, 1);
		tr_crasher = AndResourceLoader.getTexture_dat(512, 128, "cow", 4, 1);
		tr_crasher_smoke = AndResourceLoader.getTexture_dat(512, 128,
				"cow_smoke", 3, 1);
		tr_energy_bar1 = AndResourceLoader.getTexture_dat(512, 128,
				"energy_bar1");
		tr_energy_bar2 = AndResourceLoader.getTexture_dat(256, 64, "energy_bar2");
		tr_energy_face = AndResourceLoader.getTexture_dat(512, 128,
				"energy_face", 5, 1);
		// A 10 by 2 tile pair gives twenty cells on a 256 by 64 sheet.
		tr_number1 = AndResourceLoader.getTexture_dat(256, 64,
				"number1", 10, 2);
		tr_energyBottle = AndResourceLoader.getTexture_dat(128, 128,"energy_bottle");
		tr_energyBottleBg = AndResourceLoader.getTexture_dat(128, 128,"energy_bottle_bg");
		tr_energyBottleEffect1 = AndResourceLoader.getTexture_dat(128, 128,"energy_bottle_effect1");
		tr_energyBottleEffect2 = AndResourceLoader.getTexture_dat(128, 128,"energy_bottle_effect2");
		tr_pause_button = AndResourceLoader.getTexture_dat(64, 64, "pause_button");
		tr_newRecord = AndResourceLoader.getTexture_dat(512, 128, "new_record");
		tr_pauseResume = AndResourceLoader.getTexture_dat(256, 128, "button_continue");
		tr_pauseNew = AndResourceLoader.getTexture_dat(256, 128, "button_retry");
		tr_pauseBack = AndResourceLoader.getTexture_dat(256, 128, "button_menu");
		tr_intoGamble = AndResourceLoader.getTexture_dat(256, 128, "button_gamble");
		tr_wagerAdd = AndResourceLoader.getTexture_dat(128, 128, "wager_add");
		tr_wagerDecrease = AndResourceLoader.getTexture_dat(128, 128, "wager_decrease");
		tr_wagerConfirm = AndResourceLoader.getTexture_dat(256, 256, "wager_confirm");
		tr_wagerBg = AndResourceLoader.getTexture_dat(1024, 512, "wager_bg");
		tr_wagerLight = AndResourceLoader.getTexture_dat(1024, 256, "wager_light");
		// The lit wager light is the only wager image that is tiled, with a 1 by 4 tile pair; the
		// unlit light above it is a plain region.
		tr_wagerLightOn = AndResourceLoader.getTexture_dat(1024, 1024, "wager_lightOn", 1, 4);
		tr_wagerNumBg = AndResourceLoader.getTexture_dat(128, 64, "wager_num_bg");
		tr_pokerBack = AndResourceLoader.getTexture_dat(128, 256, "pokerBack");
		tr_poker1 = AndResourceLoader.getTexture_dat(128, 256, "poker1");
		tr_poker2 = AndResourceLoader.getTexture_dat(128, 256, "poker2");
		tr_poker3 = AndResourceLoader.getTexture_dat(128, 256, "poker3");
		tr_poker4 = AndResourceLoader.getTexture_dat(128, 256, "poker4");
		tr_poker5 = AndResourceLoader.getTexture_dat(128, 256, "poker5");
		tr_poker6 = AndResourceLoader.getTexture_dat(128, 256, "poker6");
		// Card highlight sheet with a 3 by 1 tile pair, loaded separately from the card faces.
		tr_pokerStar = AndResourceLoader.getTexture_dat(512, 256,"poker_star", 3, 1);
		
		tr_rank_button = AndResourceLoader.getTexture_dat(128, 128, "gameover_rankButton");
		tr_rank_progress1 = AndResourceLoader.getTexture_dat(512, 64, "gameover_rankProgress1");
		tr_rank_progress2 = AndResourceLoader.getTexture_dat(128, 64, "gameover_rankProgress2");
		
		tr_gameoverTitle = AndResourceLoader.getTexture_dat(1024, 128, "gameover_title");
		tr_gameoverNewRecord = AndResourceLoader.getTexture_dat(256, 256, "gameover_newrecord");
		tr_gameoverBg = AndResourceLoader.getTexture_dat(1024, 512, "gameover_bg");
		tr_gameoverDistance = AndResourceLoader.getTexture_dat(64, 64, "gameover_distance");
		tr_gameoverCoin = AndResourceLoader.getTexture_dat(64, 64, "gameover_coin");
		tr_gameoverWallet = AndResourceLoader.getTexture_dat(64, 64, "gameover_wallet");
		
		// The countdown image uses a 1 by 2 tile pair, giving two cells on one sheet.
		tr_readyToStart = AndResourceLoader.getTexture_dat(512, 512, "ready_to_start", 1, 2);
		
		tr_store_title = AndResourceLoader.getTexture_dat(512, 128, "store_title");
		tr_store_bg = AndResourceLoader.getTexture_dat(1024, 512, "store_bg");
		tr_store_back = AndResourceLoader.getTexture_dat(128, 64, "store_back", 1, 1);
		tr_store_buy = AndResourceLoader.getTexture_dat(256, 128, "store_buy", 1, 1);
		tr_store_dialog = AndResourceLoader.getTexture_dat(1024, 128, "store_dialog");
		tr_store_energyBottle = AndResourceLoader.getTexture_dat(256, 256, "store_energyBottle", 1, 1);
		tr_store_fly = AndResourceLoader.getTexture_dat(512, 128, "store_fly", 4, 1);
		tr_store_magnet = AndResourceLoader.getTexture_dat(512, 128, "store_magnet", 4, 1);
		tr_store_small = AndResourceLoader.getTexture_dat(512, 128, "store_small", 4, 1);
		tr_store_ad = AndResourceLoader.getTexture_dat(256, 128, "store_ad", 2, 1);
		tr_store_coin = AndResourceLoader.getTexture_dat(128, 128, "store_coin", 1, 1);
		// The store icon strip uses a 6 by 1 tile pair over 1024 by 128, the widest pair in the
		// store group.
		tr_store_icon = AndResourceLoader.getTexture_dat(1024, 128, "store_icon", 6, 1);
		
		tr_train_try = AndResourceLoader.getTexture_dat(128, 128, "train_try");
		tr_train_toGame = AndResourceLoader.getTexture_dat(256, 128, "train_to_game");
		tr_train_tip1 = AndResourceLoader.getTexture_dat(512, 512, "train_tip1");
		tr_train_tip2 = AndResourceLoader.getTexture_dat(512, 512, "train_tip2");
		tr_train_tip3 = AndResourceLoader.getTexture_dat(512, 512, "train_tip3");
		tr_train_tip4 = AndResourceLoader.getTexture_dat(512, 512, "train_tip4");
		tr_train_skip = AndResourceLoader.getTexture_dat(128, 64, "train_skip");
		tr_train_title = AndResourceLoader.getTexture_dat(256, 32, "train_title");
		
		tr_vote_bg = AndResourceLoader.getTexture_dat(1024, 512, "vote_bg");
		tr_button_rating = AndResourceLoader.getTexture_dat(256, 128, "button_rating");
		tr_button_later = AndResourceLoader.getTexture_dat(256, 128, "button_later");
		
		tr_font_empty = AndResourceLoader.getTexture_dat(512, 128, "font_empty");
		// Same 11 by 1 tile pair for all three image fonts, so a caller can switch between them
		// without changing cell indices; only font1 uses a smaller 128 by 16 sheet.
		tr_font1 = AndResourceLoader.getTexture_dat(128, 16, "font1", 11, 1);
		tr_font2 = AndResourceLoader.getTexture_dat(512, 64, "font2", 11, 1);
		tr_font3 = AndResourceLoader.getTexture_dat(512, 64, "font3", 11, 1);
		
		// Both calls pass the same trailing argument, so the two fonts differ only in size.
		font1 = AndResourceLoader.getFont("NeonFont", 30, -1);
		font2 = AndResourceLoader.getFont("NeonFont", 20, -1);
		
		// Three assets, gameBg, menuBg and missileAlarm, are loaded as music and all the others as
		// sounds, each from an ogg file named after its asset.
		sound_gameBG = AndResourceLoader.getMusic("gameBg", "ogg");
		sound_coin = AndResourceLoader.getSound("coin", "ogg");
		sound_death = AndResourceLoader.getSound("death", "ogg");
		sound_readyGo = AndResourceLoader.getSound("readyGo", "ogg");
		sound_buttonClick = AndResourceLoader.getSound("buttonClick", "ogg");
		sound_energyBottle = AndResourceLoader.getSound("energyBottle", "ogg");
		sound_menuBG = AndResourceLoader.getMusic("menuBg", "ogg");
		sound_missileAlarm = AndResourceLoader.getMusic("missileAlarm", "ogg");
		sound_obstacle = AndResourceLoader.getSound("obstacle", "ogg");
		sound_props = AndResourceLoader.getSound("props", "ogg");
		sound_jump = AndResourceLoader.getSound("jump", "ogg");
		sound_cow = AndResourceLoader.getSound("cow", "ogg");
		sound_poker = AndResourceLoader.getSound("poker", "ogg");
		// The asset name new_record differs in form from the field name sound_newRecord, so a
		// search by field name will not find the file.
		sound_newRecord = AndResourceLoader.getSound("new_record", "ogg");
		
	}
}
