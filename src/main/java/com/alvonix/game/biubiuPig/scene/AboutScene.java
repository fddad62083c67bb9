/*
 * Builds an about panel with three link buttons, a pulsing close button and the app's version
 * label. A tap plays a click and is matched to a button. Close returns to the previous scene,
 * while the other buttons hand an Android intent to the system to open a store page, a web page or
 * a mail composer.
 */
package com.alvonix.game.biubiuPig.scene;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.ResData;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.obvorio.anddev.utils.AndEnviroment;
import org.obvorio.anddev.utils.AndFadeLayer;
import org.obvorio.anddev.utils.AndScene;

public class AboutScene extends MyMenuScene{

	private Sprite s_bg;
	private Sprite s_button_vote;
	private Sprite s_button_more;
	private Sprite s_button_contact;
	private Sprite s_button_close;
	private ChangeableText text_version;
	
	@Override
	public void createMenu() {
		
		s_bg = new Sprite(0, 0, ResData.getInstance().tr_about_bg);
		// Centres the background horizontally using its scaled width and places its top 50 pixels
		// down.
		s_bg.setPosition((Constant.SCREEN_WIDTH - s_bg.getWidthScaled())/2, 50);
		s_button_vote = new Sprite(270, 100, ResData.getInstance().tr_about_button_vote);
		s_button_more = new Sprite(270, 200, ResData.getInstance().tr_about_button_more);
		s_button_contact = new Sprite(270, 300, ResData.getInstance().tr_about_button_contact);
		s_button_close = new Sprite(575, 35, ResData.getInstance().tr_about_button_close);
		// A repeat count of -1 loops forever, growing the close button from 1.0 to 1.1 and back
		// over 0.8 seconds each way.
		s_button_close.registerEntityModifier(new LoopEntityModifier(null,-1,null,
				new SequenceEntityModifier(
						new ScaleModifier(0.8f,1.0f,1.1f),
						new ScaleModifier(0.8f,1.1f,1.0f))));
		
		getChild(0).attachChild(s_bg);
		getChild(0).attachChild(s_button_vote);
		getChild(0).attachChild(s_button_more);
		getChild(0).attachChild(s_button_contact);
		getChild(0).attachChild(s_button_close);

		registerTouchArea(s_button_vote);
		registerTouchArea(s_button_more);
		registerTouchArea(s_button_contact);
		registerTouchArea(s_button_close);
		
		String version = "Version: "+getVersionName();
		// The text's capacity is set to the initial string's length, so later changes can't make
		// it longer.
		text_version = new ChangeableText(450,390,ResData.getInstance().font2,version,version.length());
		getChild(0).attachChild(text_version);
		
	}

	@Override
	public void executeTouch(Scene.ITouchArea pTouchArea) {
		
		ResData.getInstance().sound_buttonClick.play();
		Sprite item = (Sprite) pTouchArea;
		// The touched area is matched by overlap with each button, checked in order with close
		// first, so the first overlapping button wins if bounds overlap.
		if(item.collidesWith(s_button_close)){
			// After going back, the fade layer's transparency goes to 0 and background music
			// resumes, undoing the dim and pause that opening a menu applies.
			AndEnviroment.getInstance().getScene().back();
			((AndFadeLayer) AndEnviroment.getInstance().getScene().getChild(AndScene.FADE_LAYER)).setTransparency(0);
			ResData.getInstance().sound_gameBG.play();
		} else if(item.collidesWith(s_button_vote)){
			voteForGame();
		} else if(item.collidesWith(s_button_more)){
			moreGame();
		} else if(item.collidesWith(s_button_contact)){
			emailToUs();
		}	
	}
	
	private void voteForGame(){
		String url = "market://details?id=com.alvonix.game.biubiuPig";
        Uri uri = Uri.parse(url);  
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
        // If no installed app handles the store link, the exception is caught and the tap does
        // nothing.
        try {
        	AndEnviroment.getInstance().getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
	}
	
	private void moreGame(){
		String url = "http://play.google.com/store/apps/developer?id=ExampleStudio";
        Uri uri = Uri.parse(url);  
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
        // No exception is caught here, so a missing handler for the web link reaches the caller.
        AndEnviroment.getInstance().getContext().startActivity(intent);  
	}
	
	private void emailToUs(){
        // Builds a plain-text send intent with a recipient array and body text, then opens a
        // chooser with no title so the user picks the mail app.
        Intent it = new Intent(Intent.ACTION_SEND);  
        it.setType("text/plain");  
        // 收件人  
        String[] strEmailReciver = {  
                "contact@studio.example"
        };  
        // 邮件正文  
        String strEmailBody = "邮件正文";  
        it.putExtra(android.content.Intent.EXTRA_EMAIL, strEmailReciver);  
        it.putExtra(android.content.Intent.EXTRA_TEXT, strEmailBody);  
        AndEnviroment.getInstance().getContext().startActivity(Intent.createChooser(it, null));  
        
	}
	
	private String getVersionName() {
		// Starts empty, so if the package lookup throws, the label reads just "Version: ".
		String versionName = "";
		Context context = AndEnviroment.getInstance().getContext();
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionName = packInfo.versionName;
		} catch (Exception e) {
		}
		return versionName;
	}
	
}
