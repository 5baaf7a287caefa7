/*
 * Holds the child views of one browse-list row, so BusinessListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.elvelor.defind;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public final class BusinessViewHolder {
	public TextView addressView;
	public TextView distanceView;
	public ImageView logoView;
	public TextView nameView;
	public RatingBar ratingBar;
	public TextView sponsoredView;
	public ImageView teardropView;
	final ActivityFoodAroundMe activity;

	public BusinessViewHolder(ActivityFoodAroundMe activity) {
		this.activity = activity;
	}

}
