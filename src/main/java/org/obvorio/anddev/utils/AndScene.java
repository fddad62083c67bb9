/*
 * A base scene that pre-builds ten child entities as layers indexed by the constants and routes
 * every touch to abstract hooks that subclasses fill in. The order of the layers fixes the draw
 * order: the background is drawn first and the debug layer just under the fade layer. The
 * lifecycle runs createScene, then startScene once, then endScene when AndEnviroment.nextScene is
 * called.
 */
package org.obvorio.anddev.utils;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * A scene of fixed layers, drawn in index order with the fade layer on top. createScene runs in
 * the constructor; startScene runs on the scene's first update, after the subclass's own field
 * initialisers.
 */
public abstract class AndScene extends Scene implements Scene.IOnAreaTouchListener,
		Scene.IOnSceneTouchListener {

	public static final int BACKGROUND = 0;
	public static final int GAME_BG = 1;
	public static final int GAME_GROUND = 2;
	public static final int GAME_COIN = 3;
	public static final int GAME_PROPS = 4;
	public static final int GAME_OBSTACLE = 5;
	public static final int GAME_PIG = 6;
	public static final int GAME_INFO = 7;
	public static final int DEBUG = 8;
	public static final int FADE_LAYER = 9;

	private boolean mStarted = false;

	public AndScene() {
		// Creates the layers for indices 0 to 8 in order, so each child's index matches its
		// constant; the fade layer is attached last, at index 9.
		for (int i = 0; i < FADE_LAYER; i++) {
			attachChild(new Entity());
		}
		attachChild(new AndFadeLayer());
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);
		// Runs before the subclass constructor's own body and field initialisers, so createScene
		// must not rely on subclass fields being set.
		createScene();
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// The flag makes startScene run exactly once, on the first frame, before any child
		// updates.
		if (!mStarted) {
			mStarted = true;
			startScene();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public abstract void createScene();

	public abstract void startScene();

	public abstract void endScene();

	public abstract MenuScene createMenu();

	public abstract void manageAreaTouch(Scene.ITouchArea pTouchArea);

	public abstract void manageSceneTouch(TouchEvent pSceneTouchEvent);

	public abstract void downSceneTouch(TouchEvent pSceneTouchEvent);

	public abstract void moveSceneTouch(TouchEvent pSceneTouchEvent);

	public abstract void upSceneTouch(TouchEvent pSceneTouchEvent);

	/**
	 * A press on a touch area goes to manageAreaTouch and is consumed.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Only the down action reaches manageAreaTouch; moves and ups return false, so the area
		// does not claim them.
		if (pSceneTouchEvent.isActionDown()) {
			manageAreaTouch(pTouchArea);
			return true;
		}
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		// manageSceneTouch sees every action first, then exactly one of the down, move and up
		// hooks runs. Other actions, such as cancel, reach only manageSceneTouch.
		manageSceneTouch(pSceneTouchEvent);
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			downSceneTouch(pSceneTouchEvent);
			break;
		case TouchEvent.ACTION_MOVE:
			moveSceneTouch(pSceneTouchEvent);
			break;
		case TouchEvent.ACTION_UP:
			upSceneTouch(pSceneTouchEvent);
			break;
		}
		// Every scene touch is reported as handled, whatever its action.
		return true;
	}
}
