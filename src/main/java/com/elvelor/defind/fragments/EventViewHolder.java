/*
 * Caches an event row's name and address text views, logo image and address container in the row's
 * tag so EventsAdapter can reuse recycled rows.
 */
package com.elvelor.defind.fragments;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EventViewHolder {
	public EventViewHolder(EventsAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	public TextView nameView;
	public TextView addressView;
	public ImageView logoView;
	public LinearLayout addressHolder;
	final EventsAdapter adapter;
}
