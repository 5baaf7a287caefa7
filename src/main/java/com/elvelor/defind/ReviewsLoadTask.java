/*
 * Fetches the reviews for ActivityBusinessDetails in the background. When any exist, it shows the
 * reviews section with its count and makes the section open ReviewsClickListener.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

final class ReviewsLoadTask extends AsyncTask
{
  final ActivityBusinessDetails activity;

  private ReviewsLoadTask(ActivityBusinessDetails details)
  {
    this.activity = details;
  }

  ReviewsLoadTask(ActivityBusinessDetails details, byte unused)
  {
    this(details);
  }

  @Override
  protected final Object doInBackground(Object[] params){
    // The first argument is the business ID. It is used only outside the fromHungryGoWhere branch,
    // which looks reviews up by businessDetails.getStreet().
    String businessId = ((String[]) params)[0];
    // Both branches fill the same static reviews list, which onPostExecute reads.
    if (activity.fromHungryGoWhere) {
      activity.reviews = activity.foodSearchApi.getEateryReviews(activity.businessDetails.getStreet());
    }else {
    ActivityBusinessDetails.reviews = activity.helper.getReviews(businessId, 1);
    }
    return null;
  }

  @Override
  protected final void onPostExecute(Object result){
    super.onPostExecute(result);
    try {
      // For example, three reviews show "Reviews (3)". An empty or null list leaves the section
      // unchanged.
      if ((ActivityBusinessDetails.reviews != null) && (ActivityBusinessDetails.reviews.size() > 0)) {
        activity.reviewsLayout.setVisibility(View.VISIBLE);
        activity.reviewCountText.setText("Reviews (" + ActivityBusinessDetails.reviews.size() + ")");
        activity.reviewCountText.setVisibility(View.VISIBLE);
        activity.reviewsLayout.setOnClickListener(new ReviewsClickListener(this));
      }
      return;
    }
    catch (Exception e) {
      Log.e("Error in OnPostExec", e.getMessage() + " ");
    }
  }
}
