/*
 * Draws a two-layer scrolling background and cross-fades it from one scene to the next. create
 * picks the scene order and places a visible "now" set and an invisible "next" set of four sprites
 * each, and it must run before update. Each update scrolls both layers left, wrapping each pair of
 * tiles end to end, keeps the next set lined up with them, and reports the current scene number
 * through GameData. Once GameData raises the change flag, changeBg runs on every update until the
 * fade ends, then promotes next to now and loads the following scene.
 */
package com.alvonix.game.biubiuPig.model.background;

import android.util.Log;

import com.alvonix.game.biubiuPig.assist.CommonTools;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.scene.GameScene;

import org.anddev.andengine.entity.sprite.Sprite;
import org.obvorio.anddev.utils.AndScene;

/**
 * @Title: GameBg.java
 * @Description: 游戏背景
 */
public class GameBg {
	private static String logTag = "GameBg";
	
	/**
	 * Scratch x positions, recomputed on each update from the sprites' own current x.
	 */
	private float bg_firstLayer_1_x;			//第一层的背景1
	private Sprite s_bg_firstLayer_now_1;	//第一层的背景1
	private float bg_firstLayer_2_x = 0;	//第一层的背景2
	private Sprite s_bg_firstLayer_now_2;	//第一层的背景2
	
	private Sprite s_bg_secondLayer_now_1;	//第二层的背景1
	private float bg_secondLayer_1_x;		//第二层的背景1
	private float bg_secondLayer_2_x = 0;	//第二层的背景2
	private Sprite s_bg_secondLayer_now_2;	//第二层的背景2
	
	private Sprite s_bg_firstLayer_next_1;	//第一层的背景1
	private Sprite s_bg_firstLayer_next_2;	//第一层的背景2
	private Sprite s_bg_secondLayer_next_1;	//第二层的背景1
	private Sprite s_bg_secondLayer_next_2;	//第二层的背景2
	
	//设置透明度
	private float alpha1 = 1f, alpha2 = 0f, alpha_step = 0.02f;
	/**
	 * Set when the change flag is seen and kept true across updates until changeBg finishes, so a
	 * flag raised for one frame still completes the whole fade.
	 */
	private boolean isChange = false;
	
	/**
	 * Position in bgOrders of the scene now showing; it advances by one per finished fade and
	 * wraps to 0 past the last entry.
	 */
	private int bgNo = 0;
	/**
	 * Replaced in create by CommonTools.getBgOrder(); its entries index the sprite tables and must
	 * lie in 1 to 5, so that entry+5 stays within 6 to 10.
	 */
	private int[] bgOrders = new int[50];
	/**
	 * Slots 1 to 5 and slots 6 to 10 hold separate sprites of the same five textures, so one scene
	 * can show two tiles side by side; slot 0 stays null.
	 */
	private Sprite[] bgSprites_first = new Sprite[11];
	private Sprite[] bgSprites_second = new Sprite[11];
	
	
	public GameBg() {
		
	}
	
