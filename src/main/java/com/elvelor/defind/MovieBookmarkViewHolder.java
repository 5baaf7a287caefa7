/*
 * Caches the name, logo, rating and address views of one movie bookmark row. It is stored as the
 * row's tag, so getView skips findViewById when a row is reused.
 */
package com.elvelor.defind;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Holds one row's child views. The address view is looked up but the adapter always hides it.
 */
public final class MovieBookmarkViewHolder
{
	final MovieBookmarkAdapter adapter;
	public TextView address;
	public TextView name;
	public ImageView logo;
	public RatingBar rating;
	
	public MovieBookmarkViewHolder(MovieBookmarkAdapter searchresultadapter)
	{
		adapter = searchresultadapter;
	}
}
