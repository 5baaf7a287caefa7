package com.elvelor.defind;

import android.widget.TextView;

/**
 * Caches a deal row's name, address and distance views so HotDealsAdapter can reuse a recycled row
 * without new lookups.
 */
public final class HotDealsViewHolder {

	public TextView			nameView;
	public TextView			addressView;
	public TextView			distanceView;

	final HotDealsAdapter	adapter;

	public HotDealsViewHolder(HotDealsAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
