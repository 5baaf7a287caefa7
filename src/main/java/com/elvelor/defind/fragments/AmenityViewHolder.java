/*
 * Caches the child views of one amenities row so that a recycled row skips the findViewById
 * lookups. The adapter fills these fields after inflating and keeps the holder as the row's tag.
 */
package com.elvelor.defind.fragments;

import android.widget.Button;
import android.widget.TextView;

public final class AmenityViewHolder
{
	public AmenityViewHolder(AmenitiesAdapter adapter)
	{
		this.adapter=adapter;
	}

	final AmenitiesAdapter adapter;

	public TextView nameView;
	public TextView addressView;
	public TextView distanceView;
	public Button shareButton;
	public Button mapButton;
	public Button favouriteButton;
}
