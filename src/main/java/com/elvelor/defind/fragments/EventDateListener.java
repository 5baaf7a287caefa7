/*
 * Applies a selected day offset to Events: it stores the formatted day and the index, then filters
 * the events again.
 */
package com.elvelor.defind.fragments;

import com.elvelor.defind.IndexSelectListener;

import java.util.Calendar;
import java.util.Date;

final class EventDateListener extends IndexSelectListener {
	
	EventDateListener(Events events) {
		
		this.events = events;
	}

	final Events events;
	@Override
	public void onIndexSelected(int i) {
		
		Calendar calendar=Calendar.getInstance();
		// The offset counts from today, so i=0 is today and i=1 is tomorrow, with month ends
		// rolled over by Calendar.
		calendar.add(Calendar.DAY_OF_MONTH, i);
		Date date=calendar.getTime();
		events.day=events.dateFormat.format(date);
		events.dayIndex=i;
		events.filterEvents();
	}

}