	/**
	 * Builds the tables and the order, then leaves now at full opacity and next at zero, with next
	 * attached after now so that it draws on top.
	 */
	public GameData create(GameScene scene, GameData gd) {
		initBgSprites_first();
		initBgSprites_second();
		bgOrders = CommonTools.getBgOrder();
		
		s_bg_firstLayer_now_1 = getSprite(0, 0, bgSprites_first[bgOrders[0]]);	//序号0
		// The second tile starts one pixel inside the first tile's right edge, so the pair
		// overlaps by a pixel and leaves no seam.
		s_bg_firstLayer_now_2 = getSprite(s_bg_firstLayer_now_1.getWidth()-1, 0, bgSprites_first[bgOrders[0]+5]);
		s_bg_secondLayer_now_1 = getSprite(0, 0, bgSprites_second[bgOrders[0]]);
		s_bg_secondLayer_now_2 = getSprite(s_bg_secondLayer_now_1.getWidth()-1, 0, bgSprites_second[bgOrders[0]+5]);
		
		s_bg_firstLayer_now_1.setColor(alpha1, alpha1, alpha1, alpha1);
		s_bg_firstLayer_now_2.setColor(alpha1, alpha1, alpha1, alpha1);
		s_bg_secondLayer_now_1.setColor(alpha1, alpha1, alpha1, alpha1);
		s_bg_secondLayer_now_2.setColor(alpha1, alpha1, alpha1, alpha1);
		scene.getChild(AndScene.GAME_BG).attachChild(s_bg_firstLayer_now_1);
		scene.getChild(AndScene.GAME_BG).attachChild(s_bg_firstLayer_now_2);
		scene.getChild(AndScene.GAME_BG).attachChild(s_bg_secondLayer_now_1);
		scene.getChild(AndScene.GAME_BG).attachChild(s_bg_secondLayer_now_2);
		
		s_bg_firstLayer_next_1 = getSprite(0, 0, bgSprites_first[bgOrders[1]]);		//序号1
		s_bg_firstLayer_next_2 = getSprite(s_bg_firstLayer_next_1.getWidth()-1, 0, bgSprites_first[bgOrders[1]+5]);
		s_bg_secondLayer_next_1 = getSprite(0, 0, bgSprites_second[bgOrders[1]]);
		s_bg_secondLayer_next_2 = getSprite(s_bg_secondLayer_next_1.getWidth()-1, 0, bgSprites_second[bgOrders[1]+5]);
		
		s_bg_firstLayer_next_1.setColor(alpha2, alpha2, alpha2, alpha2);
		s_bg_firstLayer_next_2.setColor(alpha2, alpha2, alpha2, alpha2);
		s_bg_secondLayer_next_1.setColor(alpha2, alpha2, alpha2, alpha2);
		s_bg_secondLayer_next_2.setColor(alpha2, alpha2, alpha2, alpha2);
		scene.getChild(AndScene.GAME_BG).attachChild(s_bg_firstLayer_next_1);
		scene.getChild(AndScene.GAME_BG).attachChild(s_bg_firstLayer_next_2);
		scene.getChild(AndScene.GAME_BG).attachChild(s_bg_secondLayer_next_1);
		scene.getChild(AndScene.GAME_BG).attachChild(s_bg_secondLayer_next_2);
		
		gd.setBgOrders(bgOrders);
		return gd;
	}
	
	public GameData update(GameScene scene, GameData gd) {
		if(gd.isFlag_changeBg()) {
			//背景图片的转换
			isChange = true;
		}
		// While fading, each call moves both alphas by one step.
		if(isChange) {
			changeBg(scene);
		}
		// Colour and alpha both take the fade value, so the outgoing scene darkens as well as
		// turning transparent.
		s_bg_firstLayer_now_1.setColor(alpha1, alpha1, alpha1, alpha1);
		s_bg_firstLayer_now_2.setColor(alpha1, alpha1, alpha1, alpha1);
		s_bg_secondLayer_now_1.setColor(alpha1, alpha1, alpha1, alpha1);
		s_bg_secondLayer_now_2.setColor(alpha1, alpha1, alpha1, alpha1);
		
		s_bg_firstLayer_next_1.setColor(alpha2, alpha2, alpha2, alpha2);
		s_bg_firstLayer_next_2.setColor(alpha2, alpha2, alpha2, alpha2);
		s_bg_secondLayer_next_1.setColor(alpha2, alpha2, alpha2, alpha2);
		s_bg_secondLayer_next_2.setColor(alpha2, alpha2, alpha2, alpha2);
		
		// A tile whose x drops below minus its width has left the screen and moves to one pixel
		// before the other tile's right end. With width 800 and a step of 2, tiles at -799 and 0
		// move to -801 and -2, and the first then jumps to -2 + 800 - 1 = 797.
		bg_firstLayer_1_x = s_bg_firstLayer_now_1.getX() - Constant.BG_FIRST_SPEED;
		bg_firstLayer_2_x = s_bg_firstLayer_now_2.getX() - Constant.BG_FIRST_SPEED;
		if(bg_firstLayer_1_x < -s_bg_firstLayer_now_1.getWidth()) {
			bg_firstLayer_1_x = bg_firstLayer_2_x + s_bg_firstLayer_now_2.getWidth() - 1;
		}
		// Tile 2 wraps against tile 1's x as already updated above, so this check has to stay
		// after the first one.
		if(bg_firstLayer_2_x < -s_bg_firstLayer_now_2.getWidth()) {
			bg_firstLayer_2_x = bg_firstLayer_1_x + s_bg_firstLayer_now_1.getWidth() - 1;
		}
		s_bg_firstLayer_now_1.setPosition(bg_firstLayer_1_x, s_bg_firstLayer_now_1.getY());
		s_bg_firstLayer_now_2.setPosition(bg_firstLayer_2_x, s_bg_firstLayer_now_2.getY());
		
		// The second layer follows the same wrap rule at BG_SECOND_SPEED.
		bg_secondLayer_1_x = s_bg_secondLayer_now_1.getX() - Constant.BG_SECOND_SPEED;
		bg_secondLayer_2_x = s_bg_secondLayer_now_2.getX() - Constant.BG_SECOND_SPEED;
		if(bg_secondLayer_1_x < -s_bg_secondLayer_now_1.getWidth()) {
			bg_secondLayer_1_x = bg_secondLayer_2_x + s_bg_secondLayer_now_2.getWidth() - 1;
		}
		if(bg_secondLayer_2_x < -s_bg_secondLayer_now_2.getWidth()) {
			bg_secondLayer_2_x = bg_secondLayer_1_x + s_bg_secondLayer_now_1.getWidth() - 1;
		}
		s_bg_secondLayer_now_1.setPosition(bg_secondLayer_1_x, s_bg_secondLayer_now_1.getY());
		s_bg_secondLayer_now_2.setPosition(bg_secondLayer_2_x, s_bg_secondLayer_now_2.getY());
		
		// The next set copies the now positions so it lines up with the tiles it replaces; sprites
		// that changeBg placed at 0,0 are corrected here on the following update.
		s_bg_firstLayer_next_1.setPosition(bg_firstLayer_1_x, s_bg_firstLayer_next_1.getY());
		s_bg_firstLayer_next_2.setPosition(bg_firstLayer_2_x, s_bg_firstLayer_next_2.getY());
		s_bg_secondLayer_next_1.setPosition(bg_secondLayer_1_x, s_bg_secondLayer_next_1.getY());
		s_bg_secondLayer_next_2.setPosition(bg_secondLayer_2_x, s_bg_secondLayer_next_2.getY());
		
		// Reports the scene number itself, not its position in the order.
		gd.setBgNo(bgOrders[bgNo]);
		
		return gd;
	}
	
