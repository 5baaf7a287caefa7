package com.elvelor.defind;

import android.os.AsyncTask;

final class ShowTimeLoadTask extends AsyncTask<String, Void, Void> {

	final ActivityMovieShowTime activity;

	ShowTimeLoadTask(ActivityMovieShowTime activity, byte unused) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showLoading();
		super.onPreExecute();
	}

	@Override
	protected final Void doInBackground(String... params) {
		// Only the first parameter is used, as the date (yyyyMMdd), so execute needs at least one.
		final String date = params[0];
		// Runs off the UI thread and replaces the whole map; displayShowTimes reads it afterwards
		// on the UI thread.
		activity.showTimesByCinema = activity.helper.getShowTimes(activity.movieId, date);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		activity.hideLoading();
		ActivityMovieShowTime.displayShowTimes(activity);
	}
}
