/*
 * Fragment for one deals category, paged like Amenities but filtered by the credit cards ticked in
 * settings. The first onCreateView builds cards from the saved card states and the bank names,
 * then requests page one through DealsLoadTask. Later view creations only rebind the views, the
 * listeners and the existing adapter. The task and listeners receive this fragment and share its
 * lists, counters and flag.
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
import com.elvelor.util.AppHelper;
import com.elvelor.util.BankNames;

import java.util.ArrayList;

/**
 * One deals category page of FActivityDeals: the deal outlets of the category, page by page, with
 * a button to the map of the loaded outlets.
 */
public class Deals extends Fragment {
	ArrayList<BusinessDetails> deals = new ArrayList<BusinessDetails>();
	ArrayList<BusinessDetails> results;
	LayoutInflater inflater;
	int pageIndex = 1;
	int pageSize = 20;
	/** The search radius in km; 0 takes every distance. */
	int radius = 0;
	int totalCount;
	/** True while a page loads, and once every deal of the category is shown (or a page came back empty): no more pages. */
	boolean loading;
	String category;
	TextView errorView;
	ListView listView;
	DealsAdapter adapter;
	ActivityHelper repository;
	View loadingView;
	/** The cards ticked on the credit-card filter, "A,B,"; empty for every deal. */
	String cards = "";

	/**
	 * Factory that sets the category directly on a new instance, instead of through a constructor
	 * argument.
	 */
	public static Deals newInstance(String category) {
		Deals deals = new Deals();
		deals.category = category;
		return deals;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.category_list, container, false);
		listView = (ListView) view.findViewById(R.id.lvItems);
		errorView = (TextView) view.findViewById(R.id.tvErrorMsg);
		loadingView = view.findViewById(R.id.pbLoading);
		View mapButton = view.findViewById(R.id.btnShowMap);
		mapButton.setVisibility(View.VISIBLE);
		mapButton.setOnClickListener(new DealsMapClickListener(this));
		listView.setOnItemClickListener(new DealsItemClickListener(this));
		// A recreated view gets the existing adapter back, so loaded deals reappear without a
		// reload.
		if (adapter != null) {
			listView.setAdapter(adapter);
		}
		if (repository == null) {
			repository = new ActivityHelper(getActivity());
			ArrayList<Boolean> states = AppHelper.getDealList(getActivity());
			// States and bank names pair by position, so the bank list must be at least as long as
			// the states list. For example, states true, false, true with banks A, B, C give cards
			// "A,C,", trailing comma included. No ticked state leaves cards empty.
			for (int i = 0; i < states.size(); i++) {
				if (states.get(i)) {
					cards += BankNames.getInstance().getBanks().get(i) + ",";
				}
			}
			// cards is complete before the first load starts, so a task that reads it sees the
			// full filter.
			loadDeals();
		}
		return view;
	}

	void loadDeals() {
		if (!loading) {
			// The flag is set before the task starts, so a second call during the same load
			// returns at once.
			loading = true;
			new DealsLoadTask(this).execute();
		}
	}

	void showLoading() {
		// These need loadingView, which onCreateView sets.
		loadingView.setVisibility(View.VISIBLE);
	}

	void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}
}
