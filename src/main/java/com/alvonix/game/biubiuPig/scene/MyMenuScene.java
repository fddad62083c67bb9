/*
 * Base class for overlay menus drawn through the engine's camera with the background turned off.
 * The constructor attaches an empty Entity and then calls the subclass's createMenu. A tap goes
 * onAreaTouched, then manageAreaTouch (tint and a 0.2 s bounce), then executeTouch, which
 * subclasses override. mTransparency (0.65 by default) is read by a parent scene to dim its own
 * fade layer.
 */
package com.alvonix.game.biubiuPig.scene;

import android.util.Log;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;
import org.obvorio.anddev.utils.AndEnviroment;

/**
 * 我的选单场景
 */
public abstract class MyMenuScene extends CameraScene implements 
	Scene.IOnAreaTouchListener {

	protected float mTransparency;

	public MyMenuScene() {  
		super(AndEnviroment.getInstance().getEngine().getCamera());
		this.mTransparency = 0.65f;
		this.setBackgroundEnabled(false);
		this.attachChild(new Entity());
		this.setOnAreaTouchListener(this);
		// createMenu runs inside this constructor, before the subclass's own field initializers,
		// so it must not rely on fields those initializers set.
		createMenu();
	}

	/**
	 * @return 返回透明度
	 */
	public float getTransparency() {
		return mTransparency;
	}

	/**
	 * @param pTransparency 设置透明度
	 */
	public void setTransparency(float pTransparency) {
		this.mTransparency = pTransparency;
	}

	/**
	 * 创建menu场景
	 */
	public abstract void createMenu();

	/**
	 * 按钮单击侦听器
	 */
	@Override 
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
			final ITouchArea pTouchArea, final float pTouchAreaLocalX,        final float pTouchAreaLocalY) { 
		Log.d("", "进入onAreaTouched");
		// Only action-down starts the press and returns true to consume it; move and up events
		// return false.
		if (pSceneTouchEvent.isActionDown()) { 
			manageAreaTouch(pTouchArea);
			return true; 
		} 
		return false; 
	}

	public void manageAreaTouch(ITouchArea pTouchArea) {
		final ITouchArea item = pTouchArea;
		// Each registered area is cast to Sprite, so subclasses must register only Sprite
		// instances.
		Sprite scaleSprite = (Sprite)pTouchArea;  
		scaleSprite.setColor(1.0f, 0.7f, 0.7f);  

		SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(
			new IEntityModifier.IEntityModifierListener() { 
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { 
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {                         
					Sprite sprite = (Sprite)item;
					sprite.setColor(1.0f, 1.0f, 1.0f);
					executeTouch(pTouchArea);
				}  
			}, new ScaleModifier(0.1f, 1.0f, 1.3f),
			   new ScaleModifier(0.1f, 1.3f, 1.0f)
		);  

		scaleSprite.registerEntityModifier(sequenceEntityModifier);
	}

	/**
	 * Does nothing by default; subclasses override it to act on the tapped area.
	 */
	public void executeTouch(ITouchArea pTouchArea) {
	}
}