	public void onAreaTouch() {
		
	}
	
	//背景转换 bg_firstLayer_next_1 bg_firstLayer_next_2 bg_secondLayer_next_1 bg_secondLayer_next_2 
	public void changeBg(GameScene scene) {
		// With a step of 0.02 a fade takes about 50 calls; floating-point rounding can add one
		// more before both limits are met.
		if(alpha1 > 0) {
			alpha1 -= alpha_step;
		}
		if(alpha2 < 1) {
			alpha2 += alpha_step;
		}
		// At the end of the fade, next becomes now and the alphas snap back to 1 and 0. The
		// picture does not jump, because the promoted sprites were already fully shown.
		if(alpha1<=0 && alpha2>=1) {
			isChange = false;
			// All eight sprites are detached so they can be attached again in now-then-next order,
			// which keeps the set fading in drawn above the set fading out. The old now sprites
			// stay in the tables and can be reused for a later scene.
			s_bg_firstLayer_now_1.detachSelf();
			s_bg_firstLayer_now_2.detachSelf();
			s_bg_secondLayer_now_1.detachSelf();
			s_bg_secondLayer_now_2.detachSelf();
			s_bg_firstLayer_next_1.detachSelf();
			s_bg_firstLayer_next_2.detachSelf();
			s_bg_secondLayer_next_1.detachSelf();
			s_bg_secondLayer_next_2.detachSelf();
			s_bg_firstLayer_now_1 = s_bg_firstLayer_next_1;
			s_bg_firstLayer_now_2 = s_bg_firstLayer_next_2;
			s_bg_secondLayer_now_1 = s_bg_secondLayer_next_1;
			s_bg_secondLayer_now_2 = s_bg_secondLayer_next_2;
			alpha1 = 1;
			alpha2 = 0;
			
			//绘制新的next图片
			int index;
			// The next scene is two ahead of the old bgNo, which is one ahead of the new one. Past
			// the last index it steps back 10 rather than to 0, so with 50 entries and bgNo 48,
			// index is 40.
			if(bgNo+2 > bgOrders.length-1) {
				index = bgNo+2 - 10;
			}else {
				index = bgNo+2;
			}
			// These are the shared sprites from the tables, so getSprite only moves them; the next
			// update gives them their real x.
			s_bg_firstLayer_next_1 = getSprite(0, 0, bgSprites_first[bgOrders[index]]);
			s_bg_firstLayer_next_2 = getSprite(0, 0, bgSprites_first[bgOrders[index]+5]);
			s_bg_secondLayer_next_1 = getSprite(0, 0, bgSprites_second[bgOrders[index]]);
			s_bg_secondLayer_next_2 = getSprite(0, 0, bgSprites_second[bgOrders[index]+5]);
			//图片编号加一
			bgNo++;
			if(bgNo > bgOrders.length-1) {
				bgNo = 0;
			}
			Log.d(logTag, "当前图片是："+bgOrders[bgNo]+"；  下一个图片是："+bgOrders[index]);
			
			//把本次的背景添加到场景里
			scene.getChild(AndScene.GAME_BG).attachChild(s_bg_firstLayer_now_1);
			scene.getChild(AndScene.GAME_BG).attachChild(s_bg_firstLayer_now_2);
			scene.getChild(AndScene.GAME_BG).attachChild(s_bg_secondLayer_now_1);
			scene.getChild(AndScene.GAME_BG).attachChild(s_bg_secondLayer_now_2);
			//把下次的背景添加到场景里
			scene.getChild(AndScene.GAME_BG).attachChild(s_bg_firstLayer_next_1);
			scene.getChild(AndScene.GAME_BG).attachChild(s_bg_firstLayer_next_2);
			scene.getChild(AndScene.GAME_BG).attachChild(s_bg_secondLayer_next_1);
			scene.getChild(AndScene.GAME_BG).attachChild(s_bg_secondLayer_next_2);
		}
		
	}
	
