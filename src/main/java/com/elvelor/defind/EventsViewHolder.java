/*
 * Holds an event row's name, address and logo views so EventsAdapter can refill recycled rows
 * without looking them up again.
 */
package com.elvelor.defind;

import android.widget.ImageView;
import android.widget.TextView;

public final class EventsViewHolder {
	public TextView		nameView;
	public TextView		addressView;
	public ImageView	logoView;
	final EventsAdapter adapter;

	public EventsViewHolder(EventsAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
}
