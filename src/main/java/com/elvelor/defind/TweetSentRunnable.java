/*
 * When run, shows a long toast on the movie details screen confirming that a tweet was sent.
 */
package com.elvelor.defind;

import android.widget.Toast;

final class TweetSentRunnable implements Runnable {
	final ActivityMovieDetails activity;

	TweetSentRunnable(ActivityMovieDetails activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "Tweet sent !", Toast.LENGTH_LONG).show();
	}
}
