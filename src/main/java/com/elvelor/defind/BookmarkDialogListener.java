/*
 * Acts on the choice made in the dialog that BookmarkClickListener builds. It reads the event id,
 * name, venue and event object through the parent's activity. Either choice stores the event with
 * DatabaseHelper unless an event with the same id is already saved. Index 0 then reports an
 * analytics click and shows a toast. Any other index tries three ways to open a calendar in turn,
 * and each is reached only when the one before it throws.
 */
package com.elvelor.defind;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;

import java.util.Date;

final class BookmarkDialogListener implements DialogInterface.OnClickListener {
	final BookmarkClickListener parent;
	private final String title;
	private final String url;
	private final String location;
	private final String date;
	private final String time;
	private final String logoUrl;
	private final String description;

	BookmarkDialogListener(BookmarkClickListener bookmarkclicklistener, 
			String title, String url, String location, String date, String time, String logoUrl, String description) {
		parent = bookmarkclicklistener;
		this.title = title;
		this.url = url;
		this.location = location;
		this.date = date;
		this.time = time;
		this.logoUrl = logoUrl;
		this.description = description;
	}

	public final void onClick(DialogInterface dialog, int which) {
		DatabaseHelper databasehelper;
		if (which == 0) {
			AnalyticsTracker.trackButtonClick(parent.activity, (new StringBuilder("Events - ")).append(parent.activity.category).toString(), "Bookmark");
			databasehelper = new DatabaseHelper(parent.activity);
			// When the id is already saved the insert is skipped, so repeated taps leave one
			// stored entry, and the toast still says the bookmark was added.
			if (!databasehelper.isEventSaved(parent.activity.eventId)) {
				databasehelper = new DatabaseHelper(parent.activity);
				databasehelper.insertEvent(parent.activity.eventId, parent.activity.eventName, parent.activity.venue, title, url, location, date, time, logoUrl, description);
			}
			databasehelper.closeDatabase();
			Toast.makeText(parent.activity, "Bookmark Added", Toast.LENGTH_LONG).show();
		} else {
			// This uses the same duplicate check as the bookmark-only branch, but reports no
			// analytics click and shows no toast.
			if (!(new DatabaseHelper(parent.activity)).isEventSaved(parent.activity.eventId)) {
				(new DatabaseHelper(parent.activity)).insertEvent(parent.activity.eventId, parent.activity.eventName, parent.activity.venue, title, url, location, date, time, logoUrl, description);
			}
			// Try the calendar app by component, then by package, then the generic event editor
			try {
				Intent intent = new Intent();
				// If no activity matches this explicit component, startActivity throws and the
				// package-launch attempt runs next. All three attempts send the same title and
				// description extras.
				intent.setComponent(new ComponentName("com.google.android.calendar", "com.android.calendar.LaunchActivity"));
				intent.putExtra("title", parent.activity.event.getTitle());
				intent.putExtra("description", parent.activity.event.getPrice());
				parent.activity.startActivity(intent);
			} catch (Exception e) {
				try {
					// getLaunchIntentForPackage returns null when the package has no launch
					// activity; putExtra on null then throws, which also falls through to the
					// generic editor.
					Intent intent1 = parent.activity.getPackageManager().getLaunchIntentForPackage("com.android.calendar");
					intent1.putExtra("title", parent.activity.event.getTitle());
					intent1.putExtra("description", parent.activity.event.getPrice());
					parent.activity.startActivity(intent1);
				} catch (Exception exception) {
					try {
						// This is the generic event editor: ACTION_EDIT with the calendar event
						// item MIME type, handled by whatever app registers for it.
						Intent intent2 = new Intent("android.intent.action.EDIT");
						intent2.setType("vnd.android.cursor.item/event");
						intent2.putExtra("title", parent.activity.event.getTitle());
						intent2.putExtra("description", parent.activity.event.getPrice());
						intent2.putExtra("beginTime", (new Date()).getTime());
						// The event gets a one-hour slot starting now: 3600000 ms is 60 × 60 ×
						// 1000, so a begin of 1,000,000 ms gives an end of 4,600,000 ms.
						intent2.putExtra("endTime", (new Date()).getTime() + 3600000L);
						parent.activity.startActivity(intent2);
					} catch (Exception exception1) {
						// Reached only when all three launches throw; the bookmark stored above is
						// kept.
						AppHelper.showMessageDialog(parent.activity, "Bookmarked successfully but unable to sync with calendar,");
					}
				}
			}
		}
	}
}
