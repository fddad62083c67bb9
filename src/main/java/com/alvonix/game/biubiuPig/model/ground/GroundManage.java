/*
 * Scrolls an endless strip of ground pieces to the left and places the first six of them on pooled
 * sprites every frame. create builds the sprite pools and the piece list. update then shifts every
 * piece, moves pieces that have left the screen on the left to the end of the list, and redraws.
 * After enough pieces have been recycled, update raises the level, rerolls the types of the far
 * pieces, raises the game speed and shows a fading speed notice. The same list object is handed to
 * GameData.
 */
package com.alvonix.game.biubiuPig.model.ground;

import android.util.Log;

import com.alvonix.game.biubiuPig.assist.CommonTools;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.scene.GameScene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.obvorio.anddev.utils.AndScene;

public class GroundManage {
	/**
	 * Kept in left-to-right order, because drawGround places the first six entries as the leftmost
	 * pieces.
	 */
	private List<Ground> groundList;
	/**
	 * Each pool holds six sprites, one for each piece that drawGround places, so a pool is never
	 * short even when all six pieces share one type.
	 */
	private List<AnimatedSprite> spriteList_normal;
	private List<AnimatedSprite> spriteList_small;
	private List<AnimatedSprite> spriteList_bigLeft;
	private List<AnimatedSprite> spriteList_bigMiddle;
	private List<AnimatedSprite> spriteList_bigRight;
	
	/**
	 * Counts recycled pieces since the last level-up.
	 */
	private int counter_loop;
	private Sprite s_speedInfo;
	/**
	 * Alpha of the speed notice; it fades from 1 toward 0.
	 */
	private float scale;
	
	private static String logTag = "GroundManage";
	
	public GroundManage(){
		groundList = new ArrayList<Ground>();
		spriteList_normal = new ArrayList<AnimatedSprite>();
		spriteList_small = new ArrayList<AnimatedSprite>();
		spriteList_bigLeft = new ArrayList<AnimatedSprite>();
		spriteList_bigMiddle = new ArrayList<AnimatedSprite>();
		spriteList_bigRight = new ArrayList<AnimatedSprite>();
		
		counter_loop = 0;
		s_speedInfo = null;
		scale = 1f;
	}
	
	/**
	 * Call this once before update: it fills the pools and the list that drawGround and update
	 * index into.
	 */
	public GameData create(GameScene gameScene, GameData gameData){
		int bgNo_init = gameData.getBgOrders()[0];
		initGroundSpriteArray(gameScene);
		initGroundArray(gameData);
		drawGround(bgNo_init);
		
		gameData.setGroundList(groundList);
		return gameData;
	}
	
	public GameData update(GameScene gameScene,GameData gameData){
		gameData.setFlag_changeBg(false);
		
		// Read before the loop, so a background change signalled this frame shows on the next
		// draw.
		int bgNo = gameData.getBgNo();
		for(int i=0; i<groundList.size(); i++){
			Ground ground = groundList.get(i);
			float x = ground.getX() - Constant.GROUND_SPEED;
			groundList.get(i).setX(x);
		}
		for(int j=0; j<groundList.size(); j++){
			Ground now = groundList.get(j);
			// True only when the piece's right edge is at or past the left screen border.
			if(now.getX() + now.getWidth() <= 0){
				Ground last = groundList.get(groundList.size() - 1);
				// Overlaps the last piece by one pixel, as initGroundArray does: with the last
				// piece at x=800 and width 160, the recycled piece goes to 959.
				now.setX(last.getX() + last.getWidth() - 1);
				
				// Moving the piece to the end keeps the list ordered from left to right.
				groundList.remove(now);
				groundList.add(now);
				
				// The counter goes from 0 to 100 over 100 recycles, and the recycle after that
				// triggers the level-up.
				if(counter_loop >= 100){
					counter_loop = 0;
					
					Log.d(logTag, "地面已经循环完一遍");
					
					gameData.setLevel(gameData.getLevel() + 1);
					gameData.setFlag_changeBg(true);
					
					//更新ground数组
					changeGroundArray(gameData,gameScene);
					
					//增加游戏速度
					Constant.addGameSpeed();
					// Starts the fade that update_speedInfo runs.
					addSpeedInfo(gameScene);
				}else{
					counter_loop++;
				}
			}
		}
		drawGround(bgNo);
		
		//乘车加速提示
		update_speedInfo();
		
		return gameData;
	}
	
