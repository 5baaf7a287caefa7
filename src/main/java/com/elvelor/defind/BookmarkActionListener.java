/*
 * Handles the choice made in the bookmark action dialog. Both choices store the current movie as a
 * bookmark through the database helper, and the second choice also tries to open a calendar event
 * holding the title and description. The calendar launch tries three ways in turn, and each way is
 * reached only when the one before it throws. If all three fail, a message dialog says that only
 * the bookmark was kept.
 */
package com.elvelor.defind;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;

import java.util.Date;

final class BookmarkActionListener implements DialogInterface.OnClickListener {
	final BookmarkCheckListener3 parent;

	BookmarkActionListener(BookmarkCheckListener3 parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int item) {
		Intent intent = null;
		// Item indexes follow the options array built in BookmarkCheckListener3: 0 is a plain
		// bookmark, and any other index is a bookmark plus a calendar entry.
		if (item == 0) {
			DatabaseHelper helper = new DatabaseHelper(parent.activity);
			// The stored rating comes from parsing the service fee string, so a non-numeric value
			// throws before the insert and the toast.
			helper.insertMovie(parent.activity.movieId, parent.activity.titleExtra, Float.parseFloat(parent.activity.movie.getServiceFee()),
					parent.activity.movie.getNotes());
			helper.closeDatabase();
			Toast.makeText(parent.activity, "Bookmark Added", Toast.LENGTH_LONG).show();
		} else {
			DatabaseHelper helper = new DatabaseHelper(parent.activity);
			helper.insertMovie(parent.activity.movieId, parent.activity.titleExtra, Float.parseFloat(parent.activity.movie.getServiceFee()),
					parent.activity.movie.getNotes());
			helper.closeDatabase();
			try {
				intent = new Intent();
				intent.setComponent(new ComponentName("com.google.android.calendar", "com.android.calendar.LaunchActivity"));
				intent.putExtra("title", parent.activity.titleExtra);
				intent.putExtra("description", parent.activity.movie.getDepartureTime());
				parent.activity.startActivity(intent);
			} catch (Exception e) {
				try {
					// When the package is not installed, the launch intent is null, so putExtra
					// throws and control drops to the next way.
					intent = parent.activity.getPackageManager().getLaunchIntentForPackage("com.android.calendar");
					intent.putExtra("title", parent.activity.titleExtra);
					intent.putExtra("description", parent.activity.movie.getDepartureTime());
					parent.activity.startActivity(intent);
				} catch (Exception e1) {
					try {
						intent = new Intent(Intent.ACTION_EDIT);
						intent.setType("vnd.android.cursor.item/event");
						intent.putExtra("title", parent.activity.titleExtra);
						intent.putExtra("description", parent.activity.movie.getDepartureTime());
						// The event starts at the moment of the click.
						intent.putExtra("beginTime", new Date().getTime());
						// event times are in milliseconds; the event lasts one hour
						intent.putExtra("endTime", new Date().getTime() + 3600L * 1000L);
						parent.activity.startActivity(intent);
					} catch (Exception e2) {
						AppHelper.showMessageDialog(parent.activity, "Bookmarked successfully but unable to sync with calendar,");
					}
				}
			}
		}
	}
}
