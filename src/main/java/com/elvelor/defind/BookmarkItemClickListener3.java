/*
 * Opens the business details screen for a tapped row of the bookmarked food list. It reads the
 * BusinessDetails at the same position in the activity's foodBookmarks. Each extra is filled from
 * a fixed getter, for example url from getStreet and logoURL from getPostalCode.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvelor.entity.BusinessDetails;

final class BookmarkItemClickListener3 implements AdapterView.OnItemClickListener {
	final ActivityBookmark activity;

	BookmarkItemClickListener3(ActivityBookmark activitybookmark) {
		activity = activitybookmark;
	}

	public final void onItemClick(AdapterView<?> v, View view, int position, long row) {
		BusinessDetails b = (BusinessDetails) activity.foodBookmarks.get(position);
		Intent i = new Intent(activity, ActivityBusinessDetails.class);
		i.putExtra("FROMACTIVITY", "BookMark");
		i.putExtra("name", b.getSubtitle());
		i.putExtra("url", b.getStreet());
		i.putExtra("longitude", b.getLongitude());
		i.putExtra("latitude", b.getLatitude());
		i.putExtra("logoURL", b.getPostalCode());
		i.putExtra("distance", b.getDistance());
		// A name of 10 characters or fewer is sent as ID. A 12-character name instead sets only
		// isHungryGoWhere and adds no ID extra.
		String businessCode = b.getName();
		// Long codes belong to HungryGoWhere entries
		if(businessCode.length() > 10)
			i.putExtra("isHungryGoWhere", true);
		else
			i.putExtra("ID", businessCode);
		activity.startActivity(i);
	}
}
