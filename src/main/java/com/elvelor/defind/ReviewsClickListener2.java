/*
 * Opens ActivityBusinessReview for the selected business and passes its getName() value as the
 * businessID extra, the same value ReviewsCountTask counts reviews for.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

final class ReviewsClickListener2 implements View.OnClickListener {
	final ReviewsCountTask reviewsTask;

	ReviewsClickListener2(ReviewsCountTask task) {
		this.reviewsTask = task;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(reviewsTask.activity,
				ActivityBusinessReview.class);
		localIntent.putExtra("businessID",
				reviewsTask.activity.selectedBusiness.getName());
		reviewsTask.activity.startActivity(localIntent);
	}
}