	public void initGroundArray(GameData gameData){
		// Here the second argument is 0, while changeGroundArray passes the type of piece 9.
		int[] randoms = CommonTools.getRadomArray(Constant.GROUND_ARRAY_SIZE, 0, gameData);
		String text_log = "";
		for(int i=0; i<randoms.length; i++){
			text_log += randoms[i] + " - ";
		}
		Log.d(logTag, "地面：" + text_log);
		
		float x = 0;
		//y 固定
		float y = Constant.SCREEN_HEIGHT - ResData.getInstance().tr_ground_big_middle.getHeight();
		for(int i=0; i < randoms.length; i++){
			if(i > 0){
				Ground ground_last = groundList.get(i-1);
				// Pieces overlap by one pixel, so with width 160 the x values run 0, 159, 318 and
				// so on.
				x = x + ground_last.getWidth() - 1;
			}
			
			Ground ground;
			switch(randoms[i]){
			case Constant.GROUND_TYPE_NORMAL:
				ground = new Ground(x, y, randoms[i]);
				break;
			case Constant.GROUND_TYPE_HOLE_SMALL:
				ground = new Ground(x, y, randoms[i]);
				break;
			case Constant.GROUND_TYPE_HOLE_BIG_L:
				ground = new Ground(x, y, randoms[i]);
				break;
			case Constant.GROUND_TYPE_HOLE_BIG_M:
				ground = new Ground(x, y, randoms[i]);
				break;
			case Constant.GROUND_TYPE_HOLE_BIG_R:
				ground = new Ground(x, y, randoms[i]);
				break;
			default:
				ground = new Ground(x, y, randoms[i]);
			}
			groundList.add(ground);
		}
	}
	
	public void initGroundSpriteArray(GameScene gameScene){
		//normal
		for(int i=0; i<6; i++){
			// Created at x = SCREEN_WIDTH, just off the right edge, until drawGround places it.
			AnimatedSprite sprite = new AnimatedSprite(Constant.SCREEN_WIDTH, 0, ResData.getInstance().tr_ground_normal);
			spriteList_normal.add(sprite);
			gameScene.getChild(AndScene.GAME_GROUND).attachChild(sprite);
		}
		
		//small
		for(int i=0; i<6; i++){
			AnimatedSprite sprite = new AnimatedSprite(Constant.SCREEN_WIDTH, 0, ResData.getInstance().tr_ground_small);
			spriteList_small.add(sprite);
			gameScene.getChild(AndScene.GAME_GROUND).attachChild(sprite);
		}
		
		//big_left
		for(int i=0; i<6; i++){
			AnimatedSprite sprite = new AnimatedSprite(Constant.SCREEN_WIDTH, 0, ResData.getInstance().tr_ground_big_left);
			spriteList_bigLeft.add(sprite);
			gameScene.getChild(AndScene.GAME_GROUND).attachChild(sprite);
		}		
		//big_middle
		for(int i=0; i<6; i++){
			AnimatedSprite sprite = new AnimatedSprite(Constant.SCREEN_WIDTH, 0, ResData.getInstance().tr_ground_big_middle);
			spriteList_bigMiddle.add(sprite);
			gameScene.getChild(AndScene.GAME_GROUND).attachChild(sprite);
		}
		//big_right
		for(int i=0; i<6; i++){
			AnimatedSprite sprite = new AnimatedSprite(Constant.SCREEN_WIDTH, 0, ResData.getInstance().tr_ground_big_right);
			spriteList_bigRight.add(sprite);
			gameScene.getChild(AndScene.GAME_GROUND).attachChild(sprite);
		}
	}
	
	private void drawGround(int bgNo){
		// Sprites from the last frame are first parked off screen, so a sprite that is not reused
		// this frame does not linger.
		resetSpriteList();
		int j_noraml = 0;
		int j_small = j_noraml;
		int j_bigLeft = j_noraml;
		int j_bigMiddle = j_noraml;
		int j_bigRight = j_noraml;
		// Only list entries 0 to 5 get sprites, each pool handing out its next unused sprite. For
		// example, the types normal, small, normal use normal sprite 0, small sprite 0, then
		// normal sprite 1.
		for(int i=0; i<6; i++){
			Ground g = groundList.get(i);
			switch(g.getType()){
			case Constant.GROUND_TYPE_NORMAL:
				spriteList_normal.get(j_noraml).setPosition(g.getX(), g.getY());
				// Shows tile bgNo - 1, so bgNo counts from 1.
				spriteList_normal.get(j_noraml).stopAnimation(bgNo - 1);
				j_noraml++;
				break;
			case Constant.GROUND_TYPE_HOLE_SMALL:
				spriteList_small.get(j_small).setPosition(g.getX(), g.getY());
				spriteList_small.get(j_small).stopAnimation(bgNo - 1);
				j_small++;
				break;
			case Constant.GROUND_TYPE_HOLE_BIG_L:
				spriteList_bigLeft.get(j_bigLeft).setPosition(g.getX(), g.getY());
				spriteList_bigLeft.get(j_bigLeft).stopAnimation(bgNo - 1);
				j_bigLeft++;
				break;
			case Constant.GROUND_TYPE_HOLE_BIG_M:
				spriteList_bigMiddle.get(j_bigMiddle).setPosition(g.getX(), g.getY());
				spriteList_bigMiddle.get(j_bigMiddle).stopAnimation(bgNo - 1);
				j_bigMiddle++;
				break;
			case Constant.GROUND_TYPE_HOLE_BIG_R:
				spriteList_bigRight.get(j_bigRight).setPosition(g.getX(), g.getY());
				spriteList_bigRight.get(j_bigRight).stopAnimation(bgNo - 1);
				j_bigRight++;
				break;
			// A piece of unknown type gets no sprite.
			default:
				break;
			}
		}
	}
	
