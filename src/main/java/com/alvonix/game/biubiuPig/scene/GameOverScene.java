/*
 * Shows the end-of-run summary and, on request, a small gamble where the player stakes coins and
 * picks one of four face-down cards. setGameData draws the distance and coin figures, starts the
 * wallet count-up that the per-frame handler runs, and commits the high score, coin total and
 * energy-bottle count; intoGamble relies on it having run, since it moves the number sprites that
 * method creates. Touches are routed by executeTouch through intoGamble, addWager or
 * decreaseWager, then coonfirmWager, then a card touch through selectedPoker and
 * addPokerAnimation, and finally doEffect, which either revives the run or applies the card and
 * calls leaveGamble. coin_all is shared by all of these and its meaning shifts with the phase,
 * while the stored coin_count is re-read whenever the display must match what a card effect saved.
 */
package com.alvonix.game.biubiuPig.scene;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.alvonix.game.biubiuPig.BiuBiuPigActivity;
import com.alvonix.game.biubiuPig.R;
import com.alvonix.game.biubiuPig.assist.CommonTools;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.RankingTools;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;
import com.alvonix.game.biubiuPig.model.poker.BasePoker;
import com.alvonix.game.biubiuPig.model.poker.Poker1;
import com.alvonix.game.biubiuPig.model.poker.Poker2;
import com.alvonix.game.biubiuPig.model.poker.Poker3;
import com.alvonix.game.biubiuPig.model.poker.Poker4;
import com.alvonix.game.biubiuPig.model.poker.Poker5;
import com.alvonix.game.biubiuPig.model.poker.Poker6;
import com.alvonix.game.biubiuPig.model.poker.PokerBack;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.obvorio.anddev.utils.AndEnviroment;
import org.obvorio.anddev.utils.AndFadeLayer;
import org.obvorio.anddev.utils.AndScene;

public class GameOverScene extends MyMenuScene{
	private Sprite s_gameoverBg;//背景
	private Sprite s_gameoverTitle;//标题
	private Sprite s_restart;//重玩
	private Sprite s_menu;//菜单
	private Sprite s_intoGamble;//赌一把
	private Sprite s_newRecord;//新纪录
	private Sprite s_gameoverDistance;//跑的距离
	private Sprite s_gameoverCoin;//获取金币
	private Sprite s_numDistance;//距离数字
	private Sprite s_numCoin;//金币数字
	private Sprite s_rankProgress1;//榜单进度条
	private Sprite s_rankProgress2;
	private Sprite s_rankButton;//榜单按钮
	private ChangeableText text_ranking;
	private int distance = 0;//距离
	private int coinsNum = 0;//获得的金币数
	private int goodsCount_energyBottle = 0;//道具数量
	/**
	 * After setGameData this is the stored total plus this run's coins; during the gamble it is
	 * that total minus wager_init, so the total less the current stake is wager_init + coin_all -
	 * wager; after confirming it is the saved balance.
	 */
	private int coin_all;//钱包中总共有的金币数
	private Sprite s_gameoverWallet;//钱包
	private Sprite s_numCoinAll;//钱包金币数
	private Sprite s_numCoinAll_gamble;//赌场钱包金币数
	/**赌场UI*/
	private Sprite s_wagerBg;//赌注背景
	private Sprite s_wagerAdd;//赌注增加按钮
	private Sprite s_wagerDecrease;//减少按钮
	private Sprite s_wagerConfirm;//确认赌注
	private Sprite s_wagerLight;//赌注灯
	private AnimatedSprite s_wagerLightOn;//赌注灯打开效果
	private ChangeableText text_wager;//赌注数字
	private Sprite s_wagerCoinBig;//赌注大金币
	private Sprite s_wagerCoinBig2;//赌注大金币
	private Sprite s_wagerNumBg;//赌注数字背景
	private BasePoker pokerBack1;
	private BasePoker pokerBack2;
	private BasePoker pokerBack3;
	private BasePoker pokerBack4;
	private BasePoker poker1;
	private BasePoker poker2;
	private BasePoker poker3;
	private BasePoker poker4;
	private AnimatedSprite pokerStar;
	
	/**
	 * Both the opening stake and the step by which addWager and decreaseWager move it, and the
	 * floor that decreaseWager stops at.
	 */
	private int wager_init = 100;
	private int wager = wager_init;
	
	private boolean playAnimate = false;//数字动画控制
	private int numAnimate = 0;//动画显示数字
	/**
	 * Set true by the listener that ends the wallet figure's slide back down in leaveGamble.
	 */
	private boolean playAnimate_gamble = false;//数字动画控制
	private int numAnimate_gamble = 0;//动画显示数字
	
