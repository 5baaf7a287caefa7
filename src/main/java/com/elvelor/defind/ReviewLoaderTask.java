/*
 * Fetches one page of reviews for the review screen and refreshes its list. The background step
 * requests the activity's current page, appends any result to reviewItems and reads the total
 * count. The UI step creates the adapter on the first run and notifies it on later runs, shows the
 * empty message when nothing was loaded, and sets finished once the list holds at least the total
 * count, which stops ReviewAdapter2 from asking for more pages.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.elvelor.api.ActivityHelper;

final class ReviewLoaderTask extends AsyncTask {
	final ActivityMovieReview activity;

	private ReviewLoaderTask(ActivityMovieReview lv) {
		super();
		this.activity = lv;
	}

	ReviewLoaderTask(ActivityMovieReview lv, byte b) {
		this(lv);
	}

	private Void doTask() {
		try {
			ActivityHelper helper = this.activity.helper;
			this.activity.pendingReviews = helper.getReviews(this.activity.movieId, this.activity.page);
			if (this.activity.pendingReviews != null) {
				this.activity.reviewItems.addAll(this.activity.pendingReviews);
			}
			this.activity.reviewCount = this.activity.helper.getReviewCount();
		} catch (Exception e) {
			// Any failure is swallowed, so the UI step still runs and shows whatever the list
			// already held.
			e.getMessage();
		}
		return null;
	}

	protected final Object doInBackground(Object... params) {
		return doTask();
	}

	protected final void onPostExecute(Object object) {
		Void empty = (Void) object;
		ActivityMovieReview.hideLoading(this.activity);
		super.onPostExecute(empty);
		try {
			if (this.activity.adapter == null) {
				this.activity.adapter = new ReviewAdapter2(this.activity, (byte) 0);
				this.activity.reviewsList.setAdapter(this.activity.adapter);
			} else {
				this.activity.adapter.notifyDataSetChanged();
			}
			if (this.activity.reviewItems == null || this.activity.reviewItems.size() == 0)
				this.activity.noReviewText.setVisibility(View.VISIBLE);

			Log.e("max", this.activity.reviewCount + "count " + this.activity.reviewsList.getCount());

			if (this.activity.reviewsList.getCount() >= this.activity.reviewCount) {
				this.activity.finished = true;
			}
		} catch (Exception e) {
			Log.e("Error in OnPostExec", e.getMessage() + " ");
		}
	}

	protected final void onPreExecute() {
		ActivityMovieReview.showLoading(this.activity);
		// The helper is created here, on the main thread, before the background step uses it.
		if (this.activity.helper == null) {
			this.activity.helper = new ActivityHelper(this.activity);
		}
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object... progress) {
		String[] progress2 = (String[]) progress;
		this.activity.loadingText.setText(progress2[0]);
		super.onProgressUpdate(progress2);
	}
}
