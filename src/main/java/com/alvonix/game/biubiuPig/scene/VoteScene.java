/*
 * Shows a rating prompt with a pulsing vote button and a later button. Either button closes the
 * prompt, clears the fade layer and restarts the background music. The vote button first stores
 * the vote flag, opens the store page, removes the main menu gift and grants 5000 coins.
 */
package com.alvonix.game.biubiuPig.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.obvorio.anddev.utils.AndEnviroment;
import org.obvorio.anddev.utils.AndFadeLayer;
import org.obvorio.anddev.utils.AndScene;

public class VoteScene extends MyMenuScene
{
	private Sprite s_bg;
	private Sprite s_button_vote;
	private Sprite s_button_later;
	
	

	public void createMenu() 
	{
		s_bg = new Sprite(0,0,ResData.getInstance().tr_vote_bg);
		// Centred horizontally using the scaled width, 50 pixels from the top.
		s_bg.setPosition((Constant.SCREEN_WIDTH-s_bg.getWidthScaled())/2, 50);
		s_button_vote = new Sprite(200,325,ResData.getInstance().tr_button_rating);
		s_button_later = new Sprite(400,325,ResData.getInstance().tr_button_later);
		
		// A loop count of -1 repeats forever: 0.7 s growing to 1.05 scale, then 0.7 s back to 1.
		s_button_vote.registerEntityModifier(new LoopEntityModifier(null, -1, null,
				new SequenceEntityModifier(
						new ScaleModifier(0.7f,1f,1.05f),
						new ScaleModifier(0.7f,1.05f,1f)
						)
				));
	

		// The sprites go on child layer 0 of this menu scene, and only the two buttons are
		// registered for touch.
		getChild(0).attachChild(s_bg);
		getChild(0).attachChild(s_button_vote);
		getChild(0).attachChild(s_button_later);
		
		
		
		
		registerTouchArea(s_button_vote);
		registerTouchArea(s_button_later);
	}

	public void executeTouch(ITouchArea pTouchArea) {
		ResData.getInstance().sound_buttonClick.play();
		Sprite item = (Sprite)pTouchArea;
		
		// The touched sprite is matched to a button by collision, not identity, and later is
		// tested first.
		if(item.collidesWith(s_button_later))
		{
			// back() on the current scene drops this child menu, and zero transparency clears the
			// dimming set when it opened.
			AndEnviroment.getInstance().getScene().back();
			((AndFadeLayer)(AndEnviroment.getInstance().getScene().getChild(AndScene.FADE_LAYER))).setTransparency(0.0f);
			ResData.getInstance().sound_gameBG.play();
		}
		else if(item.collidesWith(s_button_vote))
		{
			voteForGame();
			removeGift();
			addCoin();
			AndEnviroment.getInstance().getScene().back();
			((AndFadeLayer)(AndEnviroment.getInstance().getScene().getChild(AndScene.FADE_LAYER))).setTransparency(0.0f);
			ResData.getInstance().sound_gameBG.play();
			
			
		}
		
		
	}
	
	private void voteForGame()
	{
		Constant.FLAG_VOTE = true;
		DataKeeper.getInstance().editor.putBoolean("has_voted", true);
		DataKeeper.getInstance().editor.commit();
		String url = "market://details?id=" + "com.alvonix.game.biubiuPig"; 

	    Uri uri = Uri.parse(url);
	 
	    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	 
	    // A missing store app is ignored, so removeGift and addCoin still run after a failed
	    // launch.
	    try {
	    	AndEnviroment.getInstance().getContext().startActivity(intent);
	    } catch (ActivityNotFoundException e) {
	    }
	}
	
	private void removeGift()
	{
		Scene scene = AndEnviroment.getInstance().getScene();
		// Acts only when the current scene is the main menu; FLAG_VOTE is already true once
		// voteForGame has run.
		if(scene instanceof MainMenuScene && Constant.FLAG_VOTE)
		{
			((MainMenuScene) scene).removeGift();
		}
	}

	private void addCoin()
	{
		// Reads the stored balance, or 0 if none is stored, adds 5000 and commits at once; for
		// example, 1200 becomes 6200.
		int coin_all = DataKeeper.getInstance().pre.getInt("coin_count", 0);
		coin_all += 5000;
		DataKeeper.getInstance().editor.putInt("coin_count",coin_all);
		DataKeeper.getInstance().editor.commit();
	}
}
