/*
 * Caches the four text views of one result row, so the adapter can refill a recycled row without
 * looking them up again.
 */
package com.elvelor.defind;

import android.widget.TextView;

public final class SearchResultViewHolder2 {
	public TextView nameText;
	public TextView descText;
	public TextView dateText;
	public TextView outletText;	
	
	final SearchResultAdapter2 adapter;
	
	public SearchResultViewHolder2(SearchResultAdapter2 adapter){
		this.adapter = adapter;
	}
	
}
