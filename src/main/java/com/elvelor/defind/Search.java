/*
 * Activity that lists the deal outlets of one mall. onCreate reads the mall's coordinates from the
 * intent, attaches SearchResultsAdapter and SearchResultClickListener2 to the list, and starts
 * SearchTask3 for the first page. keepMallOutlets narrows a batch of found outlets to those near
 * the mall. The paging fields, outlets and the views are package-visible, so the helper classes,
 * which are given this activity, can read and update them.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.elvelor.entity.BusinessDetails;
import com.elvelor.tools.GeoDistance;

import java.util.ArrayList;

/**
 * Deals inside a mall: the deal outlets around the mall's position (extras "mallLat" and
 * "mallLng") that lie inside it, page by page.
 */
public class Search extends Activity {
	String mallLat, mallLng;
	int page = 1;
	int pageSize = 20;
	/** True while a page loads, and once the last page is in: no more pages. */
	boolean loading;
	ArrayList outlets = new ArrayList();
	LayoutInflater inflater;
	ListView listView;
	View loadingView;
	BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		mallLat = getIntent().getStringExtra("mallLat");
		mallLng = getIntent().getStringExtra("mallLng");
		inflater = LayoutInflater.from(this);
		listView = (ListView) findViewById(R.id.lvItems);
		loadingView = findViewById(R.id.pbLoading);
		adapter = new SearchResultsAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchResultClickListener2(this));
		// The adapter and click listener are attached before the task starts, so the task can
		// deliver results into a list that is already set up.
		new SearchTask3(this).execute();
	}

	/** A mall's reach from its centre, in km. */
	static final double MALL_KM = 0.2;

	/** Keeps the outlets inside the mall: those within MALL_KM of its position. */
	ArrayList<BusinessDetails> keepMallOutlets(ArrayList<BusinessDetails> found) {
		// A new list is returned and found is left unchanged; an empty input gives an empty
		// result.
		ArrayList<BusinessDetails> inMall = new ArrayList<BusinessDetails>();
		for (BusinessDetails outlet : found) {
			// The mall position is parsed again for each outlet, so mallLat and mallLng must hold
			// parseable numbers, or parseDouble throws. The test is strict: an outlet exactly 0.2
			// km away is left out.
			if (GeoDistance.getDistanceKm(Double.parseDouble(mallLat), Double.parseDouble(mallLng), outlet.getLatitude(), outlet.getLongitude()) < MALL_KM) {
				inMall.add(outlet);
			}
		}
		return inMall;
	}
}
