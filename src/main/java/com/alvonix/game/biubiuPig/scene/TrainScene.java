/*
 * Runs the training level by building one shared GameData record and passing it through the
 * background, ground, pig and info objects, then driving them each frame from a single update
 * handler. Every create and update call takes the current GameData and returns the one to keep, so
 * the field is reassigned after each call. While the status is normal, frame counts in updateStep
 * move through four tip screens, each changing the ground layout. After the last tip, a regular
 * GameScene replaces this one. A game over during training rebirths the pig and repeats the
 * current stage instead of ending.
 */
package com.alvonix.game.biubiuPig.scene;

import android.util.Log;

import com.alvonix.game.biubiuPig.BiuBiuPigActivity;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.listener.GameStateListener;
import com.alvonix.game.biubiuPig.model.character.Pig;
import com.alvonix.game.biubiuPig.train.TipScene1;
import com.alvonix.game.biubiuPig.train.TipScene2;
import com.alvonix.game.biubiuPig.train.TipScene3;
import com.alvonix.game.biubiuPig.train.TipScene4;
import com.alvonix.game.biubiuPig.train.TrainGameBg;
import com.alvonix.game.biubiuPig.train.TrainGameInfo;
import com.alvonix.game.biubiuPig.train.TrainGround;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.obvorio.anddev.utils.AndEnviroment;
import org.obvorio.anddev.utils.AndFadeLayer;
import org.obvorio.anddev.utils.AndScene;

public class TrainScene extends GameScene
{
	private static String logTag = "TrainScene";
	private TrainGround groundManage;
	private TrainGameBg gameBg;
	protected GameData gameData;
	private Pig pig;
	private TrainGameInfo gameInfo;
	private GameStateListener gameStateListener;
	
	
	private IUpdateHandler  pIUpdateHandler;
		
	private PauseScene pauseMenu = null;
	private GameOverScene gameOverMenu = null;
	
	private TipScene1 tipScene1 = null;
	private TipScene2 tipScene2 = null;
	private TipScene3 tipScene3 = null;
	private TipScene4 tipScene4 = null;
	
	/**
	 * Status is read once at the start of each frame, and both checks in onUpdate use this copy,
	 * so a status change made during the frame takes effect on the next one.
	 */
	private int gameStatus;
	/**
	 * Counts frames in normal status since the last step or restart. Tips are attached with modal
	 * update, which stops this scene's update handler, so the count does not run while a tip is
	 * shown.
	 */
	private long updateCount;
	/**
	 * Index of the next tip to show, from 0 to 4; 4 means every tip has been shown.
	 */
	private int stepNum = 0;
	
	@Override
	public void createScene() 
	{
		BiuBiuPigActivity.getInstance().gameHandler.sendEmptyMessage(Constant.MSG_NOAD);
		Constant.init(); // 初始化游戏变量
		
		// GameData is threaded through each create call in the order background, ground, pig,
		// info, and each call returns the record the next one receives.
		gameData = new GameData();
		
		gameBg = new TrainGameBg();
		gameData = gameBg.create(this, gameData);
		
		groundManage = new TrainGround();
		gameData = groundManage.create(this, gameData);
		
		pig = new Pig();
		gameData = pig.create(this, gameData);
		
		gameInfo = new TrainGameInfo();
		gameData = gameInfo.create(this, gameData);
		
		gameStateListener = new GameStateListener();
		
		gameData.setGameStatus(Constant.GAME_STATUS_NORAML);
		

	}

	@Override
	public void startScene() 
	{
		
		// The handler is built before it is registered, and it uses the components made in
		// createScene, so createScene has to run first.
		initIUpdateHandler(); 
		registerUpdateHandler(pIUpdateHandler);

		pauseMenu = new PauseScene();
		gameOverMenu = new GameOverScene();
		
		// The tip steps in updateStep are guarded by null checks on these fields.
		tipScene1 = new TipScene1();
		tipScene2 = new TipScene2();
		tipScene3 = new TipScene3();
		tipScene4 = new TipScene4();
		
		ResData.getInstance().sound_readyGo.play();
		
	}

	private void initIUpdateHandler() 
	{
		final TrainScene scene=this;
		pIUpdateHandler = new IUpdateHandler(){

			public void onUpdate(float pSecondsElapsed) 
			{
				
				//游戏结束后 地面和背景都不动
				gameStatus=gameData.getGameStatus();
				// Background and ground stay still unless the status is normal.
				if(gameStatus == Constant.GAME_STATUS_NORAML)
				{
					gameData = gameBg.update(scene, gameData);
					gameData = groundManage.update(scene, gameData);
				}
				
				//猪在任何状态下都更新
				gameData = pig.update(scene, gameData);
				
				if(gameStatus == Constant.GAME_STATUS_NORAML)
				{
					//更新游戏信息
					gameData = gameInfo.update(scene, gameData);
					//判断游戏状态
					gameData = gameStateListener.update(gameData);
					//引导步骤
					updateStep();
				}
				// Runs every frame whatever the status, so a game over is undone on the first
				// frame it is seen.
				gameData = restartStep(gameData);
			}
			

			public void reset() 
			{

			}
		};
	}
	
	
	public void endScene() 
	{
		Log.d(logTag, "endScene()");
	}

