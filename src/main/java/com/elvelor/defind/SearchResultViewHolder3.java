/*
 * Holds a row's looked-up views so that SearchResultAdapter3 can refill a recycled row without
 * searching its layout again.
 */
package com.elvelor.defind;

import android.widget.RatingBar;
import android.widget.TextView;

public final class SearchResultViewHolder3 {
	public TextView name;
	public TextView distance;
	public TextView address;
	public RatingBar rating;
	public TextView sponsored;
	final SearchResultAdapter3 adapter;
	public SearchResultViewHolder3(final SearchResultAdapter3 adapter){
		this.adapter = adapter;
	}
}
