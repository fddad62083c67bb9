/*
 * Base for the tutorial tip overlays: a transparent scene whose controls hang under one container
 * entity and whose tapped areas pulse before acting. Subclasses fill createTip to add sprites and
 * register touch areas, and executeTouch to act once the pulse ends.
 */
package com.alvonix.game.biubiuPig.train;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;

public class BaseTipsScene extends Scene implements Scene.IOnAreaTouchListener {
	public Sprite s_tips;  // 提示文字的精灵
	public Sprite s_try;  // 试一试的精灵

	public BaseTipsScene() {
		this.setBackgroundEnabled(false);
		// Attached before createTip so subclasses can reach this container as getChild(0).
		this.attachChild(new Entity()); // 先初始化一个节点，所有的子控件，放在其下面。
		// Runs inside this constructor, before any subclass constructor body.
		createTip();  // 虚函数，创建初始控件
		this.setOnAreaTouchListener(this); // 注册事件监听器
	}
	
	/**
	 * 创建控件。
	 */
	public void createTip() {
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only a press is handled and reported as consumed; moves and releases return false.
		boolean ifHander = false;
		if (pSceneTouchEvent.isActionDown()) {
			manageAreaTouch(pTouchArea);
			ifHander = true;
		}
		return ifHander;
	}

	/**
	 * 控件被点击后的事件方法。调用executeTouch正式执行被点击后事件，两个方法合为一个事件。
	 * 
	 * @param pTouchArea
	 *            点击的控件
	 */
	public void manageAreaTouch(ITouchArea pTouchArea) {
		// Assumes every registered touch area is a Sprite.
		final Sprite item = (Sprite) pTouchArea;
		item.setColor(1f, 0.7f, 0.7f);
		// Scales up to 1.3 and back in 0.1 s each; the red tint is cleared and executeTouch called
		// only after the full 0.2 s sequence ends.
		ScaleModifier sm01 = new ScaleModifier(0.1f, 1.0f, 1.3f);
		ScaleModifier sm02 = new ScaleModifier(0.1f, 1.3f, 1.0f);
		item.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						item.setColor(1f, 1f, 1f);
						executeTouch(pTouchArea);
					}
				}, sm01, sm02));
	}

	/**
	 * 点击事件正式执行时的方法
	 */
	public void executeTouch(ITouchArea pTouchArea) {
	}

}