	@Override
	public void createMenu() {
		s_gameoverBg = new Sprite(0,0,ResData.getInstance().tr_gameoverBg);
		// Centres the panel horizontally; the title below is centred the same way.
		s_gameoverBg.setPosition((Constant.SCREEN_WIDTH-s_gameoverBg.getWidthScaled())/2, 95);
		
		s_gameoverTitle = new Sprite(0,0,ResData.getInstance().tr_gameoverTitle);
		s_gameoverTitle.setPosition((Constant.SCREEN_WIDTH-s_gameoverTitle.getWidthScaled())/2, 50);
		
		s_restart = new Sprite(140,350,ResData.getInstance().tr_pauseNew);
		s_menu = new Sprite(320,350,ResData.getInstance().tr_pauseBack);
		s_intoGamble = new Sprite(500,350,ResData.getInstance().tr_intoGamble);
		s_gameoverDistance = new Sprite(145,180,ResData.getInstance().tr_gameoverDistance);
		s_gameoverCoin = new Sprite(145,280,ResData.getInstance().tr_gameoverCoin);
		s_gameoverWallet = new Sprite(400,280,ResData.getInstance().tr_gameoverWallet);
		// The gamble controls are laid out 480 below their resting place, and the 480-unit upward
		// slide in intoGamble brings them into view, e.g. s_wagerBg from y 600 to 120.
		s_wagerAdd = new Sprite(160, 830, ResData.getInstance().tr_wagerAdd);
		s_wagerDecrease = new Sprite(348, 830, ResData.getInstance().tr_wagerDecrease);
		s_wagerConfirm = new Sprite(480, 750, ResData.getInstance().tr_wagerConfirm);
		s_wagerBg = new Sprite(112, 600, ResData.getInstance().tr_wagerBg);
		s_wagerLight = new Sprite(75, 570, ResData.getInstance().tr_wagerLight);
		s_wagerLightOn = new AnimatedSprite(75,570, ResData.getInstance().tr_wagerLightOn);
		// Loops frames 0 to 3 at 150 ms each.
		s_wagerLightOn.animate(new long[]{150,150,150,150}, 0,3,true);
		// Capacity is six characters, enough for the largest stake of 1000.
		text_wager = new ChangeableText(260, 855,ResData.getInstance().font1,""+text_wager, "999999".length());
		s_wagerNumBg = new Sprite(245, 850, ResData.getInstance().tr_wagerNumBg);
		s_wagerCoinBig = new Sprite(172, 750, ResData.getInstance().tr_gameoverCoin);
		s_wagerCoinBig2 = new Sprite(172, 750, ResData.getInstance().tr_gameoverCoin);
		s_rankButton = new Sprite(530, 170,ResData.getInstance().tr_rank_button);
		// A loop count of -1 repeats forever, so the ranking button pulses between scale 1 and 1.1
		// every 1.6 seconds.
		s_rankButton.registerEntityModifier(new LoopEntityModifier(null, -1, null,
				new SequenceEntityModifier(
						new ScaleModifier(0.8f,1f, 1.1f),
						new ScaleModifier(0.8f,1.1f, 1f))));
		
		// Attach order sets draw order, so later entries such as the two lights are drawn above
		// the earlier panels.
		getChild(0).attachChild(s_gameoverBg);
		getChild(0).attachChild(s_gameoverTitle);
		getChild(0).attachChild(s_restart);
		getChild(0).attachChild(s_menu);
		getChild(0).attachChild(s_intoGamble);
		getChild(0).attachChild(s_gameoverDistance);
		getChild(0).attachChild(s_gameoverCoin);
		getChild(0).attachChild(s_gameoverWallet);
		getChild(0).attachChild(s_wagerBg);
		getChild(0).attachChild(s_wagerNumBg);
		getChild(0).attachChild(s_wagerAdd);
		getChild(0).attachChild(s_wagerDecrease);
		getChild(0).attachChild(s_wagerConfirm);
		getChild(0).attachChild(text_wager);
		getChild(0).attachChild(s_rankButton);
		getChild(0).attachChild(s_wagerCoinBig);
		getChild(0).attachChild(s_wagerCoinBig2);
		getChild(0).attachChild(s_wagerLight);
		getChild(0).attachChild(s_wagerLightOn);
		
		// Only these sprites take touches at first; the four card backs are registered in
		// coonfirmWager.
		registerTouchArea(s_restart);
		registerTouchArea(s_menu);
		registerTouchArea(s_intoGamble);
		registerTouchArea(s_wagerAdd);
		registerTouchArea(s_wagerDecrease);
		registerTouchArea(s_wagerConfirm);
		registerTouchArea(s_rankButton);
		
		// The handler must be built before registering, since the field is passed as it stands at
		// that moment.
		initIUpdateHandler();
		registerUpdateHandler(pIUpdateHandler);
	}

	
	/**
	 * Redraws the wallet figure on every frame while either count-up flag is set.
	 */
	private IUpdateHandler pIUpdateHandler;
	private void initIUpdateHandler(){
		pIUpdateHandler = new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Counts numAnimate toward coin_all with a step that shrinks as the gap closes: 1
				// under 10, 10 under 100, 50 under 1000, else 100, clamped so it never overshoots.
				// For example 250 to 287 goes 260, 270, 280, then ones up to 287.
				if(playAnimate){
					if(numAnimate < coin_all){
						if(coin_all - numAnimate<10){
							numAnimate += 1;
						}else if(coin_all - numAnimate<100){
							numAnimate += 10;
						}else if(coin_all - numAnimate<1000){
							numAnimate += 50;
						}else{
							numAnimate += 100;
						}
						if(numAnimate>coin_all){
							numAnimate = coin_all;
						}
					}else{
						playAnimate = false;
					}
					
					// The number is rebuilt rather than updated, so the old sprite is detached
					// first to keep copies from stacking.
					if(s_numCoinAll != null){
						s_numCoinAll.detachSelf();
					}
					s_numCoinAll = getNumSprite(460, 300, numAnimate, ResData.getInstance().tr_font2,false);
					getChild(0).attachChild(s_numCoinAll);
				}
				
				if(playAnimate_gamble){
					// Re-reads the stored balance each frame so the count ends on whatever the
					// card effect saved, not on the local coin_all.
					coin_all = DataKeeper.getInstance().pre.getInt("coin_count", 0);
					if(numAnimate_gamble < coin_all){
						if(coin_all - numAnimate_gamble<10){
							numAnimate_gamble += 1;
						}else if(coin_all - numAnimate_gamble<100){
							numAnimate_gamble += 10;
						}else if(coin_all - numAnimate_gamble<1000){
							numAnimate_gamble += 50;
						}else{
							numAnimate_gamble += 100;
						}
						if(numAnimate_gamble>coin_all){
							numAnimate_gamble = coin_all;
						}
					}else{
						playAnimate_gamble = false;
					}
					
					if(s_numCoinAll != null){
						s_numCoinAll.detachSelf();
					}
					// Uses the same field and position as the branch above, so after the gamble
					// the wallet figure is drawn at x 460 again.
					s_numCoinAll = getNumSprite(460, 300, numAnimate_gamble, ResData.getInstance().tr_font2,false);
					getChild(0).attachChild(s_numCoinAll);
				}
			}
			
		};
	}
	
	
	
	@Override
	public void executeTouch(Scene.ITouchArea pTouchArea) {
		// The touched area is cast to Sprite and matched with collidesWith, an overlap test rather
		// than identity, so branch order decides which action wins when sprites overlap.
		ResData.getInstance().sound_buttonClick.play();
		Sprite s = (Sprite)pTouchArea;
		if(s.collidesWith(s_restart)){
			// Restart replaces the whole scene with a new GameScene and sends MSG_NOAD to the
			// activity handler.
			AndEnviroment.getInstance().setScene(new GameScene());
			BiuBiuPigActivity.getInstance().gameHandler.sendEmptyMessage(Constant.MSG_NOAD);
		}else if(s.collidesWith(s_menu)){
			AndEnviroment.getInstance().setScene(new MainMenuScene());
		}else if(s.collidesWith(s_intoGamble)){
			intoGamble();
			BiuBiuPigActivity.getInstance().gameHandler.sendEmptyMessage(Constant.MSG_NOAD);
		}else if(s.collidesWith(s_wagerAdd)){
			addWager();
		}else if(s.collidesWith(s_wagerDecrease)){
			decreaseWager();
		}else if(s.collidesWith(s_wagerConfirm)){
			coonfirmWager();
		}else if(s.collidesWith(s_rankButton)){
			loadRanking();
		}else if(s.collidesWith(pokerBack1) || s.collidesWith(pokerBack2) || s.collidesWith(pokerBack3) || s.collidesWith(pokerBack4)){
			if(s.collidesWith(pokerBack1)){
				selectedPoker(poker1,1);
				addPokerAnimation(poker1);
			}else if(s.collidesWith(pokerBack2)){
				selectedPoker(poker2,2);
				addPokerAnimation(poker2);
			}else if(s.collidesWith(pokerBack3)){
				selectedPoker(poker3,3);
				addPokerAnimation(poker3);
			}else{
				selectedPoker(poker4,4);
				addPokerAnimation(poker4);
			}
		}
	}
	
	/**
	 * Called with the finished run's data. The stored balance is where the wallet count-up starts
	 * and the new total is where it ends; e.g. stored 250 plus 37 coins saves 287 and counts up
	 * from 250.
	 */
	public void setGameData(GameData gameData){
		coinsNum = gameData.getCoinsNum();
		// Distance is truncated to an int both for display and for the high-score comparison.
		distance = (int)gameData.getDistance();
		s_numDistance = getNumSprite(180f, 200, distance,ResData.getInstance().tr_font3,true);
		s_numCoin = getNumSprite(170f, 300, coinsNum,ResData.getInstance().tr_font2,false);
		getChild(0).attachChild(s_numDistance);
		getChild(0).attachChild(s_numCoin);
		coin_all = DataKeeper.getInstance().pre.getInt("coin_count", 0);
		numAnimate = coin_all;
		coin_all += coinsNum;
		playAnimate = true;
		goodsCount_energyBottle = gameData.getGoodsCount_energyBottle();
		
		// The badge compares against the score read before this method writes the new one, so it
		// appears only for a strictly longer run; it zooms from scale 4 to 1 in 0.6 s.
		int hignScore = DataKeeper.getInstance().pre.getInt("high_score", 0);
		if(distance>hignScore){
			//显示新纪录标记
			s_newRecord = new Sprite(620, 90, ResData.getInstance().tr_gameoverNewRecord);
			s_newRecord.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.6f, 4f, 1f)));
			getChild(0).attachChild(s_newRecord);
		}
		
		//保存最高分
		int high_score = DataKeeper.getInstance().pre.getInt("high_score", 0);
		if(distance>high_score){
			DataKeeper.getInstance().editor.putInt("high_score", distance);
		}
		//保存当前总金币额
		DataKeeper.getInstance().editor.putInt("coin_count", coin_all);
		//保存当前道具-能量瓶
		DataKeeper.getInstance().editor.putInt("goodsCount_energyBottle", goodsCount_energyBottle);
		
		// Nothing is persisted until this single commit, so all three values are written together.
		DataKeeper.getInstance().editor.commit();
	}
	
	/**创建数字精灵*/
	public Sprite getNumSprite(float x,float y,int num,TiledTextureRegion tiledTextureRegion,boolean hasEndChar){
		// Builds a number from six tiles of the given font, each placed right after the previous,
		// under an empty container sprite at (x, y). Each tile gets its own deep copy of the
		// region, because stopAnimation selects the tile on the region itself and shared regions
		// would all show the same digit.
		Sprite s_num = new Sprite(x, y, ResData.getInstance().tr_font_empty);
		AnimatedSprite s1 = new AnimatedSprite(0,0,tiledTextureRegion.deepCopy());
		AnimatedSprite s2 = new AnimatedSprite(s1.getX() + s1.getWidth(), 0,tiledTextureRegion.deepCopy());
		AnimatedSprite s3 = new AnimatedSprite(s2.getX() + s2.getWidth(), 0,tiledTextureRegion.deepCopy());
		AnimatedSprite s4 = new AnimatedSprite(s3.getX() + s3.getWidth(), 0,tiledTextureRegion.deepCopy());
		AnimatedSprite s5 = new AnimatedSprite(s4.getX() + s4.getWidth(), 0,tiledTextureRegion.deepCopy());
		AnimatedSprite s6 = new AnimatedSprite(s5.getX() + s5.getWidth(), 0,tiledTextureRegion.deepCopy());
		
		// A -1 from getDigitFromScore leaves that slot unattached, but every slot keeps its fixed
		// offset, so the remaining tiles do not shift.
		int num1 = CommonTools.getDigitFromScore(num, 0);
		s1.stopAnimation(num1);
		int num2 = CommonTools.getDigitFromScore(num, 1);
		s2.stopAnimation(num2);
		int num3 = CommonTools.getDigitFromScore(num, 2);
		s3.stopAnimation(num3);
		int num4 = CommonTools.getDigitFromScore(num, 3);
		s4.stopAnimation(num4);
		int num5 = CommonTools.getDigitFromScore(num, 4);
		s5.stopAnimation(num5);
		int num6 = CommonTools.getDigitFromScore(num, 5);
		s6.stopAnimation(num6);
		
		if(num1 != -1) s_num.attachChild(s1);
		if(num2 != -1) s_num.attachChild(s2);
		if(num3 != -1) s_num.attachChild(s3);
		if(num4 != -1) s_num.attachChild(s4);
		if(num5 != -1) s_num.attachChild(s5);
		if(num6 != -1) s_num.attachChild(s6);
		
		// The end tile, frame 10 of the font, always sits after the sixth slot, even when trailing
		// slots are empty.
		if(hasEndChar){
			AnimatedSprite s_end = new AnimatedSprite(s6.getX()+s6.getWidth(), 0,tiledTextureRegion.deepCopy());
			s_end.stopAnimation(10);
			s_num.attachChild(s_end);
		}
		
		return s_num;
	}
	
	/**赌一把*/
	public void intoGamble(){
		// Takes the opening stake off coin_all, floored at 0; e.g. a 500 total becomes 400, while
		// 50 becomes 0 rather than -50.
		coin_all -= wager;
		if(coin_all<0){
			coin_all = 0;
		}
		// The gamble wallet figure starts at y 760 and slides up with the panel to 280, where
		// addWager and decreaseWager later redraw it directly.
		s_numCoinAll_gamble = getNumSprite(250, 760, coin_all, ResData.getInstance().tr_font2,false);
		getChild(0).attachChild(s_numCoinAll_gamble);
		s_numCoinAll_gamble.registerEntityModifier(getPathModifier_into(s_numCoinAll_gamble));
		// Restart and menu are not slid off with the rest but moved to a top row at y 10, so they
		// stay on screen during the gamble.
		s_restart.registerEntityModifier(new PathModifier(
				0.8f,
				new PathModifier.Path(2).to(100, 350)
						.to(200, 10)));
		s_menu.registerEntityModifier(new PathModifier(
				0.8f,
				new PathModifier.Path(2).to(300, 350)
						.to(400, 10)));
		// All other summary items move up 480 over 0.8 s; the optional ones are null-checked
		// because they exist only once a record, a ranking text or the first count-up frame has
		// created them.
		s_intoGamble.registerEntityModifier(getPathModifier_into(s_intoGamble));
		s_gameoverBg.registerEntityModifier(getPathModifier_into(s_gameoverBg));
		s_gameoverTitle.registerEntityModifier(getPathModifier_into(s_gameoverTitle));
		s_gameoverDistance.registerEntityModifier(getPathModifier_into(s_gameoverDistance));//距离
		s_gameoverCoin.registerEntityModifier(getPathModifier_into(s_gameoverCoin));//金币
		s_gameoverWallet.registerEntityModifier(getPathModifier_into(s_gameoverWallet));//钱包
		s_numDistance.registerEntityModifier(getPathModifier_into(s_numDistance));//距离数字
		s_numCoin.registerEntityModifier(getPathModifier_into(s_numCoin));//金币数字
		if(s_numCoinAll != null){
			s_numCoinAll.registerEntityModifier(getPathModifier_into(s_numCoinAll));//钱包数字
		}
		if(s_rankButton != null){
			s_rankButton.registerEntityModifier(getPathModifier_into(s_rankButton));
		}
		if(s_rankProgress1 != null){
			s_rankProgress1.registerEntityModifier(getPathModifier_into(s_rankProgress1));
		}
		if(s_rankProgress2 != null){
			s_rankProgress2.registerEntityModifier(getPathModifier_into(s_rankProgress2));
		}
		if(text_ranking != null){
			text_ranking.registerEntityModifier(getPathModifier_into(text_ranking));
		}
		if(s_newRecord != null){
			s_newRecord.registerEntityModifier(getPathModifier_into(s_newRecord));
		}
		if(s_numCoinAll != null){
			s_numCoinAll.registerEntityModifier(getPathModifier_into(s_numCoinAll));//钱包数字
		}
		
		s_wagerBg.registerEntityModifier(getPathModifier_into(s_wagerBg));//赌注背景
		s_wagerAdd.registerEntityModifier(getPathModifier_into(s_wagerAdd));//赌注增加按钮
		s_wagerDecrease.registerEntityModifier(getPathModifier_into(s_wagerDecrease));//减少按钮
		s_wagerConfirm.registerEntityModifier(getPathModifier_into(s_wagerConfirm));//确认赌注
		text_wager.registerEntityModifier(getPathModifier_into(text_wager));//赌注数字
		// The stake text is first filled in here, showing wager_init on the first entry.
		text_wager.setText(wager+"");
		s_wagerCoinBig.registerEntityModifier(getPathModifier_into(s_wagerCoinBig));//赌注大金币
		s_wagerCoinBig2.registerEntityModifier(getPathModifier_into(s_wagerCoinBig2));//赌注大金币
		s_wagerLight.registerEntityModifier(getPathModifier_into(s_wagerLight));//赌注灯
		s_wagerLightOn.registerEntityModifier(getPathModifier_into(s_wagerLightOn));//赌注灯打开效果
		s_wagerNumBg.registerEntityModifier(getPathModifier_into(s_wagerNumBg));//赌注数字背景
	}
	
	/**
	 * Reverses intoGamble after a card other than rebirth: it sends MSG_AD, slides everything back
	 * down 480 and returns restart and menu to y 350 at x 200 and 450.
	 */
	public void leaveGamble(){
		BiuBiuPigActivity.getInstance().gameHandler.sendEmptyMessage(Constant.MSG_AD);
		
		// This subtraction is replaced when the wallet figure's second slide finishes, where
		// coin_all is reloaded from the stored coin_count.
		coin_all -= wager;
		s_restart.registerEntityModifier(new PathModifier(
				0.8f,
				new PathModifier.Path(2).to(200, 10).to(200, 350)));
		s_menu.registerEntityModifier(new PathModifier(
				0.8f,
				new PathModifier.Path(2).to(400, 10).to(450, 350)));
		s_gameoverBg.registerEntityModifier(getPathModifier_leave(s_gameoverBg));
		s_gameoverTitle.registerEntityModifier(getPathModifier_leave(s_gameoverTitle));
		s_gameoverDistance.registerEntityModifier(getPathModifier_leave(s_gameoverDistance));//距离
		s_gameoverCoin.registerEntityModifier(getPathModifier_leave(s_gameoverCoin));//金币
		s_gameoverWallet.registerEntityModifier(getPathModifier_leave(s_gameoverWallet));//钱包
		s_numDistance.registerEntityModifier(getPathModifier_leave(s_numDistance));//距离数字
		s_numCoin.registerEntityModifier(getPathModifier_leave(s_numCoin));//金币数字
		if(s_numCoinAll != null){
			// Two slides are registered on the wallet figure; when this one ends after 0.8 s, the
			// per-frame handler starts counting numAnimate_gamble, set in doEffect, up to the
			// stored balance.
			s_numCoinAll.registerEntityModifier(new PathModifier(
					0.8f,
					new PathModifier.Path(2).to(250, 280)
							.to(250, 760),new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							playAnimate_gamble = true;
						}
					}));//钱包数字
		}
		
		
		if(s_rankButton != null){
			s_rankButton.registerEntityModifier(getPathModifier_leave(s_rankButton));
		}
		if(s_rankProgress1 != null){
			s_rankProgress1.registerEntityModifier(getPathModifier_leave(s_rankProgress1));
		}
		if(s_rankProgress2 != null){
			s_rankProgress2.registerEntityModifier(getPathModifier_leave(s_rankProgress2));
		}
		if(text_ranking != null){
			text_ranking.registerEntityModifier(getPathModifier_leave(text_ranking));
		}
		if(s_newRecord != null){
			s_newRecord.registerEntityModifier(getPathModifier_leave(s_newRecord));
		}
		if(s_numCoinAll != null){
			// When this slide ends, the figure is rebuilt from the stored balance in place of the
			// copy that was moved.
			s_numCoinAll.registerEntityModifier(new PathModifier(
					0.8f,
					new PathModifier.Path(2).to(s_numCoinAll.getX(), s_numCoinAll.getY())
							.to(s_numCoinAll.getX(), s_numCoinAll.getY()+480),new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							coin_all = DataKeeper.getInstance().pre.getInt("coin_count", 0);
							s_numCoinAll.detachSelf();
							s_numCoinAll = getNumSprite(490, 300, coin_all, ResData.getInstance().tr_font2,false);
							getChild(0).attachChild(s_numCoinAll);
						}
					}));//钱包数字
		}
		
		
		s_wagerBg.registerEntityModifier(getPathModifier_leave(s_wagerBg));
		s_wagerAdd.registerEntityModifier(getPathModifier_leave(s_wagerAdd));//赌注增加按钮
		s_wagerDecrease.registerEntityModifier(getPathModifier_leave(s_wagerDecrease));//减少按钮
		s_wagerConfirm.registerEntityModifier(getPathModifier_leave(s_wagerConfirm));//确认赌注
		text_wager.registerEntityModifier(getPathModifier_leave(text_wager));
		if(s_numCoinAll_gamble != null){
			s_numCoinAll_gamble.registerEntityModifier(getPathModifier_leave(s_numCoinAll_gamble));//赌场钱包数字
		}
		s_wagerCoinBig.registerEntityModifier(getPathModifier_leave(s_wagerCoinBig));
		s_wagerCoinBig2.registerEntityModifier(getPathModifier_leave(s_wagerCoinBig2));
		s_wagerLight.registerEntityModifier(getPathModifier_leave(s_wagerLight));//赌注灯
		s_wagerLightOn.registerEntityModifier(getPathModifier_leave(s_wagerLightOn));//赌注灯打开效果
		s_wagerNumBg.registerEntityModifier(getPathModifier_leave(s_wagerNumBg));//赌注数字背景
		
		// leaveGamble is reached through doEffect, after selectedPoker has built all four cards.
		poker1.registerEntityModifier(getPathModifier_leave(poker1));//扑克
		poker2.registerEntityModifier(getPathModifier_leave(poker2));//扑克
		poker3.registerEntityModifier(getPathModifier_leave(poker3));//扑克
		poker4.registerEntityModifier(getPathModifier_leave(poker4));//扑克
	}
	
	/**
	 * Slides a shape 480 units up from where it is when the modifier is built, over 0.8 s.
	 */
	private PathModifier getPathModifier_into(Shape s) {
		return new PathModifier(0.8f,
				new PathModifier.Path(2).to(s.getX(), s.getY())
						.to(s.getX(), s.getY()-480));
	}

	/**
	 * Mirror of getPathModifier_into, moving 480 units down.
	 */
	private PathModifier getPathModifier_leave(Shape s) {
		return new PathModifier(0.8f,
				new PathModifier.Path(2).to(s.getX(), s.getY())
						.to(s.getX(), s.getY()+480));
	}
	
	/**
	 * Raises the stake by 100, up to 1000, and only while the stake is no more than coin_all, so
	 * it never passes the total; e.g. a 500 total gives coin_all 400 and the stake stops at 500.
	 */
	private void addWager(){
		boolean flag = true;
		if(wager<1000 && wager <= coin_all){
			wager+=100;
		}else if(wager == 1000){
			flag = false;
		}else if(wager > coin_all){
			flag = false;
		}
		// Text and figure refresh even when nothing changed; the figure shows wager_init +
		// coin_all - wager, the total less the stake, e.g. 100 + 400 - 200 = 300.
		text_wager.setText(wager+"");
		if(s_numCoinAll_gamble != null){
			s_numCoinAll_gamble.detachSelf();
		}
		int coin_allNow = coin_all-wager;
		s_numCoinAll_gamble = getNumSprite(250, 280, wager_init+coin_allNow, ResData.getInstance().tr_font2,false);//显示在赌注上面的数字
		getChild(0).attachChild(s_numCoinAll_gamble);
		// The coin animation plays only on a real change: the second coin shrinks to half size
		// while flying to (260, 380), then snaps back onto the first coin at full size.
		if(flag){
			s_wagerCoinBig2.registerEntityModifier(new ParallelEntityModifier(
					new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							s_wagerCoinBig2.setPosition(s_wagerCoinBig);
							s_wagerCoinBig2.setScale(1F);
						}
					},
					new SequenceEntityModifier(new ScaleModifier(0.4f,1f, 0.5f)),
					new PathModifier(0.4f,
							new PathModifier.Path(2).to(s_wagerCoinBig2.getX(),s_wagerCoinBig2.getY())
									   .to(260,380))
					));
		}
	}
	
	/**
	 * Lowers the stake by 100 down to the wager_init floor, redrawing the figure the same way
	 * addWager does.
	 */
	private void decreaseWager(){
		boolean flag = true;
		if(wager>100){
			wager-=100;
		}else if(wager == 100){
			flag = false;
		}
		text_wager.setText(wager+"");
		if(s_numCoinAll_gamble != null){
			s_numCoinAll_gamble.detachSelf();
		}
		int coin_allNow = coin_all-wager;
		s_numCoinAll_gamble = getNumSprite(250, 280, wager_init+coin_allNow, ResData.getInstance().tr_font2,false);
		getChild(0).attachChild(s_numCoinAll_gamble);
		// The reverse flight runs from (260, 380) back to the resting coin while growing to full
		// size, so it needs no finish listener to reset it.
		if(flag){
			s_wagerCoinBig2.registerEntityModifier(new ParallelEntityModifier(
					new SequenceEntityModifier(new ScaleModifier(0.4f,0.5f, 1f)),
							new PathModifier(0.4f,
					new PathModifier.Path(2).to(260,380)
							   .to(s_wagerCoinBig.getX(),s_wagerCoinBig.getY()))));
		}
	}
	
	private void coonfirmWager(){
		// Makes the stake final: coin_all becomes the total less the stake, e.g. 400 - 300 + 100 =
		// 200 for a total of 500, and it is committed before any card is shown. A total under 100,
		// floored to 0 in intoGamble, saves 0.
		coin_all = coin_all-wager+wager_init;
		DataKeeper.getInstance().editor.putInt("coin_count", coin_all);
		DataKeeper.getInstance().editor.commit();
		//抽牌
		s_wagerAdd.setPosition(0,480);
		s_wagerDecrease.setPosition(0,480);
		s_wagerConfirm.setPosition(0,480);
		s_wagerCoinBig.setPosition(0,480);
		s_wagerCoinBig2.setPosition(0,480);
		s_wagerNumBg.setPosition(0,480);
		text_wager.setPosition(0,480);
		s_numCoinAll_gamble.setPosition(0,480);
		//创建牌堆
		pokerBack1 = new PokerBack(-100, -100);
		pokerBack2 = new PokerBack(-100, -100);
		pokerBack3 = new PokerBack(900, -100);
		pokerBack4 = new PokerBack(900, -100);
		getChild(0).attachChild(pokerBack1);
		getChild(0).attachChild(pokerBack2);
		getChild(0).attachChild(pokerBack3);
		getChild(0).attachChild(pokerBack4);
		float during = 0.5f;
		pokerBack1.registerEntityModifier(new PathModifier(during,new PathModifier.Path(2).to(-100,-100).to(170,250)));
		pokerBack2.registerEntityModifier(new PathModifier(during,new PathModifier.Path(2).to(-100,-100).to(290,250)));
		pokerBack3.registerEntityModifier(new PathModifier(during,new PathModifier.Path(2).to(900,-100).to(410,250)));
		pokerBack4.registerEntityModifier(new PathModifier(during,new PathModifier.Path(2).to(900,-100).to(530,250)));
		// Touches are enabled at once, so a back can be picked while it is still flying in.
		registerTouchArea(pokerBack1);
		registerTouchArea(pokerBack2);
		registerTouchArea(pokerBack3);
		registerTouchArea(pokerBack4);
	}

	/**生成抽牌后的四张poker*/
	private void selectedPoker(BasePoker touchedPoker,int no){
		//取消注册可点击事件
		unregisterTouchArea(pokerBack1);
		unregisterTouchArea(pokerBack2);
		unregisterTouchArea(pokerBack3);
		unregisterTouchArea(pokerBack4);
		//生成poker
		poker1 = getOnePoker(pokerBack1.getX(), pokerBack1.getY());
		poker2 = getOnePoker(pokerBack2.getX(), pokerBack2.getY());
		poker3 = getOnePoker(pokerBack3.getX(), pokerBack3.getY());
		poker4 = getOnePoker(pokerBack4.getX(), pokerBack4.getY());
		//删除空牌
		pokerBack1.detachSelf();
		pokerBack2.detachSelf();
		pokerBack3.detachSelf();
		pokerBack4.detachSelf();
		//显示poker
		getChild(0).attachChild(poker1);
		getChild(0).attachChild(poker2);
		getChild(0).attachChild(poker3);
		getChild(0).attachChild(poker4);
	}
	
	/**
	 * Maps CommonTools.getRadomNum(10) to a card class by bands: 10 and up Poker1, 8 to 9 Poker2,
	 * 6 to 7 Poker3, 5 Poker4, 3 to 4 Poker5, anything lower Poker6.
	 */
	private BasePoker getOnePoker(float x,float y){
		BasePoker poker;
		int n = CommonTools.getRadomNum(10);
		if(n>9){
			//重生
			poker = new Poker1(x, y, ResData.getInstance().tr_poker1,1);
		}else if(n>7){
			poker = new Poker2(x, y, ResData.getInstance().tr_poker2,2);
		}else if(n>5){
			poker = new Poker3(x, y, ResData.getInstance().tr_poker3,3);
		}else if(n>4){
			poker = new Poker4(x, y, ResData.getInstance().tr_poker4,4);
		}else if(n>2){
			poker = new Poker5(x, y, ResData.getInstance().tr_poker5,5);
		}else{
			poker = new Poker6(x, y, ResData.getInstance().tr_poker6,6);
		}
		return poker;
	}
	
	private void addPokerAnimation(final BasePoker touchedPoker){
		// Detaching and re-attaching moves the card to the end of the layer, so it draws above the
		// other three.
		touchedPoker.detachSelf();//删除poker
		getChild(0).attachChild(touchedPoker);//显示被点击的poker
		// The card grows to 1.5 times its size over 0.7 s while turning once in 0.5 s.
		ParallelEntityModifier parallelEntityModifier = new ParallelEntityModifier(
				new ScaleModifier(0.7f, 1f, 1.5f),
				new RotationModifier(0.5f, 0, 360));
		touchedPoker.registerEntityModifier(parallelEntityModifier);
		//获得道具的星星动画效果
		pokerStar = new AnimatedSprite(75, 570, ResData.getInstance().tr_pokerStar);
		pokerStar.setPosition(touchedPoker);
		getChild(0).attachChild(pokerStar);
		pokerStar.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						// Frames 0 to 2 play once at 150 ms each.
						pokerStar.animate(new long[]{150,150,150},0,2,false);
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						pokerStar.detachSelf();
						// Cleared so the field never holds a detached star.
						pokerStar = null;
						doEffect(touchedPoker);
					}
				},
				new ScaleModifier(0.6f, 1,2),
				new ScaleModifier(0.6f, 1,2),
				new ScaleModifier(0.6f, 1,2)));
	}
	
	/**
	 * A type-1 card revives the run; any other card is applied with the current stake and the
	 * gamble closes. numAnimate_gamble is set to the saved balance first, so the later count-up
	 * starts from the figure before the card.
	 */
	private void doEffect(BasePoker touchedPoker) {
		//执行道具效果
		if(touchedPoker.getType() == 1){
			//重生
			rebirth();
		}else{
			numAnimate_gamble = coin_all;
			touchedPoker.onSelected(wager);
			leaveGamble();
		}
	}
	
	/**
	 * Acts only when the current scene is a GameScene: its data is set to the ready-to-revive
	 * status with the run's coins cleared to 0, back() is called on that scene and its fade
	 * layer's transparency is set to 0. With any other scene nothing happens.
	 */
	private void rebirth(){
		Scene scene = AndEnviroment.getInstance().getScene();
		if(scene instanceof GameScene){
			GameData gameData = ((GameScene)scene).getGameData();
			gameData.setGameStatus(Constant.GAME_STATUS_READY_REBIRTH);
			gameData.setCoinsNum(0);
			AndEnviroment.getInstance().getScene().back();
			((AndFadeLayer)AndEnviroment.getInstance().getScene().getChild(AndScene.FADE_LAYER)).setTransparency(0.0f);
		}
	}
	
	/**
	 * The submit goes through the activity's handler, so it runs later on that handler's thread
	 * rather than inside this touch callback.
	 */
	private void loadRanking(){
		Message msg = new Message();
		msg.what = Constant.MSG_SCORELOOP_SUBMIT;
		Bundle bundle = new Bundle();
		// The distance is sent as a double under the key "distance" in a MSG_SCORELOOP_SUBMIT message.
		bundle.putDouble("distance", distance);
		msg.setData(bundle);
		BiuBiuPigActivity.getInstance().gameHandler.sendMessage(msg);
	}
	
	/**
	 * Builds a text at (200, 300) holding the global rank for this distance when a network is
	 * connected, or else the localized network error; the text has room for 25 characters.
	 */
	private void showRanking(){
		Context context = AndEnviroment.getInstance().getContext();
		String str_info;
		if(RankingTools.isNetworkConnected()){
			int ranking = RankingTools.getRanking(distance);
			str_info = "您的全球排名是："+ranking+"名";
		}else{
			str_info = context.getString(R.string.error_network);
		}
		text_ranking = new ChangeableText(200, 300,ResData.getInstance().font1,str_info,25);
		getChild(0).attachChild(text_ranking);
	}
}
