package com.elvelor.defind;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a search row's name, address and distance views plus the distance container, so
 * SearchResultsAdapter can refill recycled rows.
 */
public final class SearchResultViewHolder4 {

	public TextView	nameView;
	public TextView	addressView;
	public TextView	distanceView;
	public View		distanceHolder;

	final SearchResultsAdapter	adapter;

	public SearchResultViewHolder4(SearchResultsAdapter adapter) {
		this.adapter = adapter;
	}

}
