/*
 * Builds and runs a shop screen. createScene lays out the background, a back button, a hidden
 * detail panel, a coin counter read from saved preferences, a buy button and the goods sprites; a
 * goods sprite is attached and made touchable only if its isVisible() is true right after
 * construction. A tap on a registered area plays a short tint-and-scale pulse in manageAreaTouch,
 * and only when the pulse ends does executeTouch find the hit control by overlap: it calls back(),
 * runs executeBuy, or fills the panel with the picked goods' price and description and stores its
 * number in nowSelect. executeBuy switches on nowSelect, hands the coin total to the goods'
 * purchase and keeps the returned total; for levelled goods and the no-ad goods a changed total
 * counts as a sale and swaps the sprite for its successor.
 */
package com.alvonix.game.biubiuPig.scene;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;
import com.alvonix.game.biubiuPig.store.EnergyBottle;
import com.alvonix.game.biubiuPig.store.Goods;
import com.alvonix.game.biubiuPig.store.NoAd;
import com.alvonix.game.biubiuPig.store.NoAd_purchased;
import com.alvonix.game.biubiuPig.store.PropFlyLv1;
import com.alvonix.game.biubiuPig.store.PropFlyLv2;
import com.alvonix.game.biubiuPig.store.PropFlyLv3;
import com.alvonix.game.biubiuPig.store.PropFlyLv4;
import com.alvonix.game.biubiuPig.store.PropMagnetLv1;
import com.alvonix.game.biubiuPig.store.PropMagnetLv2;
import com.alvonix.game.biubiuPig.store.PropMagnetLv3;
import com.alvonix.game.biubiuPig.store.PropMagnetLv4;
import com.alvonix.game.biubiuPig.store.PropSmallLv1;
import com.alvonix.game.biubiuPig.store.PropSmallLv2;
import com.alvonix.game.biubiuPig.store.PropSmallLv3;
import com.alvonix.game.biubiuPig.store.PropSmallLv4;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;
import org.obvorio.anddev.utils.AndScene;



/**
 * Every sprite and text built here is attached to the BACKGROUND child layer of the AndScene base.
 */
public class StoreScene extends AndScene {
	
	private static String logTag="StoreScene";
	
	private Sprite s_bg;
	private Sprite s_title;
	private AnimatedSprite s_back;
	/**
	 * Panel behind the selected goods' icon, price and description; hidden until executeTouch
	 * shows it and hidden again by clearSelectedGoods.
	 */
	private Sprite s_dialog;
	/**
	 * Tiled icon whose frame marks the product line: 0 energy bottle, 1 coin conversion, 2 fly, 3
	 * magnet, 4 small, 5 no-ad.
	 */
	private AnimatedSprite s_goodsIcon;
	private ChangeableText text_price;
	private ChangeableText text_describe;
	
	private AnimatedSprite s_buy;
	
	private AnimatedSprite s_coin;
	private ChangeableText text_coins;
	/**
	 * Coin total shown in text_coins: loaded from the "coin_count" preference in createScene, then
	 * replaced by each purchase() return value in executeBuy.
	 */
	private int coinCount;
	/**
	 * getNo() of the goods whose details are shown, read by executeBuy's switch;
	 * clearSelectedGoods sets it back to 0.
	 */
	private int nowSelect;
	
	//商品
	private Goods goods_energyBottle;
	/**
	 * Each level of a prop is a separate Goods placed at the same spot, so only the level whose
	 * sprite is attached and visible can be picked; a purchase moves the chain lv1 to lv2 to lv3
	 * to lv4.
	 */
	private Goods goods_fly_lv1;
	private Goods goods_fly_lv2;
	private Goods goods_fly_lv3;
	private Goods goods_fly_lv4;
	private Goods goods_magnet_lv1;
	private Goods goods_magnet_lv2;
	private Goods goods_magnet_lv3;
	private Goods goods_magnet_lv4;
	private Goods goods_small_lv1;
	private Goods goods_small_lv2;
	private Goods goods_small_lv3;
	private Goods goods_small_lv4;
	/**
	 * goods_noAd and goods_noAd_purchased share position 540,200; a successful no-ad purchase
	 * replaces the first with the second.
	 */
	private Goods goods_noAd;
	private Goods goods_noAd_purchased;
	private Goods goods_convertCoin;
	
