/*
 * Caches a bookmark row's child views; BookmarkAdapter stores one as each row's tag and reuses it
 * when that row is recycled.
 */
package com.elvelor.defind;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public final class BookmarkViewHolder
{
	final BookmarkAdapter adapter;
	public TextView distance;
	public ImageView logo;
	public TextView name;
	public RatingBar rating;
	public ImageView teardrop;

	public BookmarkViewHolder(BookmarkAdapter bookmarkadapter)
	{
		adapter = bookmarkadapter;
	}
}
