/*
 * Caches a deal row's three text views in the row's tag so DealsAdapter can reuse them.
 */
package com.elvelor.defind.fragments;

import android.widget.TextView;

public final class DealViewHolder {
	public DealViewHolder(DealsAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	public TextView nameView;
	public TextView addressView;
	public TextView distanceView;
	final DealsAdapter adapter;
}
