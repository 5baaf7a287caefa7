/*
 * Fragment for one events category whose list follows a selected day. onCreate registers an
 * EventDateListener in the FActivityEvents host slot that matches the category's prefix. When that
 * listener fires, filterEvents clears everything and loads page one again. EventsLoadTask receives
 * this fragment and works on its shared lists, day and paging fields. loadEvents is the single
 * entry point, guarded by the loading flag.
 */
package com.elvelor.defind.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elvelor.api.ActivityHelper;
import com.elvelor.defind.FActivityEvents;
import com.elvelor.defind.IndexSelectListener;
import com.elvelor.defind.R;
import com.elvelor.entity.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * One events category page of FActivityEvents: the events of the category on the chosen day
 * (today at first), page by page. Every category but "Events Calendar" follows the date strip.
 */
public class Events extends Fragment {
	ArrayList<Event> events = new ArrayList<Event>();
	ArrayList<Event> allEvents = new ArrayList<Event>();
	ArrayList<Event> filteredEvents;
	LayoutInflater inflater;
	AQuery queryHelper;
	int pageIndex = 1;
	int pageSize = 20;
	int totalCount;
	int dayIndex;
	/** True while a page loads, and once every event of the day is shown: no more pages. */
	boolean loading;
	String category;
	String day;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	TextView errorView;
	ListView listView;
	EventsAdapter adapter;
	ActivityHelper repository;
	View loadingView;

	public Events(String category) {
		this.category = category;
		// day starts as today's date in yyyy-MM-dd form, in the device's default time zone.
		day = dateFormat.format(new Date());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host notifies up to six date listeners, one per category that has the date strip.
		FActivityEvents host = (FActivityEvents) getActivity();
		// getActivity must be an FActivityEvents, or the cast throws. Prefixes are tested in order
		// and the first match wins. A category starting with none of the six gets no listener and
		// keeps today's events.
		IndexSelectListener listener = new EventDateListener(this);
		if (category.startsWith("Art")) host.setPageListener(listener);
		else if (category.startsWith("Fairs")) host.setDayListener(listener);
		else if (category.startsWith("Kids")) host.setSelectionListener(listener);
		else if (category.startsWith("Leisure")) host.setScrollListener(listener);
		else if (category.startsWith("Music")) host.setTabListener(listener);
		else if (category.startsWith("Night")) host.setFilterListener(listener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.category_list, container, false);
		listView = (ListView) view.findViewById(R.id.lvItems);
		errorView = (TextView) view.findViewById(R.id.tvErrorMsg);
		loadingView = view.findViewById(R.id.pbLoading);
		listView.setOnItemClickListener(new EventItemClickListener(this));
		if (adapter != null) {
			listView.setAdapter(adapter);
		}
		// queryHelper and repository are made together on the first view only; a recreated view
		// reuses them and the events already loaded.
		if (repository == null) {
			queryHelper = new AQuery(getActivity());
			repository = new ActivityHelper(getActivity());
			loadEvents();
		}
		return view;
	}

	void loadEvents() {
		if (!loading) {
			loading = true;
			new EventsLoadTask(this).execute();
		}
	}

	/** Starts again from the first page for the chosen day. */
	void filterEvents() {
		// Both lists are emptied and the paging counters reset before the refresh, so the list
		// shows empty while the new day loads.
		events.clear();
		allEvents.clear();
		pageIndex = 1;
		totalCount = 0;
		// Clearing the flag is required. It is true both during a load and after the last page,
		// and would otherwise make loadEvents ignore the new day.
		loading = false;
		if (adapter != null) {
			// adapter may still be null, and then there is nothing on screen to refresh.
			adapter.notifyDataSetChanged();
		}
		loadEvents();
	}

	void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
	}

	void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}
}
