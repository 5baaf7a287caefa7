/*
 * Holds the views of one review row so ReviewAdapter looks them up once per inflated row and
 * reuses them through the view's tag.
 */
package com.elvelor.defind;

import android.widget.RatingBar;
import android.widget.TextView;

public final class ReviewViewHolder {
    public TextView date;
    public TextView description;
    public RatingBar ratingBar;
    final ReviewAdapter adapter;
    public TextView title;
    public TextView reviewer;

    public ReviewViewHolder(ReviewAdapter reviewAdapter) {
        super();
        adapter = reviewAdapter;
    }
}
