/*
 * Handles taps on the deal bookmark list. The tapped position indexes activity.dealBookmarks
 * directly, so that list must be in the order the list view shows. ActivityBusinessDetails
 * receives the id, title, web URL, coordinates and logo from the same fields
 * ActivityHelper.business fills from the id, name, url and logo tags.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvelor.entity.BusinessDetails;

/**
 * Opens the business details of a tapped deal bookmark by the id it was stored under, as
 * BookmarkItemClickListener3 does for food.
 */
final class DealClickListener implements AdapterView.OnItemClickListener {
	final ActivityBookmark activity;

	DealClickListener(ActivityBookmark activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BusinessDetails b = (BusinessDetails) activity.dealBookmarks.get(position);
		Intent i = new Intent(activity, ActivityBusinessDetails.class);
		i.putExtra("FROMACTIVITY", "BookMark");
		i.putExtra("ID", b.getName());
		i.putExtra("name", b.getSubtitle());
		i.putExtra("url", b.getStreet());
		i.putExtra("longitude", b.getLongitude());
		i.putExtra("latitude", b.getLatitude());
		i.putExtra("logoURL", b.getPostalCode());
		activity.startActivity(i);
	}
}
