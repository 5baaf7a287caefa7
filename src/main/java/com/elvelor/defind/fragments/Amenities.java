/*
 * Fragment that shows one amenity category as a paged list with a map button. onCreateView binds
 * the views and listeners every time the view is created. It creates the repository and starts the
 * first load only once per fragment instance. AmenitiesLoadTask, AmenitiesAdapter and the
 * listeners receive this fragment and share its lists, paging counters and loading flag.
 */
package com.elvelor.defind.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elvelor.api.ActivityHelper;
import com.elvelor.defind.R;
import com.elvelor.entity.BusinessDetails;

import java.util.ArrayList;

/**
 * One amenities category page of FActivityAmenities: the amenities nearest first, page by page;
 * a row tap shows its tool bar, the map button opens the map of the loaded amenities.
 */
public class Amenities extends Fragment {
	ArrayList<BusinessDetails> amenities = new ArrayList<BusinessDetails>();
	ArrayList<BusinessDetails> results;
	LayoutInflater inflater;
	/**
	 * Pages are numbered from 1.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	/** The search radius in km; 0 takes every distance. */
	int radius = 0;
	int totalCount;
	/** True while a page loads, and once every amenity of the category is shown: no more pages. */
	boolean loading;
	String category;
	TextView errorView;
	ListView listView;
	AmenitiesAdapter adapter;
	ActivityHelper repository;
	View mapButton;
	View loadingView;

	public Amenities(String category) {
		this.category = category;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.category_list, container, false);
		listView = (ListView) view.findViewById(R.id.lvItems);
		errorView = (TextView) view.findViewById(R.id.tvErrorMsg);
		loadingView = view.findViewById(R.id.pbLoading);
		mapButton = view.findViewById(R.id.btnShowMap);
		mapButton.setVisibility(View.VISIBLE);
		mapButton.setOnClickListener(new AmenitiesMapListener(this));
		listView.setOnItemClickListener(new AmenityItemClickListener(this));
		// When the view is recreated, the adapter already built is reattached, so loaded rows show
		// again without a reload.
		if (adapter != null) {
			listView.setAdapter(adapter);
		}
		// repository doubles as a first-run marker. It is null only before the first onCreateView,
		// so the first page is requested just once.
		if (repository == null) {
			repository = new ActivityHelper(getActivity());
			loadAmenities();
		}
		return view;
	}

	void loadAmenities() {
		// The flag gates requests. A call while a page is loading, or after the last page, does
		// nothing, so repeated calls cannot start duplicate tasks.
		if (!loading) {
			loading = true;
			new AmenitiesLoadTask(this).execute();
		}
	}

	void showLoading() {
		// Both show and hide need onCreateView to have run; loadingView is null until then.
		loadingView.setVisibility(View.VISIBLE);
	}

	void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}
}
