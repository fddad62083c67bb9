package com.alvonix.game.biubiuPig;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

/**
 * Scoreloop is set up here so it runs once per process, before any activity calls
 * ScoreloopManagerSingleton.get().
 */
public class BaseApplication extends Application {
	
    @Override
    public void onCreate() {
        super.onCreate();

        // Initializes the ScoreloopManager singleton once
        ScoreloopManagerSingleton.init(this, getGameSecret());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // Destroys the ScoreloopManager singleton once
        ScoreloopManagerSingleton.destroy();
    }

    /**
     * Returns your secret given to you by Scoreloop.
     *
     * Make sure to keep the secret safe and not public to avoid tampering with your game.
     */
    private String getGameSecret() {
        return "YOUR_SCORELOOP_GAME_SECRET";
    }
}