	//每次循环刷新的时候都初始化位置
	private void resetSpriteList(){
		for(int i=0; i<spriteList_normal.size(); i++){
			spriteList_normal.get(i).setPosition(Constant.SCREEN_WIDTH, 0);
		}
		for(int i=0; i<6; i++){
			spriteList_small.get(i).setPosition(Constant.SCREEN_WIDTH, 0);
		}
		for(int i=0; i<6; i++){
			spriteList_bigLeft.get(i).setPosition(Constant.SCREEN_WIDTH, 0);
		}
		for(int j=0; j<6;j++){
			spriteList_bigMiddle.get(j).setPosition(Constant.SCREEN_WIDTH, 0);
		}
		for(int k=0; k<6; k++){
			spriteList_bigRight.get(k).setPosition(Constant.SCREEN_WIDTH, 0);
		}
	}
	
	public void onAreaTouch(TouchEvent pSceneTouchEvent,GameData gameData){
		
	}
	
	public void changeGroundArray(GameData gameData,GameScene gameScene){
		int arrayStart = 10;
		// Pieces 0 to 9 keep their types, so the six drawn pieces do not change under the player.
		// The list must hold at most 100 pieces, because only 90 new types are made.
		int[] randoms = CommonTools.getRadomArray(90, groundList.get(9).getType(), gameData);
		for(int i=arrayStart; i<groundList.size(); i++){
			Ground g = groundList.get(i);
			
			g.setType(randoms[i - arrayStart]);
		}
		String text_log = "";
		for(int i=0; i<groundList.size(); i++){
			text_log += groundList.get(i).getType() + " - ";
		}
		Log.d(logTag, "new地面：" + text_log);
		gameData.setGroundList(groundList);
	}
	
	public void addSpeedInfo(GameScene gameScene){
		s_speedInfo = new Sprite(0, 0, ResData.getInstance().tr_speedInfo);
		float offset_x = (Constant.SCREEN_WIDTH - s_speedInfo.getWidth()) / 2f;
		s_speedInfo.setPosition(offset_x, Constant.SCREEN_HEIGHT * 0.3f);
		gameScene.getChild(AndScene.GAME_GROUND).attachChild(s_speedInfo);
	}
	
	public void removeSpeedInfo(){
		// Requires a notice to be attached; update_speedInfo calls this only when s_speedInfo is
		// non-null.
		s_speedInfo.detachSelf();
		s_speedInfo = null;
	}
	
	public void update_speedInfo(){
		if(s_speedInfo != null){
			// At 0.02 per frame, the notice fades out in about 50 updates. After that scale goes
			// back to 1 for the next notice.
			scale -= 0.02f;
			if(scale <= 0){
				removeSpeedInfo();
				scale = 1f;
			}else{
				s_speedInfo.setAlpha(scale);
			}
		}
	}
	
	/**
	 * This makes the six drawn pieces solid. The GROUND_TYPE_HOLE_BIG_L, _M and _R pieces form one
	 * big hole from left to right, so if piece 7 is a middle or right part, piece 6 becomes the left
	 * part.
	 */
	public void rebirth(){
		for(int i=0; i<6; i++){
			groundList.get(i).setType(Constant.GROUND_TYPE_NORMAL);
		}
		// Reads index 7, so the list needs at least eight pieces.
		Ground g7 = groundList.get(7);
		if(g7.getType() == Constant.GROUND_TYPE_HOLE_BIG_M 
				|| g7.getType() == Constant.GROUND_TYPE_HOLE_BIG_R){
			groundList.get(6).setType(Constant.GROUND_TYPE_HOLE_BIG_L);
		}
	}
}
