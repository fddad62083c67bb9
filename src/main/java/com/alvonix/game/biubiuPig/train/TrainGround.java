/*
 * Lays eight ground pieces edge to edge along the bottom of the screen, scrolls them left on each
 * update, and moves any piece that leaves the left edge to the right end of the strip. Each piece
 * has a type; a pool of sprites per type is positioned to match the first six pieces in list
 * order. create must run before update, drawGround or changeGround, since it builds both the piece
 * list and the sprite pools those methods index into. The same list object is handed to GameData
 * after every create and update, so other code sees the moved pieces.
 */
package com.alvonix.game.biubiuPig.train;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.model.ground.Ground;
import com.alvonix.game.biubiuPig.scene.TrainScene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.obvorio.anddev.utils.AndScene;

public class TrainGround{
	/**
	 * Null until the first create; after that it holds the pieces ordered left to right.
	 */
	private List<Ground> groundList=null;
	/**
	 * Eight sprites per type are created in initGroundSpriteArray, so at most eight pieces of one
	 * type can be shown at once.
	 */
	private List<AnimatedSprite> spriteList_normal=new ArrayList<AnimatedSprite>();
	private List<AnimatedSprite> spriteList_small=new ArrayList<AnimatedSprite>();
	private List<AnimatedSprite> spriteList_bigLeft=new ArrayList<AnimatedSprite>();
	private List<AnimatedSprite> spriteList_bigMiddle=new ArrayList<AnimatedSprite>();
	private List<AnimatedSprite> spriteList_bigRight=new ArrayList<AnimatedSprite>();
	/**
	 * Used both as the number of pieces create adds and as the size of each sprite pool.
	 */
	private int grountSize=8;
	
	public GameData create(TrainScene trainScene,GameData gameData) {
		if(groundList==null) {
			groundList=new ArrayList<Ground>();
		}
		// The height of the big-middle texture sets y for every piece, so all types rest on the
		// bottom edge.
		float y=Constant.SCREEN_HEIGHT-ResData.getInstance().tr_ground_big_middle.getHeight();
		Ground s;
		float x;
		for(int i=0;i<grountSize;i++) {
			x=0;
			if(i>0) {
				// Each piece starts one pixel before the previous one ends, so neighbours overlap
				// by a pixel; with width 100 the x values are 0, 99, 198 and so on.
				x=groundList.get(i-1).getX()+groundList.get(i-1).getWidth()-1;
			}
			s=new Ground(x, y,Constant.GROUND_TYPE_NORMAL);
			groundList.add(s);
		}
		// The pools must exist before drawGround, which indexes them by type.
		initGroundSpriteArray(trainScene);
		drawGround();
		gameData.setGroundList(groundList);

		return gameData;
	}
	
	public GameData update(TrainScene trainScene,GameData gameData) {
		Ground s;float x;
		for(int i=0;i<groundList.size();i++) {
			s=groundList.get(i);
			x=s.getX()-Constant.GROUND_SPEED;
			groundList.get(i).setX(x);
		}
		
		// pieces that scrolled off the left edge are moved behind the last one
		for(int i=0;i<groundList.size();i++) {
			Ground now=groundList.get(i);
			// A piece counts as gone only once its right edge is at or past x = 0; width 100 at x
			// = -100 qualifies, at x = -99 it does not.
			if(now.getX()+now.getWidth()<=0) {
				Ground last=groundList.get(groundList.size()-1);
				// The piece is rejoined one pixel into the current rightmost piece and moved to
				// the end of the list, which keeps the list ordered left to right.
				now.setX(last.getX()+last.getWidth()-1);
				groundList.remove(now);
				groundList.add(now);
			}
		}
		
		drawGround();
		gameData.setGroundList(groundList);

		return gameData;
	}

	private void drawGround() {
		// Every pooled sprite is parked first, so sprites not claimed below stay out of view.
		resetSpriteList();
		int j_noraml=0;
		int j_small=0;
		int j_bigLeft=0;
		int j_bigMiddle=0;
		int j_bigRight=0;
		// Only the first six pieces, the leftmost ones, get a sprite each frame.
		for(int i=0;i<6;i++) {
			Ground g=groundList.get(i);
			// Each type keeps its own counter, so the nth piece of a type takes the nth sprite of
			// that pool; a type not listed here draws nothing.
			switch(g.getType()) {
			case Constant.GROUND_TYPE_NORMAL:
				spriteList_normal.get(j_noraml).setPosition(g.getX(), g.getY());
				j_noraml++;
				break;
			case Constant.GROUND_TYPE_HOLE_SMALL:
				spriteList_small.get(j_small).setPosition(g.getX(), g.getY());
				j_small++;
				break;
			case Constant.GROUND_TYPE_HOLE_BIG_L:
				spriteList_bigLeft.get(j_bigLeft).setPosition(g.getX(), g.getY());
				j_bigLeft++;
				break;
			case Constant.GROUND_TYPE_HOLE_BIG_M:
				spriteList_bigMiddle.get(j_bigMiddle).setPosition(g.getX(), g.getY());
				j_bigMiddle++;
				break;
			case Constant.GROUND_TYPE_HOLE_BIG_R:
				spriteList_bigRight.get(j_bigRight).setPosition(g.getX(), g.getY());
				j_bigRight++;
				break;
			}
		}
	}

