/*
 * Handles a click on an event's bookmark control by showing a dialog with two choices: bookmark
 * only, or bookmark and open a calendar. The event fields copied in at construction go unchanged
 * to BookmarkDialogListener, which receives the chosen item's index.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.view.View;

final class BookmarkClickListener implements View.OnClickListener {
	final ActivityEventDetails activity;
	private final String title;
	private final String url;
	private final String location;
	private final String date;
	private final String time;
	private final String logoUrl;
	private final String description;

	BookmarkClickListener(ActivityEventDetails activityeventdetails, 
			String title, String url, String location, String date, String time, String logoUrl, String description) {
		activity = activityeventdetails;
		this.title = title;
		this.url = url;
		this.location = location;
		this.date = date;
		this.time = time;
		this.logoUrl = logoUrl;
		this.description = description;
	}

	public final void onClick(View v) {
		// Item order matters: BookmarkDialogListener treats index 0 as bookmark only and any other
		// index as bookmark plus calendar.
		CharSequence[] items = { "Bookmark", "Bookmark & Save to Calendar" };
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Select an action");
		builder.setItems(items, new BookmarkDialogListener(this, title, url, location, date, time, logoUrl, description));
		AlertDialog alertdialog = builder.create();
		alertdialog.show();
	}
}
