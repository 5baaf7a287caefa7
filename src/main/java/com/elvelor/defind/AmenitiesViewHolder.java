/*
 * Caches a row's name, address and distance views so AmenitiesAdapter can refill a recycled row
 * without looking them up again.
 */
package com.elvelor.defind;

import android.widget.TextView;

public final class AmenitiesViewHolder {
	public TextView	nameView;
	public TextView	addressView;
	public TextView	distanceView;

	final AmenitiesAdapter	adapter;

	public AmenitiesViewHolder(AmenitiesAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
