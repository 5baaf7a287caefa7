/*
 * Loads one page of events for Events off the UI thread and merges it into the list on the UI
 * thread. onPreExecute shows the loading view. loadEvents then fetches by category, pageIndex,
 * pageSize and day, and hands the page over through filteredEvents and totalCount. onPostExecute
 * appends that page to both events and allEvents, refreshes the adapter and shows either the list
 * or the error view. The loading flag is left true once every page is in, and the adapter checks
 * it before asking for more.
 */
package com.elvelor.defind.fragments;

import android.os.AsyncTask;
import android.view.View;

import com.elvelor.api.ActivityHelper;
import com.elvelor.api.EateryResult;
import com.elvelor.entity.Event;

import java.util.ArrayList;

final class EventsLoadTask extends AsyncTask {
	final Events events;
	EventsLoadTask(Events events) {
		super();
		this.events = events;
	}

	protected Object doInBackground(Object... params) {	
		return this.loadEvents();

	}

	protected void onPostExecute(Object result) {
		
		// Hides the loading view shown in onPreExecute, whatever the outcome.
		events.hideLoading();
		events.loading = false;
		if (events.filteredEvents != null) {
			events.events.addAll(events.filteredEvents);
			events.allEvents.addAll(events.filteredEvents);
			// loading becomes true once the accumulated count reaches totalCount, the total the last
			// result reported. A null page sets it as well.
			if(events.events.size() >= events.totalCount) {
				events.loading=true;
			}
		}else{
			
			events.loading =true;
		}
		if (events.adapter==null) {
			events.adapter = new EventsAdapter(events);
		}
		events.adapter.notifyDataSetChanged();
		if(events.events.size() == 0)
		{
			events.errorView.setVisibility(View.VISIBLE);
			events.listView.setVisibility(View.GONE);
			// Only status codes 0 and 201 set a message; any other code leaves the error text as
			// it was.
			if(events.repository.getStatusCode() == 0)
			{
				events.errorView.setText("The system is unable to process your request at the moment. Please try again later.");
			}
			else if(events.repository.getStatusCode() == 201)
			{
				events.errorView.setText("Uh-oh! We can't find what you are looking for. Please try again.");
			}
			
		}
		else
		{
			events.listView.setVisibility(View.VISIBLE);
			events.errorView.setVisibility(View.GONE);
		}
		events.listView.setAdapter(events.adapter);
		super.onPostExecute(result);
	}

	protected void onPreExecute() {
		events.showLoading();
		super.onPreExecute();
	}

	private Void loadEvents() {
		ActivityHelper activityHelper = events.repository;
		// Starts as an empty list, so a thrown request or a null result adds nothing; only a null
		// getEntries() reaches the null branch in onPostExecute.
		events.filteredEvents = new ArrayList<Event>();
		try
        {
			EateryResult result = activityHelper.getEvents("", events.category, events.pageIndex,
					events.pageSize, events.day);
			if(result != null)
			{
				events.filteredEvents = result.getEntries();
				events.totalCount=result.getPage();
			}
        }
        catch(Exception e)
        { 
        	e.getMessage();
        }
		return null;
	}
}
