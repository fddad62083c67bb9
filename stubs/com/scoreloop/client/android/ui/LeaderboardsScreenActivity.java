// Stand-in for Scoreloop's UI library (a leaderboard service, not rebuilt): scores stay on a local board.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Lists the kept scores, highest first, under the mode the "leaderboard" extra asks for. */
public class LeaderboardsScreenActivity extends Activity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final int mode = getIntent().getIntExtra("leaderboard", 0);
		// Every mode lists the same locally kept scores; Scoreloop's screen fetches its boards
		// from its server.
		final StringBuilder text = new StringBuilder(mode == 3 ? "Local scores" : "Global scores");
		int rank = 1;
		for (final Double score : ScoreloopManagerSingleton.get().getScores()) {
			text.append('\n').append(rank++).append(". ").append(score.intValue()).append(" M");
		}
		final TextView view = new TextView(this);
		view.setText(text);
		setContentView(view);
	}
}
