/*
 * Runs one game round by creating the background, ground, pig, info display, coin, prop, missile,
 * trap and crash managers, passing a single GameData through each. Each create or update takes the
 * current GameData and returns the one kept for the next call, so later components see what
 * earlier ones stored. A per-frame handler updates the pig every frame but the rest only while the
 * status is normal. It then shows the game-over menu once the status turns to over. Touch down and
 * up go to the pig, and rebirth resets the pig, ground and obstacles to resume play.
 */
package com.alvonix.game.biubiuPig.scene;

import android.util.Log;

import com.alvonix.game.biubiuPig.BiuBiuPigActivity;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.listener.GameStateListener;
import com.alvonix.game.biubiuPig.model.background.GameBg;
import com.alvonix.game.biubiuPig.model.character.Pig;
import com.alvonix.game.biubiuPig.model.coin.CoinManage;
import com.alvonix.game.biubiuPig.model.fps.FPS;
import com.alvonix.game.biubiuPig.model.gameInfo.GameInfo;
import com.alvonix.game.biubiuPig.model.gameInfo.ReadyToStart;
import com.alvonix.game.biubiuPig.model.ground.GroundManage;
import com.alvonix.game.biubiuPig.model.obstacle.CrasherManage;
import com.alvonix.game.biubiuPig.model.obstacle.MissileManage;
import com.alvonix.game.biubiuPig.model.obstacle.TrapManage;
import com.alvonix.game.biubiuPig.model.props.PropsManage;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.obvorio.anddev.utils.AndFadeLayer;
import org.obvorio.anddev.utils.AndScene;

/**
 * 游戏场景
 */
public class GameScene extends AndScene{

	private static String logTag = "GameScene"; 
	
	/**
	 * State shared by all components, reassigned from each create and update call's return value.
	 */
	protected GameData gameData;
	
	private FPS fps;
	private GameBg gameBg;
	private GroundManage groundManage;
	private Pig pig;
	private GameInfo gameInfo;
	private PropsManage propsManage;
	private CoinManage coinManage;
	private MissileManage missileManage;
	private TrapManage trapManage;
	private CrasherManage crasherManage;
	private GameStateListener gameStateListener;
	private ReadyToStart readyToStart;
	
	//游戏场景菜单
	private PauseScene pauseMenu = null;
	private GameOverScene gameOverMenu = null;
	
	//游戏循环主线程
	private IUpdateHandler pIUpdateHandler;
	
	private int gameStatus;
	
    /**
     * 创建场景
     */
    @Override
    public void createScene(){
    	
    	// Message codes sent to the activity handler, MSG_NOAD here and MSG_AD on game over and
    	// resume, are interpreted by that handler.
    	BiuBiuPigActivity.getInstance().gameHandler.sendEmptyMessage(Constant.MSG_NOAD);
    	
		//初始化游戏
		Constant.init();
    	
    	// Created only after Constant.init(), so every component sees initialised constants from
    	// its create call onward.
    	gameData = new GameData();

    	//FPS
    	fps = new FPS();
    	
		gameBg = new GameBg();
		gameData = gameBg.create(this, gameData);
		
		groundManage = new GroundManage();
		gameData = groundManage.create(this, gameData);
		
		pig = new Pig();
		
		gameData = pig.create(this, gameData);
		
		
		gameInfo = new GameInfo();
		gameData = gameInfo.create(this, gameData);
		
		//金币收集管理器
		coinManage = new CoinManage();
		gameData = coinManage.create(this, gameData);
		
		//道具收集管理器
		propsManage = new PropsManage();
		// PropsManage.update later reads the pig entity from this GameData, so the pig must be
		// created before updates run.
		gameData = propsManage.create(this, gameData);

		//导弹发射管理器
		missileManage = new MissileManage();
		gameData = missileManage.create(this, gameData);
		
		//陷阱管理器
		trapManage = new TrapManage();
		gameData = trapManage.create(this, gameData);
		
		//撞击特效
		crasherManage = new CrasherManage();
		gameData = crasherManage.create(this, gameData);
		
		//游戏状态监听器
		gameStateListener = new GameStateListener();
		
		readyToStart = new ReadyToStart();
		// Called last, once every component exists, to put the round into its starting state.
		gameData = readyToStart.toStartGame(this, gameData);
		
    }
    
    
    /**
     * 开始场景
     */
	@Override
	public void startScene() {
	
		// 游戏主线程
		initIUpdateHandler();
		// The frame loop runs only after this registration, so nothing updates between createScene
		// and startScene.
		registerUpdateHandler(pIUpdateHandler);
		
		pauseMenu = new PauseScene();
		gameOverMenu = new GameOverScene();
		
		ResData.getInstance().sound_readyGo.play();
		
	}
	
