/*
 * Loads one page of reviews for ActivityBusinessReview in the background and updates its list.
 * doInBackground fetches the page given by pageNumber, appends it to reviews and reads the total
 * count. onPostExecute creates the ReviewAdapter on the first run or refreshes it, and shows the
 * no-review text for an empty list. It also sets isLoading once the list holds the total, which
 * stops ReviewAdapter from requesting more pages.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.elvelor.api.ActivityHelper;

final class MoreReviewsTask extends AsyncTask {
    final ActivityBusinessReview activity;
    ActivityHelper loader;

    private MoreReviewsTask(ActivityBusinessReview review) {
        this.activity = review;
        this.loader = new ActivityHelper(this.activity);
    }

    MoreReviewsTask(ActivityBusinessReview review, byte unused) {
        this(review);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // reviewerItems holds only the latest page; a null page leaves reviews unchanged.
        this.activity.reviewerItems = this.loader.getReviews(this.activity.businessId, this.activity.pageNumber);
        if (this.activity.reviewerItems != null)
            this.activity.reviews.addAll(this.activity.reviewerItems);
        this.activity.reviewCount = this.loader.getReviewCount();
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        try {
            this.activity.hideLoading();
            super.onPostExecute(result);
            if (this.activity.reviewAdapter == null) {
                this.activity.reviewAdapter = new ReviewAdapter(this.activity, (byte) 0);
                this.activity.reviewList.setAdapter(this.activity.reviewAdapter);
            }else{
                this.activity.reviewAdapter.notifyDataSetChanged();
            }
            if ((this.activity.reviews == null) || this.activity.reviews.size() == 0) {
                this.activity.noReviewText.setVisibility(View.VISIBLE);
            }
            // For example, with reviewCount 12, a list of 12 or more rows marks paging as
            // finished.
            if (this.activity.reviewList.getCount() >= this.activity.reviewCount) {
                this.activity.isLoading = true;
            }
        } catch (Exception e) {
            Log.e("Error in OnPostExec", e.getMessage() + " ");
        }
    }

    @Override
    protected final void onPreExecute() {
        this.activity.showLoading();
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        // Progress values must be strings; the first one becomes the loading text.
        String[] messages = (String[]) values;
        this.activity.loadingText.setText(messages[0]);
        super.onProgressUpdate(messages);
    }
}
