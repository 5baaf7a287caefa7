/*
 * Builds event bookmark rows from the activity's eventBookmarks list. Each row shows the venue as
 * the name and the category on the second line. A logo is loaded from the event URL through the
 * activity's androidQuery when a URL is present. Rows are recycled through an EventsViewHolder
 * kept in the view tag.
 */
package com.elvelor.defind;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvelor.entity.Event;

final class EventsAdapter extends BaseAdapter {
	final ActivityBookmark	activity;

	EventsAdapter(
			ActivityBookmark activity) {
		this.activity = activity;
	}
	
	@Override
	public final int getCount() {
		// The count follows the shared list, which BookmarkLoadTask replaces and
		// EventDeleteConfirmListener shrinks before each refresh.
		return activity.eventBookmarks.size();
	}

	@Override
	public final Object getItem(int position) {
		// The item is always null and the id always 0, so nothing can look rows up through the
		// adapter.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final View v;
		EventsViewHolder holder;
		
		if (convertView == null) {
			v = activity.layoutInflater.inflate(R.layout.events_cell, null);
			holder = new EventsViewHolder(this);
			holder.nameView = (TextView) v.findViewById(R.id.tvName);
			holder.addressView = (TextView) v.findViewById(R.id.tvAddress);
			holder.logoView = (ImageView) v.findViewById(R.id.imgLogo);
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (EventsViewHolder) v.getTag();
		}
		
		holder.nameView.setText(((Event) activity.eventBookmarks.get(position)).getVenue());
		// A null or empty URL hides the logo. Otherwise the logo is made visible again, because a
		// recycled row may have hidden it for an earlier event.
		if (((Event) activity.eventBookmarks.get(position)).getUrl() != null && !((Event) activity.eventBookmarks.get(position)).getUrl().equals("")) {
			holder.logoView.setVisibility(View.VISIBLE);
			// The image request goes to activity.androidQuery, aimed at this row's logo view.
			activity.androidQuery.id(holder.logoView)
					.image(((Event) activity.eventBookmarks.get(position)).getUrl());
		} else {
			holder.logoView.setVisibility(View.GONE);
		}
		
		String address = ((Event) activity.eventBookmarks.get(position)).getCategory();
		holder.addressView.setText(address);
		
		return v;
	}

}
