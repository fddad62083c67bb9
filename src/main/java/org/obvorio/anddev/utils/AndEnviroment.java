/*
 * A process-wide singleton that holds the Android context and the engine; the resource loader, the
 * fade layer and the scenes all reach them through getInstance. Both fields start null, so
 * initContext and createLimitedFPSEngine must run before anything asks for assets, the camera or
 * the current scene. Scene changes go through setScene, and nextScene hands control to the current
 * scene's endScene.
 */
package org.obvorio.anddev.utils;

import android.content.Context;
import android.media.AudioManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Holds the context and the engine of the running game; the scenes reach both through it.
 */
public class AndEnviroment {

	private static AndEnviroment instance = null;

	private Context mContext;

	private Engine mEngine;

	/**
	 * Creates the one instance lazily; the method is synchronized so two threads starting at once
	 * still share it. The tests reset the field to null by reflection so that each starts clean.
	 */
	public static synchronized AndEnviroment getInstance() {
		if (instance == null) {
			instance = new AndEnviroment();
		}
		return instance;
	}

	public void initContext(final Context pContext) {
		this.mContext = pContext;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Builds the engine with a camera of the given size, running at most pFPS frames a second,
	 * and keeps it as the engine of the game.
	 */
	public static Engine createLimitedFPSEngine(final EngineOptions.ScreenOrientation pOrientation,
			final int pWidth, final int pHeight, final boolean pNeedsSound, final boolean pNeedsMusic,
			final int pFPS) {
		final Camera camera = new Camera(0, 0, pWidth, pHeight);
		final EngineOptions options = new EngineOptions(true, pOrientation, camera);
		options.setNeedsSound(pNeedsSound).setNeedsMusic(pNeedsMusic);
		// Kept in the singleton so that getEngine, getScene and the fade layer's camera lookup all
		// use this engine; a second call replaces it.
		getInstance().mEngine = new LimitedFPSEngine(options, pFPS);
		return getInstance().mEngine;
	}

	public Engine getEngine() {
		return mEngine;
	}

	public Scene getScene() {
		return mEngine.getScene();
	}

	public void setScene(final Scene pScene) {
		mEngine.setScene(pScene);
	}

	/**
	 * Ends the current scene; its endScene decides which scene follows.
	 */
	public void nextScene() {
		final Scene scene = getScene();
		// A scene not built on AndScene is left alone, so for it nextScene does nothing.
		if (scene instanceof AndScene) {
			((AndScene) scene).endScene();
		}
	}

	public AudioManager getAudioManager() {
		// Looked up from the stored context on every call, so initContext must have run first.
		return (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * True while the ringer is in normal mode, so silent and vibrate keep the game quiet.
	 */
	public boolean getAudio() {
		return getAudioManager().getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
	}
}