	private void resetSpriteList() {
		int i;
		for(i=0;i<spriteList_normal.size();i++) {
			// Parked sprites sit at x = SCREEN_WIDTH, y = 0.
			spriteList_normal.get(i).setPosition(Constant.SCREEN_WIDTH, 0);
		}
		for(i=0;i<grountSize;i++) {
			spriteList_small.get(i).setPosition(Constant.SCREEN_WIDTH, 0);
		}
		for(i=0;i<grountSize;i++) {
			spriteList_bigLeft.get(i).setPosition(Constant.SCREEN_WIDTH, 0);
		}
		for(i=0;i<grountSize;i++) {
			spriteList_bigMiddle.get(i).setPosition(Constant.SCREEN_WIDTH, 0);
		}
		for(i=0;i<grountSize;i++) {
			spriteList_bigRight.get(i).setPosition(Constant.SCREEN_WIDTH, 0);
		}
	}

	public void initGroundSpriteArray(TrainScene scene) {
		int i;
		AnimatedSprite s;
		// Every sprite is frozen on frame 0 and attached to the ground layer, starting at the
		// parked position.
		for(i=0;i<grountSize;i++) {
			s=new AnimatedSprite(Constant.SCREEN_WIDTH, 0,
					ResData.getInstance().tr_ground_normal);
			s.stopAnimation(0);
			spriteList_normal.add(s);
			scene.getChild(AndScene.GAME_GROUND).attachChild(s);
		}
		for(i=0;i<grountSize;i++) {
			s=new AnimatedSprite(Constant.SCREEN_WIDTH, 0,
					ResData.getInstance().tr_ground_small);
			s.stopAnimation(0);
			spriteList_small.add(s);
			scene.getChild(AndScene.GAME_GROUND).attachChild(s);
		}
		for(i=0;i<grountSize;i++) {
			s=new AnimatedSprite(Constant.SCREEN_WIDTH, 0,
					ResData.getInstance().tr_ground_big_left);
			s.stopAnimation(0);
			spriteList_bigLeft.add(s);
			scene.getChild(AndScene.GAME_GROUND).attachChild(s);
		}
		for(i=0;i<grountSize;i++) {
			s=new AnimatedSprite(Constant.SCREEN_WIDTH, 0,
					ResData.getInstance().tr_ground_big_middle);
			s.stopAnimation(0);
			spriteList_bigMiddle.add(s);
			scene.getChild(AndScene.GAME_GROUND).attachChild(s);
		}
		for(i=0;i<grountSize;i++) {
			s=new AnimatedSprite(Constant.SCREEN_WIDTH, 0,
					ResData.getInstance().tr_ground_big_right);
			s.stopAnimation(0);
			spriteList_bigRight.add(s);
			scene.getChild(AndScene.GAME_GROUND).attachChild(s);
		}
	}

	// ground types: 1 normal, 2 small, 3/4/5 big ground left/middle/right
	public void changeGround(int capacity) {
		// Types are set by list position, so after rotation the last entry is the rightmost piece;
		// case 0 puts the small hole there.
		switch(capacity) {
		case 0:
			for(int i=0;i<groundList.size();i++) {
				if(i==groundList.size()-1) {
					groundList.get(i).setType(Constant.GROUND_TYPE_HOLE_SMALL);
				}else {
					groundList.get(i).setType(Constant.GROUND_TYPE_NORMAL);
				}
			}
			break;
		case 1:
			// Indexed by list position, so this case needs at most eight pieces in the list.
			int types[]=new int[]{Constant.GROUND_TYPE_NORMAL,Constant.GROUND_TYPE_NORMAL,
					Constant.GROUND_TYPE_NORMAL,Constant.GROUND_TYPE_NORMAL,Constant.GROUND_TYPE_HOLE_BIG_L,
					Constant.GROUND_TYPE_HOLE_BIG_M,Constant.GROUND_TYPE_HOLE_BIG_M,Constant.GROUND_TYPE_HOLE_BIG_R};
			for(int i=0;i<groundList.size();i++) {
				groundList.get(i).setType(types[i]);
			}
			break;
		case 2:
			// Values other than 0, 1 and 2 leave every type unchanged.
			for(int i=0;i<groundList.size();i++) {
				groundList.get(i).setType(Constant.GROUND_TYPE_NORMAL);
			}
			break;
		}
		
	}
}
