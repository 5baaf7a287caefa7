/*
 * Opens ShareDialog for the current event, passing the event's image URL as url, its title, and a
 * body made of "Let's go! ", that URL and a fixed closing sentence.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

final class EventShareClickListener implements View.OnClickListener {
	final ActivityEventDetails activity;

	EventShareClickListener(ActivityEventDetails activityeventdetails) {
		activity = activityeventdetails;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, ShareDialog.class);
		activity.event.getImageUrl();
		intent.putExtra("url", activity.event.getImageUrl());
		intent.putExtra("body", (new StringBuilder("Let's go! ")).append(activity.event.getImageUrl()).append(". Find the latest guide on things to do in Singapore at events.example.").toString());
		intent.putExtra("title", activity.event.getTitle());
		activity.startActivity(intent);
	}
}