	@Override
	public void createScene(){
		
		s_bg=new Sprite(0,0,ResData.getInstance().tr_store_bg);
		this.getChild(BACKGROUND).attachChild(s_bg);
		
		s_title=new Sprite(0,0,ResData.getInstance().tr_store_title);
		// Centres the title horizontally with y fixed at 50; e.g. a screen width of 800 and a
		// scaled title width of 400 give x = (800 - 400) / 2 = 200.
		s_title.setPosition((Constant.SCREEN_WIDTH-s_title.getWidthScaled())/2, 50);
		this.getChild(BACKGROUND).attachChild(s_title);
		
		s_back=new AnimatedSprite(30,55,ResData.getInstance().tr_store_back);
		this.getChild(BACKGROUND).attachChild(s_back);
		// Only registered areas react to taps, and each one is later matched against s_back, s_buy
		// or the goods in executeTouch.
		this.registerTouchArea(s_back);
		
		s_dialog=new Sprite(30,335,ResData.getInstance().tr_store_dialog);
		this.getChild(BACKGROUND).attachChild(s_dialog);
		s_dialog.setVisible(false);
		
		s_goodsIcon=new AnimatedSprite(45,340,ResData.getInstance().tr_store_icon);
		this.getChild(BACKGROUND).attachChild(s_goodsIcon);
		s_goodsIcon.setVisible(false);
		
		// 金币部分
		
		s_coin=new AnimatedSprite(600,80,ResData.getInstance().tr_coin);
		// Freezes the coin on frame 0 so it acts as a static icon beside the counter.
		s_coin.stopAnimation(0);
		this.getChild(BACKGROUND).attachChild(s_coin);
		// Reads the saved total from DataKeeper's preferences, falling back to 0 when the key is
		// absent.
		coinCount=DataKeeper.getInstance().pre.getInt("coin_count", 0);
		// Capacity is 8 characters, so the counter fits totals up to 8 digits, e.g. 99999999.
		text_coins=new ChangeableText(640,80,ResData.getInstance().font1,coinCount+"",8);
		this.getChild(BACKGROUND).attachChild(text_coins);
		
		// Holds at most 11 characters; "cost:" takes 5, leaving 6 digits for the price.
		text_price=new ChangeableText(150,350,ResData.getInstance().font1,"",11);
		this.getChild(BACKGROUND).attachChild(text_price);
		// Descriptions from getDescribe() fit in at most 30 characters.
		text_describe=new ChangeableText(150,390,ResData.getInstance().font1,"",30);
		this.getChild(BACKGROUND).attachChild(text_describe);
		
		// 购买键
		
		s_buy=new AnimatedSprite(600,370,ResData.getInstance().tr_store_buy);
		this.getChild(BACKGROUND).attachChild(s_buy);
		this.registerTouchArea(s_buy);
		
		// 添加商品
		
		goods_energyBottle=new EnergyBottle(20,200,ResData.getInstance().tr_store_energyBottle);
		// Each Goods decides its own visibility when constructed; one that is not visible stays
		// detached and untouchable until executeBuy attaches it after the previous level is
		// bought.
		if(goods_energyBottle.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_energyBottle);
			this.registerTouchArea(goods_energyBottle);
		}
		// deepCopy gives each level its own tiled region, so the current tile of one level's
		// sprite does not change the tile of another that shares the texture.
		goods_fly_lv1=new PropFlyLv1(150,200,ResData.getInstance().tr_store_fly.deepCopy());
		if(goods_fly_lv1.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_fly_lv1);
			this.registerTouchArea(goods_fly_lv1);
		}
		goods_fly_lv2=new PropFlyLv2(150,200,ResData.getInstance().tr_store_fly.deepCopy());
		if(goods_fly_lv2.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_fly_lv2);
			this.registerTouchArea(goods_fly_lv2);
		}
		goods_fly_lv3=new PropFlyLv3(150,200,ResData.getInstance().tr_store_fly.deepCopy());
		if(goods_fly_lv3.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_fly_lv3);
			this.registerTouchArea(goods_fly_lv3);
		}
		goods_fly_lv4=new PropFlyLv4(150,200,ResData.getInstance().tr_store_fly.deepCopy());
		if(goods_fly_lv4.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_fly_lv4);
			this.registerTouchArea(goods_fly_lv4);
		}
		
		goods_magnet_lv1=new PropMagnetLv1(280,200,ResData.getInstance().tr_store_magnet.deepCopy());
		if(goods_magnet_lv1.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_magnet_lv1);
			this.registerTouchArea(goods_magnet_lv1);
		}
		goods_magnet_lv2=new PropMagnetLv2(280,200,ResData.getInstance().tr_store_magnet.deepCopy());
		if(goods_magnet_lv2.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_magnet_lv2);
			this.registerTouchArea(goods_magnet_lv2);
		}
		goods_magnet_lv3=new PropMagnetLv3(280,200,ResData.getInstance().tr_store_magnet.deepCopy());
		if(goods_magnet_lv3.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_magnet_lv3);
			this.registerTouchArea(goods_magnet_lv3);
		}
		goods_magnet_lv4=new PropMagnetLv4(280,200,ResData.getInstance().tr_store_magnet.deepCopy());
		if(goods_magnet_lv4.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_magnet_lv4);
			this.registerTouchArea(goods_magnet_lv4);
		}
		
		goods_small_lv1=new PropSmallLv1(410,200,ResData.getInstance().tr_store_small.deepCopy());
		if(goods_small_lv1.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_small_lv1);
			this.registerTouchArea(goods_small_lv1);
		}
		goods_small_lv2=new PropSmallLv2(410,200,ResData.getInstance().tr_store_small.deepCopy());
		if(goods_small_lv2.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_small_lv2);
			this.registerTouchArea(goods_small_lv2);
		}
		goods_small_lv3=new PropSmallLv3(410,200,ResData.getInstance().tr_store_small.deepCopy());
		if(goods_small_lv3.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_small_lv3);
			this.registerTouchArea(goods_small_lv3);
		}
		goods_small_lv4=new PropSmallLv4(410,200,ResData.getInstance().tr_store_small.deepCopy());
		if(goods_small_lv4.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_small_lv4);
			this.registerTouchArea(goods_small_lv4);
		}
		
		goods_noAd=new NoAd(540,200,ResData.getInstance().tr_store_ad.deepCopy());
		if(goods_noAd.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_noAd);
			this.registerTouchArea(goods_noAd);
		}
		goods_noAd_purchased=new NoAd_purchased(540,200,ResData.getInstance().tr_store_ad.deepCopy());
		if(goods_noAd_purchased.isVisible()){
			this.getChild(BACKGROUND).attachChild(goods_noAd_purchased);
			this.registerTouchArea(goods_noAd_purchased);
		}
		
	}

	/**
	 * Nothing is set up here; sprites, touch areas and the coin total come from createScene and
	 * later purchases.
	 */
	@Override
	public void startScene() {
		
	}

	/**
	 * Nothing is torn down when the scene ends.
	 */
	@Override
	public void endScene() {
		
	}

	/**
	 * The shop has no menu scene.
	 */
	@Override
	public MenuScene createMenu() {
		return null;
	}

	@Override
	public void manageAreaTouch(final Scene.ITouchArea pTouchArea) {
		// Every registered area is cast to AnimatedSprite; an area of any other type would throw
		// ClassCastException here.
		final AnimatedSprite item = (AnimatedSprite) pTouchArea;
		// Tints the tapped sprite reddish for the length of the pulse; the finish listener
		// restores full white.
		item.setColor(1, 0.7f, 0.7f);
		// Scales 1 to 1.3 in 0.1 s, then 1.3 back to 1 in 0.1 s, so the action runs about 0.2 s
		// after the tap; each tap queues its own pulse, and each pulse calls executeTouch once
		// when it finishes.
		item.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				item.setColor(1, 1, 1);
				executeTouch(pTouchArea);
			}

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
		}, 
		new ScaleModifier(0.1f, 1f, 1.3f), new ScaleModifier(0.1f, 1.3f, 1f)));
	}

	private void executeTouch(final Scene.ITouchArea pTouchArea) {
		AnimatedSprite item = (AnimatedSprite) pTouchArea;
		// The branches are tested in order and the first overlap wins. Levels of one prop overlap
		// exactly, so the isVisible() checks skip levels that are not showing and select the first
		// visible one in lv1 to lv4 order. The energy bottle branch has no visibility check.
		if(item.collidesWith(s_back))
			back();
		else if(item.collidesWith(s_buy))
			executeBuy();
		else if(item.collidesWith(goods_energyBottle)){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			// Frame 0 is the energy bottle icon; the other branches pick the frame for their own
			// product line.
			s_goodsIcon.stopAnimation(0);
			nowSelect=goods_energyBottle.getNo();
			text_price.setText("cost:"+goods_energyBottle.getPrice());
			text_describe.setText(goods_energyBottle.getDescribe());
		}
		else if(item.collidesWith(goods_fly_lv1)&&goods_fly_lv1.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(2);
			nowSelect=goods_fly_lv1.getNo();
			text_price.setText("cost:"+goods_fly_lv1.getPrice());
			text_describe.setText(goods_fly_lv1.getDescribe());
		}
		else if(item.collidesWith(goods_fly_lv2)&&goods_fly_lv2.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(2);
			nowSelect=goods_fly_lv2.getNo();
			text_price.setText("cost:"+goods_fly_lv2.getPrice());
			text_describe.setText(goods_fly_lv2.getDescribe());
		}
		else if(item.collidesWith(goods_fly_lv3)&&goods_fly_lv3.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(2);
			nowSelect=goods_fly_lv3.getNo();
			text_price.setText("cost:"+goods_fly_lv3.getPrice());
			text_describe.setText(goods_fly_lv3.getDescribe());
		}
		else if(item.collidesWith(goods_fly_lv4)&&goods_fly_lv4.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(2);
			nowSelect=goods_fly_lv4.getNo();
			// The level-4 entries show an empty price line, and executeBuy has no FLY4, MAGNET4 or
			// SMALL4 case, so Buy changes neither coins nor sprites for them.
			text_price.setText("");
			text_describe.setText(goods_fly_lv4.getDescribe());
		}
		else if(item.collidesWith(goods_magnet_lv1)&&goods_magnet_lv1.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(3);
			nowSelect=goods_magnet_lv1.getNo();
			text_price.setText("cost:"+goods_magnet_lv1.getPrice());
			text_describe.setText(goods_magnet_lv1.getDescribe());
		}
		else if(item.collidesWith(goods_magnet_lv2)&&goods_magnet_lv2.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(3);
			nowSelect=goods_magnet_lv2.getNo();
			text_price.setText("cost:"+goods_magnet_lv2.getPrice());
			text_describe.setText(goods_magnet_lv2.getDescribe());
		}
		else if(item.collidesWith(goods_magnet_lv3)&&goods_magnet_lv3.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(3);
			nowSelect=goods_magnet_lv3.getNo();
			text_price.setText("cost:"+goods_magnet_lv3.getPrice());
			text_describe.setText(goods_magnet_lv3.getDescribe());
		}
		else if(item.collidesWith(goods_magnet_lv4)&&goods_magnet_lv4.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(3);
			nowSelect=goods_magnet_lv4.getNo();
			text_price.setText("");
			text_describe.setText(goods_magnet_lv4.getDescribe());
		}
		else if(item.collidesWith(goods_small_lv1)&&goods_small_lv1.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(4);
			nowSelect=goods_small_lv1.getNo();
			text_price.setText("cost:"+goods_small_lv1.getPrice());
			text_describe.setText(goods_small_lv1.getDescribe());
		}
		else if(item.collidesWith(goods_small_lv2)&&goods_small_lv2.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(4);
			nowSelect=goods_small_lv2.getNo();
			text_price.setText("cost:"+goods_small_lv2.getPrice());
			text_describe.setText(goods_small_lv2.getDescribe());
		}
		else if(item.collidesWith(goods_small_lv3)&&goods_small_lv3.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(4);
			nowSelect=goods_small_lv3.getNo();
			text_price.setText("cost:"+goods_small_lv3.getPrice());
			text_describe.setText(goods_small_lv3.getDescribe());
		}
		else if(item.collidesWith(goods_small_lv4)&&goods_small_lv4.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(4);
			nowSelect=goods_small_lv4.getNo();
			text_price.setText("");
			text_describe.setText(goods_small_lv4.getDescribe());
		}
		else if(item.collidesWith(goods_noAd)&&goods_noAd.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(5);
			nowSelect=goods_noAd.getNo();
			text_price.setText("cost:"+goods_noAd.getPrice());
			text_describe.setText(goods_noAd.getDescribe());
		}
		else if(item.collidesWith(goods_noAd_purchased)&&goods_noAd_purchased.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(5);
			nowSelect=goods_noAd_purchased.getNo();
			text_price.setText("cost:"+goods_noAd_purchased.getPrice());
			text_describe.setText(goods_noAd_purchased.getDescribe());
		}
		else if(item.collidesWith(goods_convertCoin)&&goods_convertCoin.isVisible()){
			s_dialog.setVisible(true);
			s_goodsIcon.setVisible(true);
			s_goodsIcon.stopAnimation(1);
			nowSelect=goods_convertCoin.getNo();
			text_price.setText("cost:"+goods_convertCoin.getPrice());
			text_describe.setText(goods_convertCoin.getDescribe());
		}
		
	}

	/**
	 * 购买物品时对应层的处理逻辑。
	 */
	private void executeBuy(){
		// purchase() takes the current coin total and returns the new one. For levelled goods an
		// unchanged return is taken as a failed purchase; e.g. with 500 coins, a return of 300
		// counts as a sale and triggers the sprite swap, while a return of 500 changes nothing.
		switch(nowSelect){
		case Constant.KEY_GOODS_ID_ENERGYBOTTLE: // 能量药片
			// Consumables have no successor sprite, so only the coin total and its text are
			// updated.
			coinCount=goods_energyBottle.purchase(coinCount);
			text_coins.setText(coinCount+"");
			break;
		case Constant.KEY_GOODS_ID_CONVERT_COIN:
			coinCount=goods_convertCoin.purchase(coinCount);
			text_coins.setText(coinCount+"");
			break;
		case Constant.KEY_GOODS_ID_FLY1: 
			int coin_tmp=goods_fly_lv1.purchase(coinCount);
			// On a sale the bought level is unregistered before it is detached, so it stops taking
			// taps. The next level is then attached and registered, and the selection is cleared
			// so a second Buy tap does not run this case again.
			if(coin_tmp!=coinCount){
				unregisterTouchArea(goods_fly_lv1);
				goods_fly_lv1.detachSelf();
				this.getChild(BACKGROUND).attachChild(goods_fly_lv2);
				registerTouchArea(goods_fly_lv2);
				clearSelectedGoods();
			}
			// The total is assigned only after the comparison, which needs the old value.
			coinCount=coin_tmp;
			text_coins.setText(coinCount+"");
			break;
		// Same swap as level 1, advancing the fly prop from level 2 to level 3.
		case Constant.KEY_GOODS_ID_FLY2: coin_tmp=goods_fly_lv2.purchase(coinCount);
			if(coin_tmp!=coinCount){
				unregisterTouchArea(goods_fly_lv2);
				goods_fly_lv2.detachSelf();
				this.getChild(BACKGROUND).attachChild(goods_fly_lv3);
				registerTouchArea(goods_fly_lv3);
				clearSelectedGoods();
			}
			coinCount=coin_tmp;
			text_coins.setText(coinCount+"");
			break;
		// Advances fly from level 3 to level 4, after which the fly branch in executeTouch shows
		// no price.
		case Constant.KEY_GOODS_ID_FLY3:coin_tmp=goods_fly_lv3.purchase(coinCount);
			if(coin_tmp!=coinCount){
				unregisterTouchArea(goods_fly_lv3);
				goods_fly_lv3.detachSelf();
				this.getChild(BACKGROUND).attachChild(goods_fly_lv4);
				registerTouchArea(goods_fly_lv4);
				clearSelectedGoods();
			}
			coinCount=coin_tmp;
			text_coins.setText(coinCount+"");
			break;
			
		// The magnet and small chains repeat the fly pattern, each case handing control to the
		// next level's sprite at the same position.
		case Constant.KEY_GOODS_ID_MAGNET1: coin_tmp=goods_magnet_lv1.purchase(coinCount);
			if(coin_tmp!=coinCount){
				unregisterTouchArea(goods_magnet_lv1);
				goods_magnet_lv1.detachSelf();
				this.getChild(BACKGROUND).attachChild(goods_magnet_lv2);
				registerTouchArea(goods_magnet_lv2);
				clearSelectedGoods();
			}
			coinCount=coin_tmp;
			text_coins.setText(coinCount+"");
			break;
		case Constant.KEY_GOODS_ID_MAGNET2: coin_tmp=goods_magnet_lv2.purchase(coinCount);
			if(coin_tmp!=coinCount){
				unregisterTouchArea(goods_magnet_lv2);
				goods_magnet_lv2.detachSelf();
				this.getChild(BACKGROUND).attachChild(goods_magnet_lv3);
				registerTouchArea(goods_magnet_lv3);
				clearSelectedGoods();
			}
			coinCount=coin_tmp;
			text_coins.setText(coinCount+"");
			break;
		case Constant.KEY_GOODS_ID_MAGNET3:coin_tmp=goods_magnet_lv3.purchase(coinCount);
			if(coin_tmp!=coinCount){
				unregisterTouchArea(goods_magnet_lv3);
				goods_magnet_lv3.detachSelf();
				this.getChild(BACKGROUND).attachChild(goods_magnet_lv4);
				registerTouchArea(goods_magnet_lv4);
				clearSelectedGoods();
			}
			coinCount=coin_tmp;
			text_coins.setText(coinCount+"");
			break;
		case Constant.KEY_GOODS_ID_SMALL1: coin_tmp=goods_small_lv1.purchase(coinCount);
			if(coin_tmp!=coinCount){
				unregisterTouchArea(goods_small_lv1);
				goods_small_lv1.detachSelf();
				this.getChild(BACKGROUND).attachChild(goods_small_lv2);
				registerTouchArea(goods_small_lv2);
				clearSelectedGoods();
			}
			coinCount=coin_tmp;
			text_coins.setText(coinCount+"");
			break;
		case Constant.KEY_GOODS_ID_SMALL2: coin_tmp=goods_small_lv2.purchase(coinCount);
			if(coin_tmp!=coinCount){
				unregisterTouchArea(goods_small_lv2);
				goods_small_lv2.detachSelf();
				this.getChild(BACKGROUND).attachChild(goods_small_lv3);
				registerTouchArea(goods_small_lv3);
				clearSelectedGoods();
			}
			coinCount=coin_tmp;
			text_coins.setText(coinCount+"");
			break;
		case Constant.KEY_GOODS_ID_SMALL3:coin_tmp=goods_small_lv3.purchase(coinCount);
			if(coin_tmp!=coinCount){
				unregisterTouchArea(goods_small_lv3);
				goods_small_lv3.detachSelf();
				this.getChild(BACKGROUND).attachChild(goods_small_lv4);
				registerTouchArea(goods_small_lv4);
				clearSelectedGoods();
			}
			coinCount=coin_tmp;
			text_coins.setText(coinCount+"");
			break;
		// A no-ad sale replaces the buyable sprite with the purchased one at the same position.
		case Constant.KEY_GOODS_ID_NOAD:coin_tmp=goods_noAd.purchase(coinCount);
			if(coin_tmp!=coinCount){
				unregisterTouchArea(goods_noAd);
				goods_noAd.detachSelf();
				this.getChild(BACKGROUND).attachChild(goods_noAd_purchased);
				registerTouchArea(goods_noAd_purchased);
				clearSelectedGoods();
			}
			coinCount=coin_tmp;
			text_coins.setText(coinCount+"");
			break;
		// Numbers with no case here leave coins, text and sprites unchanged.
		default: break;
		}
	}
	
	/**
	 * Hides the panel and icon, blanks both texts and sets nowSelect to 0, so the buy button has
	 * no goods selected until another goods is tapped.
	 */
	private void clearSelectedGoods(){
		s_dialog.setVisible(false);
		// The icon keeps its last frame while hidden; the next selection sets a new frame before
		// showing it again.
		s_goodsIcon.setVisible(false);
		nowSelect=0;
		text_price.setText("");
		text_describe.setText("");
	}
	
	/**
	 * Only registered touch areas respond; scene-wide touches are ignored.
	 */
	@Override
	public void manageSceneTouch(TouchEvent pSceneTouchEvent) {
		
	}
	/**
	 * A press outside a registered area does nothing.
	 */
	@Override
	public void downSceneTouch(TouchEvent pSceneTouchEvent) {
		
	}
	/**
	 * Drags across the scene are not tracked.
	 */
	@Override
	public void moveSceneTouch(TouchEvent pSceneTouchEvent) {
		
	}
	/**
	 * Releasing a touch outside a registered area has no effect.
	 */
	@Override
	public void upSceneTouch(TouchEvent pSceneTouchEvent) {
		
	}
}
