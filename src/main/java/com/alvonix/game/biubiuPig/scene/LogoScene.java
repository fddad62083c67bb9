/*
 * Shows a company logo on the background layer and, once a two-second timer fires, asks the
 * environment to move to the next scene. When the scene ends, it installs a new main menu scene.
 * It has no menu, and every touch handler is empty, so taps are ignored.
 */
package com.alvonix.game.biubiuPig.scene;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.obvorio.anddev.utils.AndEnviroment;
import org.obvorio.anddev.utils.AndResourceLoader;
import org.obvorio.anddev.utils.AndScene;

/**
 * 游戏logo 开始界面
 */
public class LogoScene extends AndScene{

	/**
	 * 创建场景
	 */
	@Override
	public void createScene() { 
		
		// Loads a 1024 by 512 texture named "logo_company" and places it at the origin.
		TextureRegion tr_logoCompany = AndResourceLoader.getTexture_dat(1024, 512, "logo_company");
		Sprite back = new Sprite(0,0,tr_logoCompany);
		getChild(BACKGROUND).attachChild(back);
		
	} 
	
	/**
	 * 开始场景
	 */
	@Override
	public void startScene() {
		
		//启动定时器，显示两秒后切换到主菜单
	    registerUpdateHandler(new TimerHandler(2f, true, new ITimerCallback()
        {
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler)
                {

                		// Moves on through the environment instead of building the next scene
                		// here; endScene provides that scene.
                		AndEnviroment.getInstance().nextScene();
                	
                }
        }));

	}
	
	/**
	 * 结束
	 */
	@Override
	public void endScene(){
		// Passes a new MainMenuScene to the environment as this scene ends.
		AndEnviroment.getInstance().setScene(new MainMenuScene());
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
	public void manageSceneTouch(TouchEvent pSceneTouchEvent){}

	@Override
	public void downSceneTouch(TouchEvent pSceneTouchEvent) {}

	@Override
	public void moveSceneTouch(TouchEvent pSceneTouchEvent){}

	@Override
	public void upSceneTouch(TouchEvent pSceneTouchEvent) {}


}