	@Override
	public MenuScene createMenu() 
	{
		return null;
	}
	
	public void manageAreaTouch(ITouchArea pTouchArea) {}
	public void manageSceneTouch(TouchEvent pSceneTouchEvent){}
	
	public void downSceneTouch(TouchEvent pSceneTouchEvent) {
		pig.onAreaTouch_down(pSceneTouchEvent,gameData);
		
	}

	public void upSceneTouch(TouchEvent pSceneTouchEvent) {
		pig.onAreaTouch_up(pSceneTouchEvent,gameData);
		
	}

	public void moveSceneTouch(TouchEvent pSceneTouchEvent) {
		
		
	}
	
	/**
	 * Attaches a new GameOverScene holding the current GameData as a child scene with draw not
	 * modal and update and touch modal. This scene keeps drawing but stops updating and taking
	 * touches, and the fade layer uses the menu's transparency.
	 */
	private void showGameOverScene(Scene scene)
	{
		//判断目前状态再决定到底要不要显示游戏结束界面
		if(gameData.getGameStatus() == Constant.GAME_STATUS_OVER)
		{
			GameOverScene menu = new GameOverScene();
			menu.setGameData(gameData);
			if(menu != null)
			{
				((AndFadeLayer)(scene.getChild(AndScene.FADE_LAYER))).setTransparency(menu.getTransparency());
				scene.setChildScene(menu, false, true, true);
			}
			//暂停背景音乐和警报音效
			ResData.getInstance().sound_gameBG.pause();
			ResData.getInstance().sound_missileAlarm.pause();
		}
	}
	
	/**
	 * Same attach as the game-over menu, but with a PauseScene, and only while the status is not
	 * over.
	 */
	private void showPauseScene(Scene scene)
	{
	
		if(gameData.getGameStatus() != Constant.GAME_STATUS_OVER)
		{
			PauseScene menu = new PauseScene();
			if(menu != null)
			{
				((AndFadeLayer)(scene.getChild(AndScene.FADE_LAYER))).setTransparency(menu.getTransparency());
				scene.setChildScene(menu, false, true, true);
			}
			
			//暂停背景音乐和警报音效
			ResData.getInstance().sound_gameBG.pause();
			ResData.getInstance().sound_missileAlarm.pause();
		}
		
	}
	
	/**
	 * Used when returning to the scene: shows the game-over menu when the status is over,
	 * otherwise the pause menu, so exactly one of the two private checks passes.
	 */
	public void showResumeScene(Scene scene)
	{
		if(gameData.getGameStatus() != Constant.GAME_STATUS_OVER)
			this.showPauseScene(scene);
		else
			this.showGameOverScene(scene);
		
	}
	
	/**
	 * Each step resets updateCount to 0 and every threshold is positive, so at most one step fires
	 * per call. The first tip appears on the 101st normal frame, B after 76 more, C after 76, D
	 * after 51. One frame after D closes, the scene switches.
	 */
	public void updateStep()
	{
		updateCount++;
		Log.d(logTag, "updateCount = "+updateCount);
		
		// A 步骤
			
			if(updateCount > 100 && stepNum == 0)
			{
				if(tipScene1!=null)
				{
					Log.d(logTag, "---A---");
					setChildScene(tipScene1, false, true, true);
					groundManage.changeGround( stepNum );
					updateCount = 0;
					stepNum++;
				}
			}
		//B 步骤
			if(updateCount > 75 && stepNum == 1)
			{
				if(tipScene2!=null)
				{
					Log.d(logTag, "---B---");
					setChildScene(tipScene2, false, true, true);
					groundManage.changeGround( stepNum );
					updateCount = 0;
					stepNum++;
				}
			}
		//C 步骤
			if(updateCount > 75 && stepNum == 2)
			{
				if(tipScene1!=null)
				{
					Log.d(logTag, "---C---");
					setChildScene(tipScene3, false, true, true);
					groundManage.changeGround( stepNum );
					updateCount = 0;
					stepNum++;
				}
			}
		//D 步骤
			if(updateCount > 50 && stepNum == 3)
			{
				if(tipScene1!=null)
				{
					Log.d(logTag, "---D---");
					setChildScene(tipScene4, false, true, true);
					groundManage.changeGround( stepNum );
					updateCount = 0;
					stepNum++;
				}
			}
		//重新开始游戏
			if(updateCount > 0 && stepNum == 4)
			{
				updateCount = 0;
				AndEnviroment.getInstance().setScene(new GameScene());
			}
	}
	
	/**
	 * On game over, stepNum-1 is the layout the last step set, so the ground goes back to it. The
	 * pig is then reborn and the count restarts, making the player wait the full threshold again.
	 * Before step A this passes -1.
	 */
	public GameData restartStep(GameData gameData)
	{
		if(gameData.getGameStatus() == Constant.GAME_STATUS_OVER)
		{
			groundManage.changeGround(stepNum-1);
			pig.rebirth(gameData);
			gameData.setGameStatus(Constant.GAME_STATUS_NORAML);
			updateCount = 0;
		}
		return gameData;
	}
}