	/**
	 * Each call puts new sprites in slots 1 to 10; create calls it once.
	 */
	public void initBgSprites_first() {
		bgSprites_first[1] = new Sprite(0, 0, ResData.getInstance().tr_bg_firstLayer_1);
		bgSprites_first[2] = new Sprite(0, 0, ResData.getInstance().tr_bg_firstLayer_2);
		bgSprites_first[3] = new Sprite(0, 0, ResData.getInstance().tr_bg_firstLayer_3);
		bgSprites_first[4] = new Sprite(0, 0, ResData.getInstance().tr_bg_firstLayer_4);
		bgSprites_first[5] = new Sprite(0, 0, ResData.getInstance().tr_bg_firstLayer_5);	
		
		bgSprites_first[6] = new Sprite(0, 0, ResData.getInstance().tr_bg_firstLayer_1);
		bgSprites_first[7] = new Sprite(0, 0, ResData.getInstance().tr_bg_firstLayer_2);
		bgSprites_first[8] = new Sprite(0, 0, ResData.getInstance().tr_bg_firstLayer_3);
		bgSprites_first[9] = new Sprite(0, 0, ResData.getInstance().tr_bg_firstLayer_4);
		bgSprites_first[10] = new Sprite(0, 0, ResData.getInstance().tr_bg_firstLayer_5);
	}
	public void initBgSprites_second() {
		bgSprites_second[1] = new Sprite(0, 0, ResData.getInstance().tr_bg_secondLayer_1);
		bgSprites_second[2] = new Sprite(0, 0, ResData.getInstance().tr_bg_secondLayer_2);
		bgSprites_second[3] = new Sprite(0, 0, ResData.getInstance().tr_bg_secondLayer_3);
		bgSprites_second[4] = new Sprite(0, 0, ResData.getInstance().tr_bg_secondLayer_4);
		bgSprites_second[5] = new Sprite(0, 0, ResData.getInstance().tr_bg_secondLayer_5);
		
		bgSprites_second[6] = new Sprite(0, 0, ResData.getInstance().tr_bg_secondLayer_1);
		bgSprites_second[7] = new Sprite(0, 0, ResData.getInstance().tr_bg_secondLayer_2);
		bgSprites_second[8] = new Sprite(0, 0, ResData.getInstance().tr_bg_secondLayer_3);
		bgSprites_second[9] = new Sprite(0, 0, ResData.getInstance().tr_bg_secondLayer_4);
		bgSprites_second[10] = new Sprite(0, 0, ResData.getInstance().tr_bg_secondLayer_5);
	}
	/**
	 * Moves the given sprite and returns that same instance, so every caller shares one sprite per
	 * table slot.
	 */
	public Sprite getSprite(float pX, float pY, Sprite sprite) {
		sprite.setPosition(pX, pY);
		return sprite;
	}
	
}