	private void initIUpdateHandler() {
		final GameScene scene = this;
		pIUpdateHandler = new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				// A pending rebirth is handled first and sets the status back to normal, so this
				// same frame already runs the full update.
				if(gameData.getGameStatus() == Constant.GAME_STATUS_READY_REBIRTH){
					rebirth();
				}
				
				// Status is read once here and used for both gated blocks, so a change made by
				// pig.update doesn't stop the second block this frame.
				gameStatus = gameData.getGameStatus();
				if(gameStatus == Constant.GAME_STATUS_NORAML){
					
					// Background and ground scroll only in normal status, so they freeze in any
					// other state.
					gameData = gameBg.update(scene, gameData);
					gameData = groundManage.update(scene, gameData);
					
				}
				
				// The pig updates whatever the status, so it keeps moving while everything else is
				// held.
				gameData = pig.update(scene, gameData);
				
				if(gameStatus == Constant.GAME_STATUS_NORAML){
					
					gameData = gameInfo.update(scene, gameData);
					
					//金币收集管理器
					gameData = coinManage.update(scene, gameData);
					
					//道具收集管理器
					gameData = propsManage.update(scene, gameData);
					
					//导弹发射管理器
					gameData = missileManage.update(scene, gameData);
	
					//陷阱管理器
					gameData = trapManage.update(scene, gameData);
					
					//撞击特效
					gameData = crasherManage.update(scene, gameData);
					
					//游戏状态监听器
					gameData = gameStateListener.update(gameData);
				}
				
				// Reads the status again after all updates, so a game over set during this frame
				// shows its menu right away.
				if (gameData.getGameStatus() == Constant.GAME_STATUS_OVER) {
					showGameOverScene(scene);
				}
			}

			@Override
			public void reset() {
				
			}
		};

	}
	
	/**
	 * 结束
	 */
	@Override
	public void endScene(){
		
		Log.d(logTag, "endScene()");
		
	}


	/**
	 * 菜单
	 */
	@Override
	public MenuScene createMenu() {
		return null;
	}


	@Override
	public void manageAreaTouch(Scene.ITouchArea pTouchArea) {}


	@Override
	public void manageSceneTouch(TouchEvent pSceneTouchEvent) {
	}

	@Override
	public void downSceneTouch(TouchEvent pSceneTouchEvent) {
		pig.onAreaTouch_down(pSceneTouchEvent,gameData);
	}

	@Override
	public void upSceneTouch(TouchEvent pSceneTouchEvent) {
		pig.onAreaTouch_up(pSceneTouchEvent,gameData);
	}

	@Override
	public void moveSceneTouch(TouchEvent pSceneTouchEvent) {
	}
	
	private void showGameOverScene(Scene scene) {

		// The status stays over on every later frame, so this check keeps one game-over menu from
		// being stacked on top of another.
		if (scene.getChildScene() == null || !(scene.getChildScene() instanceof GameOverScene)) {

			GameOverScene menu = new GameOverScene();
			
			menu.setGameData(gameData);

			if (menu != null) {
				((AndFadeLayer) scene.getChild(AndScene.FADE_LAYER)).setTransparency(menu.getTransparency());
				scene.setChildScene(menu, false, true, true);
			}

			// Background music and the missile alarm pause while the menu is open; rebirth starts
			// the music again.
			ResData.getInstance().sound_gameBG.pause();
			ResData.getInstance().sound_missileAlarm.pause();
			BiuBiuPigActivity.getInstance().gameHandler.sendEmptyMessage(Constant.MSG_AD);
		}
	}

	private void showPauseScene(Scene scene) {
		
		if(gameData.getGameStatus() != Constant.GAME_STATUS_OVER){
			PauseScene menu = new PauseScene();
			if (menu != null) {
				((AndFadeLayer) scene.getChild(AndScene.FADE_LAYER)).setTransparency(menu.getTransparency());
				scene.setChildScene(menu, false, true, true);
			}
			ResData.getInstance().sound_gameBG.pause();
			ResData.getInstance().sound_missileAlarm.pause();
		}
	}
	
	/**
	 * 显示继续游戏场景
	 * @param scene
	 */
	public void showResumeScene(Scene scene){
		
		// Sends the ad message before choosing which menu to show, so it goes out for both pause
		// and game over.
		BiuBiuPigActivity.getInstance().gameHandler.sendEmptyMessage(Constant.MSG_AD);
		if(gameData.getGameStatus() != Constant.GAME_STATUS_OVER){
			showPauseScene(scene);
		}else{
			showGameOverScene(scene);
		}
	}
	
	public GameData getGameData() {
		return gameData;
	}
	
	public void rebirth() {
		
		// Status is set first so the frame loop's normal-status updates run again, then the pig,
		// ground, missiles, traps and crash effects reset.
		gameData.setGameStatus(Constant.GAME_STATUS_NORAML);
		pig.rebirth(gameData);
		groundManage.rebirth();
		missileManage.rebirth(gameData);
		trapManage.rebirth(gameData);
		crasherManage.rebirth(gameData);
		
		ResData.getInstance().sound_gameBG.play();
	}
	
}
