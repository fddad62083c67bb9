// Stand-in for Scoreloop's UI library (a leaderboard service, not rebuilt): scores stay on a local board.
package com.scoreloop.client.android.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One manager per process: keeps submitted scores and reports each submit afterwards. */
public class ScoreloopManagerSingleton {
	private static ScoreloopManagerSingleton instance;

	private final List<Double> scores = new ArrayList<Double>();
	private OnScoreSubmitObserver observer;

	public static void init(final Context context, final String secret) {
		instance = new ScoreloopManagerSingleton();
	}

	public static ScoreloopManagerSingleton get() {
		if (instance == null) {
			throw new IllegalStateException("ScoreloopManagerSingleton.init was not called");
		}
		return instance;
	}

	public static void destroy() {
		instance = null;
	}

	public void setOnScoreSubmitObserver(final OnScoreSubmitObserver observer) {
		this.observer = observer;
	}

	/** Keeps the score, then tells the observer on the main thread once this call has returned. */
	public void onGamePlayEnded(final Double score, final Integer mode) {
		// Every submit reports success with no error; Scoreloop sends the score to its server,
		// where it can fail.
		scores.add(score);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (observer != null) {
					observer.onScoreSubmit(OnScoreSubmitObserver.STATUS_SUCCESS_SCORE, null);
				}
			}
		});
	}

	/** The kept scores, highest first. */
	public List<Double> getScores() {
		final List<Double> sorted = new ArrayList<Double>(scores);
		Collections.sort(sorted, Collections.reverseOrder());
		return sorted;
	}
}
