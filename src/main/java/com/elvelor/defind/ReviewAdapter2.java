/*
 * Feeds the review list from the activity's shared reviewItems list and reuses row views through a
 * ReviewViewHolder2 kept in each row's tag. Each row shows the date, an HTML body with clickable
 * links, the reviewer, the title and a star rating. Rendering the last row triggers the next page
 * load through ReviewLoaderTask, which appends to the same list until the activity is marked
 * finished.
 */
package com.elvelor.defind;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elvelor.entity.Review;

final class ReviewAdapter2 extends BaseAdapter {
	Review currentReview;
	final ActivityMovieReview activity;

	private ReviewAdapter2(ActivityMovieReview movieReview) {
		this.activity = movieReview;
	}

	ReviewAdapter2(ActivityMovieReview movieReview, byte b) {
		this(movieReview);
	}

	public final int getCount() {
		return this.activity.reviewItems.size();
	}

	public final Object getItem(int i) {
		return this.activity.reviewItems.get(i);
	}

	/**
	 * Positions serve as ids, so an id keeps pointing at the same review only while the list is
	 * appended to.
	 */
	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewGroup) {
		ReviewViewHolder2 reviewViewHolder;
		// A new row is inflated and its child views are looked up once; recycled rows get those
		// views back from their tag.
		if (view == null) {
			view = this.activity.inflater.inflate(R.layout.review_cell, null);
			reviewViewHolder = new ReviewViewHolder2(this);
			reviewViewHolder.date = (TextView) view.findViewById(R.id.tvReviewDate);
			reviewViewHolder.description = (TextView) view.findViewById(R.id.tvReviewDescription);
			reviewViewHolder.reviewer = (TextView) view.findViewById(R.id.tvReviewer);
			reviewViewHolder.title = (TextView) view.findViewById(R.id.tvReviewTitle);
			reviewViewHolder.ratingBar = (RatingBar) view.findViewById(R.id.rtBar);
			view.setTag(reviewViewHolder);
		} else {
			reviewViewHolder = (ReviewViewHolder2) view.getTag();
		}
		this.currentReview = (Review) this.activity.reviewItems.get(i);
		// Strips a fixed seconds-and-zone suffix from the timestamp text and leaves the rest of
		// the date as it was given.
		String reviewDate = this.currentReview.getDate().replace(":00.000+08:00", "");
		reviewViewHolder.date.setText(reviewDate);
		reviewViewHolder.description.setText(Html.fromHtml(this.currentReview.getBody()));
		reviewViewHolder.description.setMovementMethod(LinkMovementMethod.getInstance());
		reviewViewHolder.reviewer.setText(this.currentReview.getReviewer());
		reviewViewHolder.title.setText(this.currentReview.getTitle());
		// A rating that is blank or not numeric shows as no stars.
		try {
			reviewViewHolder.ratingBar.setRating(Float.parseFloat(this.currentReview.getRating()));
		} catch (NumberFormatException e) {
			reviewViewHolder.ratingBar.setRating(0);
		}
		// Load the next page when the end of the list is reached
		if (i > getCount() - 2 && !this.activity.finished) {
			this.activity.page++;
			new ReviewLoaderTask(this.activity, (byte) 0).execute(new Context[] { this.activity });
		}
		return view;
	}
}
