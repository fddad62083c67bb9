// Stand-in for Scoreloop's UI library (a leaderboard service, not rebuilt): scores stay on a local board.
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	int STATUS_SUCCESS_SCORE = 1;

	void onScoreSubmit(int status, Exception error);
}
