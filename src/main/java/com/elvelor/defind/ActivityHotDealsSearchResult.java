/*
 * Lists search results near the current MapState position, using the text in the search box.
 * onCreate copies the current coordinates, fills the search box from the application object and,
 * in isAIML mode, from SearchFilter's brand. In that mode it also moves MapState to the geocoded
 * time filter value, then starts the first SearchTask. startSearch and newSearch share the loading
 * flag, page counter and results list, and the static show/hide helpers toggle the loading
 * overlay.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvelor.api.ActivityHelper;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;
import com.elvelor.entity.SearchFilter;
import com.elvelor.util.AppHelper;
import com.elvelor.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActivityHotDealsSearchResult extends Activity{
	
	LayoutInflater inflater;
	SearchResultAdapter2 adapter;
	ListView listView;
	ArrayList items;
	RelativeLayout loadingLayout;
	TextView loadingText, errorText;
	EditText searchInput;
	double latitude = 0;
	double longitude = 0;
	String savedLocation;
	ImageButton searchButton;
	Util util;
	ActivityHelper repository;
	BusinessDetails businessDetails;
	
	ArrayList results;
	
	int page = 1; 
	int offset = 0;
	boolean isAiml;
	final void startSearch() {
		// The loading flag is set here so repeated calls start no second task while it stays true.
		if (loading == false) {
			loading = true;
			SearchTask task = new SearchTask(this);
			task.execute();
		}
	}
	
	/** A keyword search from the search box: from page 1, without the earlier results. */
	final void newSearch() {
		// Clearing loading lets a new search start even if an earlier task hasn't reset it; the
		// adapter is refreshed first so the emptied list shows at once.
		results.clear();
		page = 1;
		loading = false;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		startSearch();
	}

	String keyword = "";
	boolean loading = false;
	int resultLimit = 20; 
	int totalCount = 0;
	
	static void showLoading(ActivityHotDealsSearchResult result) {
		result.loadingLayout.setVisibility(View.VISIBLE);
	}
	
	static void hideLoading(ActivityHotDealsSearchResult result) {
		result.loadingLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		repository = new ActivityHelper(this); 
		setContentView(R.layout.browse);
		super.onCreate(savedInstanceState);
		// These fields are read before the isAIML geocoding below, so they keep the earlier
		// position even when MapState is moved.
		latitude = MapState.getInstance().getCurrentLatitude();
		longitude = MapState.getInstance().getCurrentLongitude();

		util = (Util) getApplication();
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listView = (ListView) findViewById(R.id.browse_lv);
		loadingLayout = (RelativeLayout) findViewById(R.id.load);
		searchButton = (ImageButton) findViewById(R.id.btnSearch);
		searchInput = (EditText) findViewById(R.id.edtSearch);
		loadingText = (TextView) findViewById(R.id.tvLoading);
		errorText = (TextView) findViewById(R.id.tvErrorMsg);
		
		searchInput.setText(util.getSearchQuery());
		
		results = new ArrayList();
		
		isAiml = getIntent().getBooleanExtra("isAIML", false);
		// Example: with brand "Sushi" the box shows "Sushi" in place of the saved query; "General"
		// keeps the saved query.
		if(isAiml){
			String search = SearchFilter.getInstance().getBrand();
			if(!search.equals("General"))
			searchInput.setText(search);
			try {
				// The time filter value is passed to geocodeLocation; any exception, such as a
				// null address, is caught, and MapState keeps its earlier coordinates.
				Address addr = AppHelper.geocodeLocation(this, SearchFilter.getInstance().getTimeFilter());
				double lat = addr.getLatitude();
				double lon = addr.getLongitude();
				MapState.getInstance().setCurrentLatitude(lat);
				MapState.getInstance().setCurrentLongitude(lon);
			} catch (Exception e) {
				e.getMessage();
			}
		}
		// The first search starts before the click and editor listeners are attached.
		startSearch();

		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener3(this));
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
		savedLocation = util.getSearchCategory();
	}
	
	/**
	 * Turns a "yyyy-MM-dd" string into "dd MMM yyyy" form, with the month name abbreviated in the
	 * default locale; input that fails to parse is logged and returned unchanged.
	 */
	static String formatDate(String date1) {
		SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
		String date2sr = date1;
		try {
		    Date date = inputFormat.parse(date1);  
		    SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yyyy");
		    date2sr = outFormat.format(date); 
		} catch (Exception e) { Log.e("Error in changedateformat", e.getMessage() + " "); }

		return date2sr;
	}
	

}
