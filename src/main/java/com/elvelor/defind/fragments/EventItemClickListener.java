/*
 * Opens the tapped event row in one of two screens, chosen by the Events category. For "Events
 * Calendar" it shows the event's URL in ActivityWebView and reports the visit. For any other
 * category it passes the event's fields to ActivityEventDetails. In both cases the Events fragment
 * starts the activity and an analytics event is sent afterwards.
 */
package com.elvelor.defind.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.api.DeviceTracker;
import com.elvelor.defind.ActivityEventDetails;
import com.elvelor.defind.ActivityWebView;
import com.elvelor.entity.Event;

final class EventItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	EventItemClickListener(Events events) {
		
		this.events = events;
	}

	final Events events;
	@Override
	public void onItemClick(AdapterView adapterView, View view, int index, long id) {
		
			if(events.category.equals("Events Calendar"))
			{
				Intent intent = new Intent(events.getActivity(), ActivityWebView.class);
				intent.putExtra("URL", ((Event)events.listView.getItemAtPosition(index)).getUrl());
				// Reports with code 3 and the event URL before the activity starts; the analytics
				// event is sent only after startActivity.
				DeviceTracker.report(events.getActivity(), 3,"Event Details : " + (((Event)events.listView.getItemAtPosition(index)).getUrl()));
				events.startActivity(intent);
				AnalyticsTracker.trackEvent(events.getActivity(), "Events", "Featured Events", ((Event)events.listView.getItemAtPosition(index)).getVenue());
			}
			else
			{
				Event event=(Event)events.listView.getItemAtPosition(index);
				Intent intent = new Intent(events.getActivity(), ActivityEventDetails.class);
				// Key names differ from the getters they carry, e.g. "hours" holds getLocation()
				// and "venue" holds getCategory(), so keys and getters must change together.
				intent.putExtra("channelName", event.getDetails());
				intent.putExtra("description", event.getPrice());
				intent.putExtra("endDate", event.getTime());
				intent.putExtra("startDate", event.getDate());
				intent.putExtra("eventURL", event.getUrl());
				intent.putExtra("hours", event.getLocation());
				intent.putExtra("id", event.getTitle());
				intent.putExtra("imageURL", event.getImageUrl());
				intent.putExtra("name", event.getVenue());
				intent.putExtra("category", events.category);
				intent.putExtra("venue", event.getCategory());
				events.startActivity(intent);
				AnalyticsTracker.trackEvent(events.getActivity(), "Events", events.category, event.getVenue() + ", " + event.getCategory());
				
				
			}
	}

}
