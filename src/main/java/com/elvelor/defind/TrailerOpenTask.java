/*
 * Looks up the trailer video address in the background and starts the video screen with it, along
 * with the movie's id and title. Any failure in the lookup or the launch shows a toast instead.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elvelor.entity.OrderInfo;

final class TrailerOpenTask extends AsyncTask {
	private final String trailerKey;
	final TrailerClickListener parent;
	private final OrderInfo movie;

	TrailerOpenTask(TrailerClickListener listener, String trailerId, OrderInfo movie) {
		super();
		this.parent = listener;
		this.trailerKey = trailerId;
		this.movie = movie;
	}

	private Void doTask() {
		try {
			// The trailer key is the carrier-name field that MovieDetailsLoader handed to the
			// click listener.
			String videoUrl = parent.loader.movie.helper.fetchTrailer(trailerKey);
			Intent intent = new Intent(parent.loader.movie, ActivityVideoView.class);
			intent.putExtra("url", videoUrl);
			intent.putExtra("movieID", movie.getRouteName());
			intent.putExtra("movieTitle", movie.getStartPoint());
			parent.loader.movie.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			// Toasts must be shown from the UI thread
			parent.loader.movie.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(parent.loader.movie, "We can't find Trailer for this movie", Toast.LENGTH_LONG).show();
				}
			});
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return doTask();
	}
}
