/*
 * Started by BusinessDetailsTask with the selected business's name, it shows or hides the reviews
 * section and its link to the review screen.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;


/**
 * Fetches the reviews for one business name. The list goes into the static reviews field,
 * which onPostExecute reads to show the count.
 */
final class ReviewsCountTask extends AsyncTask {
	final ActivityFoodAroundMe activity;

	private ReviewsCountTask(ActivityFoodAroundMe activity) {
		this.activity = activity;
	}

	ReviewsCountTask(ActivityFoodAroundMe activity, byte unused) {
		this(activity);
	}

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		// Only the first string parameter is used, as the business key.
		String str = ((String[]) paramArrayOfObject)[0];
		ActivityFoodAroundMe.reviews = this.activity.helper.getReviews(
				str, 1);
		return null;
	}

	protected final void onPostExecute(Object paramObject) {
		super.onPostExecute(paramObject);
		try {

			// A null or empty list hides the reviews text and its layout. Otherwise the text
			// reads, for example, "Reviews (3)", and tapping it opens the review screen. Any
			// failure while updating the views is logged, not rethrown.
			if ((ActivityFoodAroundMe.reviews != null)
					&& (ActivityFoodAroundMe.reviews.size() > 0)) {
				this.activity.reviewView.setVisibility(View.VISIBLE);
				this.activity.reviewsLayout.setVisibility(View.VISIBLE);
				this.activity.reviewView.setText("Reviews ("
						+ ActivityFoodAroundMe.reviews.size() + ")");
				this.activity.reviewView
						.setOnClickListener(new ReviewsClickListener2(this));
			} else {
				this.activity.reviewView.setVisibility(View.GONE);
				this.activity.reviewsLayout.setVisibility(View.GONE);
			}
		} catch (Exception localException) {
			Log.e("Error in OnPostExec",
					new StringBuilder(String.valueOf(localException.getMessage()))
							.append(" ").toString());
		}
	}
}
