/*
 * Holds the child views of one review row, so ReviewAdapter2 can refill a recycled row without
 * looking the views up again.
 */
package com.elvelor.defind;

import android.widget.RatingBar;
import android.widget.TextView;

public final class ReviewViewHolder2 {
	public TextView reviewer;
	public TextView date;
	public TextView title;
	public RatingBar ratingBar;
	public TextView description;

	final ReviewAdapter2 adapter;

	public ReviewViewHolder2(ReviewAdapter2 adapter2) {
		this.adapter = adapter2;
	}
}
