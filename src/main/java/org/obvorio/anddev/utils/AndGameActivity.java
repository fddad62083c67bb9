/*
 * Adds game-specific handling of the Back and Menu keys to an AndEngine layout activity, whose
 * context is registered with AndEnviroment in onCreate so the current scene can be looked up
 * later. On the main menu Back ends the process; in the game scene either key opens a pause menu
 * or closes the open child scene; over a store or vote child scene either key closes it. Scenes
 * that are not AndScene instances, and keys that match no case, fall through to the default
 * handling.
 */
package org.obvorio.anddev.utils;

import android.os.Bundle;
import android.view.KeyEvent;

import com.alvonix.game.biubiuPig.BiuBiuPigActivity;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.scene.GameOverScene;
import com.alvonix.game.biubiuPig.scene.GameScene;
import com.alvonix.game.biubiuPig.scene.MainMenuScene;
import com.alvonix.game.biubiuPig.scene.MyMenuScene;
import com.alvonix.game.biubiuPig.scene.PauseScene;
import com.alvonix.game.biubiuPig.scene.StoreScene;
import com.alvonix.game.biubiuPig.scene.VoteScene;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public abstract class AndGameActivity extends LayoutGameActivity {
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
	    super.onCreate(pSavedInstanceState);
	    AndEnviroment.getInstance().initContext(this);
    }

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		final Scene scene = AndEnviroment.getInstance().getScene();
		AndFadeLayer fadeLayer=null;
		// Scenes outside the game's own scene type keep the platform's default key behaviour.
		if (!(scene instanceof AndScene)) {
			return super.onKeyDown(pKeyCode, pEvent);
		}
		if (pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_BACK) {
			if (pEvent.getAction() == KeyEvent.ACTION_DOWN) {
				// Only Back exits here; Menu on the main menu falls through to the later checks.
				if(scene instanceof MainMenuScene&&(!(scene.getChildScene() instanceof StoreScene))&&(!(scene.getChildScene() instanceof VoteScene))) {
					if(pKeyCode == KeyEvent.KEYCODE_BACK&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
						System.exit(0);
					}
				}
				// The game scene consumes both keys even when GameOverScene is open, in which case
				// nothing changes.
				if(scene instanceof  GameScene){
					if(scene.hasChildScene()) {
						// An open child scene other than GameOverScene is closed. This clears the
						// fade, resumes background music and sends MSG_NOAD, the counterpart of
						// the MSG_AD sent on pause.
						if(!(scene.getChildScene() instanceof GameOverScene)) {
							fadeLayer=(AndFadeLayer)scene.getChild(AndScene.FADE_LAYER);
							fadeLayer.setTransparency(0);
							scene.back();
							ResData.getInstance().sound_gameBG.play();
							BiuBiuPigActivity.getInstance().gameHandler.sendEmptyMessage(Constant.MSG_NOAD);

						}
					}else{
						// Opening the pause menu dims the scene by the menu's own transparency,
						// pauses background music and the missile alarm, and sends MSG_AD; in
						// AndEngine's setChildScene the flags mean the game keeps drawing but its
						// updates and touches are blocked.
						final MyMenuScene menu= new PauseScene();
						if (menu != null) {
							fadeLayer=(AndFadeLayer)scene.getChild(AndScene.FADE_LAYER);
							fadeLayer.setTransparency(menu.getTransparency());
							scene.setChildScene(menu , false , true , true);
							ResData.getInstance().sound_gameBG.pause();
							ResData.getInstance().sound_missileAlarm.pause();
							BiuBiuPigActivity.getInstance().gameHandler.sendEmptyMessage(Constant.MSG_AD);
						}
					}
					return true;
				}
				// Any other scene, the main menu included, closes a store or vote child scene and
				// clears the fade.
				if(scene.getChildScene() instanceof StoreScene||scene.getChildScene() instanceof VoteScene) {
					fadeLayer=(AndFadeLayer)scene.getChild(AndScene.FADE_LAYER);
					fadeLayer.setTransparency(0);
					scene.back();
					return true;
				}
				
			}
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}
}
