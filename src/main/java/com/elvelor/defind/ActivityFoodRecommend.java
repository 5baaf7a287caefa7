/*
 * Shows a screen of food businesses around the position held in MapState, with list/map view radio
 * buttons and three category radio buttons for restaurants, hawker and recommend. onCreate reads
 * the hawker name, tab index and cuisine from the launching intent. It fills the search box from
 * the application object or, in isAIML mode, from SearchFilter's brand, then starts
 * LoadBusinessesTask at once. onStart later reports the chosen hawker or cuisine to DeviceTracker
 * and moves the category check to match the index. Click handling lives in separate listener
 * classes that each receive this activity.
 */
package com.elvelor.defind;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.google.android.maps.MapView;
import com.elvelor.api.ActivityHelper;
import com.elvelor.api.DeviceTracker;
import com.elvelor.api.FoodSearchApi;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;
import com.elvelor.entity.SearchFilter;
import com.elvelor.tools.CustomiseListView;
import com.elvelor.util.AppHelper;
import com.elvelor.util.Util;

import java.util.ArrayList;

public class ActivityFoodRecommend extends BaseMapActivity{
	
	BusinessListAdapter2 adapter;
	Util util;
	LayoutInflater inflater3;
	LoadBusinessesTask loadTask;
	CustomiseListView listView; 
	AQuery query;
	ArrayList items; 
	RelativeLayout searchLayout, loadLayout3; 
	ImageButton searchButton4; 
	EditText searchInput;
	ArrayList results;
	FoodSearchApi foodSearchApi; 
	ActivityHelper helper; 
	BusinessDetails businessDetails;
	TextView loadingText, errorText;
	Button micButton;
	ImageView headerImage;
	RadioButton restaurantsRadio, hawkerRadio, recommendRadio;
	RadioGroup viewModeGroup;
	RadioButton listRadio, mapRadio;
	MapView mapView;
	
	/**
	 * Category tab from the intent, default 1: in onStart, 1 selects hawker and 2 selects
	 * recommend; any other value leaves the radio that onCreate checked.
	 */
	int index=1;
	String hawkerName; 
	String selectedCuisine="";
	boolean isAiml;
	int pageSize = 1; 
	/**
	 * Raised to 38 when the screen is opened in isAIML mode.
	 */
	int resultLimit = 15; 
	String keyword = ""; 
	boolean loading = false;
	ViewMode viewMode; 
	final int defaultMode = 1;
	
	int pageIndex = 0; 
	int lastCount = 0; 
	int maxResults = 20;
	int pageLimit = 100;
	int itemOffset = 0;
	
	/**
	 * Read once when the activity object is constructed, before onCreate runs, so later MapState
	 * changes don't reach these two fields.
	 */
	double latitude = MapState.getInstance().getCurrentLatitude();
	double longitude = MapState.getInstance().getCurrentLongitude();
	
	
	final void loadBusinesses() {
		// While the loading flag is true no second task is started; the task receives this
		// activity as its Context argument.
		if (!loading) {
			loadTask = new LoadBusinessesTask(this, (byte) 0);
			loadTask.execute(new Context[]{this});
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		helper = new ActivityHelper(this); 
		foodSearchApi = new FoodSearchApi();
		// layoutId is assigned before super.onCreate, and every findViewById call comes after it.
		layoutId = R.layout.recommand_me;
		query = new AQuery(this);
		super.onCreate(savedInstanceState);
		setTitleText("Food Around Me");
		viewMode = ViewMode.LIST;
		listRadio = (RadioButton) findViewById(R.id.rbtList);
		searchLayout = (RelativeLayout) findViewById(R.id.searchLayout);
		mapRadio = (RadioButton) findViewById(R.id.rbtMap);
		viewModeGroup = (RadioGroup) findViewById(R.id.radioGroup);
		mapView = (MapView) findViewById(R.id.map_view);
		mapView.setBuiltInZoomControls(true);
		viewModeGroup.setOnCheckedChangeListener(new ModeChangeListener(this));
		hawkerName = getIntent().getStringExtra("hawker");
		index = getIntent().getIntExtra("index",1);
		selectedCuisine = getIntent().getStringExtra("selectedCuisine");
		util = (Util) getApplication(); 
		inflater3 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listView = (CustomiseListView) findViewById(R.id.browse_lv);
		loadLayout3 = (RelativeLayout) findViewById(R.id.load);
		searchButton4 = (ImageButton) findViewById(R.id.btnSearch);
		searchInput = (EditText) findViewById(R.id.edtSearch);
		loadingText = (TextView) findViewById(R.id.tvLoading);
		errorText = (TextView) findViewById(R.id.tvErrorMsg);
		micButton = (Button) findViewById(R.id.btnMic);
		headerImage = (ImageView) findViewById(R.id.imgHeader); 
		restaurantsRadio = (RadioButton) findViewById(R.id.btnRestaurants);
		hawkerRadio = (RadioButton) findViewById(R.id.btnHawker);
		recommendRadio = (RadioButton) findViewById(R.id.btnRecommandMe);
		
		// Recommend starts checked, but onStart may move the check: with no "index" extra, index
		// stays 1 and hawker ends up checked.
		recommendRadio.setChecked(true);
		restaurantsRadio.setChecked(false);
		
		restaurantsRadio.setOnClickListener(new RestaurantClickListener(this));
		hawkerRadio.setOnClickListener(new HawkerClickListener(this));
		recommendRadio.setOnClickListener(new CuisineClickListener(this));
		
		util.getSearchCategory();
		searchInput.setText(util.getSearchQuery());
		results = new ArrayList();
		
		isAiml = getIntent().getBooleanExtra("isAIML", false);
		// Example: with isAIML true and brand "Pizza", resultLimit becomes 38 and the box shows
		// "Pizza", replacing the saved query set above; a null or "General" brand keeps the saved
		// query.
		if(isAiml == true){
			resultLimit = 38;
			String search = SearchFilter.getInstance().getBrand();
			if(search != null && !search.equals("General"))
					searchInput.setText(search);
		}
	
		loadBusinesses(); 
		listView.setOnItemClickListener(new FoodItemClickListener(this));
		AppHelper.getDefaultRadius();
	}
		@Override
		protected void onStart() {
			com.flurry.android.e.a(); 
			super.onStart();
			// onStart runs on every return to this screen, so the report and the radio change
			// repeat each time.
			if(index == 1){
				DeviceTracker.report(this, 2, "Hawker : "+hawkerName);
				hawkerRadio.setChecked(true);	
			}else if(index==2){
				
				DeviceTracker.report(this, 2,"Cuisine : "+selectedCuisine);
				recommendRadio.setChecked(true);
			}
	}


}
