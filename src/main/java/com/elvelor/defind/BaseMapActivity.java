/*
 * Gives MapActivity screens the shared slide menu, search box, navigation rows, loading overlay
 * and analytics hooks used by the other base activities. onCreate always inflates layoutId, so a
 * subclass must assign it before calling super.onCreate. It then finds the shared views and sizes
 * the content pane to the screen width and the menu to 80 pixels less. Listener objects call the
 * static helpers, which launch screens and slide the menu through toggleMenu. menuOpen tracks the
 * menu and is flipped by toggleMenu and by the back key.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.maps.MapActivity;
import com.elvelor.util.AppHelper;

public class BaseMapActivity extends MapActivity {
	RelativeLayout loadLayout;
	HorizontalScrollView scrollView;
	LinearLayout menuLayout;
	

	LinearLayout baseLayout;

	boolean menuOpen = false;
	Button slideButton ;
	LayoutInflater inflater;
	EditText searchEdit;
	ImageButton searchButton ;
	RelativeLayout tabBar;

	RelativeLayout dealsLayout;
	RelativeLayout foodLayout;
	RelativeLayout moviesLayout;
	RelativeLayout amenitiesLayout;
	RelativeLayout eventsLayout;
	RelativeLayout taxiLayout;
	RelativeLayout settingsLayout;

	RelativeLayout homeLayout;
	RelativeLayout bookmarkLayout;
    Button movieBattleButton ;
	Handler handler=new Handler();
	/**
	 * Passed to setContentView in onCreate with no check, so it has to hold a layout resource
	 * before super.onCreate runs.
	 */
	int layoutId;

	// Helpers invoked by the menu and search listeners.
	static void toggleMenuFor(BaseMapActivity activity) {
		activity.toggleMenu();
	}

	/**
	 * Keyboard hiding is best effort, with any exception ignored. The trimmed text then always
	 * goes to BaseMapActivityLoadTask, including when it is empty.
	 */
	static void search(BaseMapActivity activity) {
		try {
			((InputMethodManager) activity.getSystemService("input_method"))
					.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
		} catch (Exception e) {}
		new BaseMapActivityLoadTask(activity).execute(new String[]{activity.searchEdit.getText().toString().trim()});
	}

	/**
	 * Smooth-scrolls to x equal to the menu's measured width and flips menuOpen. On a 480-pixel
	 * display the menu is 400 wide, so the target is x = 400, but only after layout has measured
	 * it; before that it is 0.
	 */
	private void toggleMenu() {
		searchEdit.clearFocus();

		int scrollWidth = menuLayout.getMeasuredWidth();
		scrollView.smoothScrollTo(scrollWidth, 0);
		menuOpen = !menuOpen;
	}

	/**
	 * Each of these helpers logs an event through AppHelper where one is present, launches its
	 * screen, then calls toggleMenu so that the flag and the scroll change together.
	 */
	static void openDeals(BaseMapActivity activity) {
		AppHelper.logFlurryEvent("Hot Deals", null);
		activity.startActivity(new Intent(activity, FActivityDeals.class));
		activity.toggleMenu();
	}

	static void openAmenities(BaseMapActivity activity) {
		AppHelper.logFlurryEvent("Amenities", null);
		activity.startActivity(new Intent(activity, FActivityAmenities.class));
		activity.toggleMenu();
	}

	static void openEvents(BaseMapActivity activity) {
		AppHelper.logFlurryEvent("Events", null);
		activity.startActivity(new Intent(activity, FActivityEvents.class));
		activity.toggleMenu();
	}

	static void openFoodAroundMe(BaseMapActivity activity) {
		AppHelper.logFlurryEvent("Events", null);
		activity.startActivity(new Intent(activity, ActivityFoodAroundMe.class));
		activity.toggleMenu();
	}

	static void openMovies(BaseMapActivity activity) {
		AppHelper.logFlurryEvent("Movies", null);
		activity.startActivity(new Intent(activity, FActivityMovies.class));
		activity.toggleMenu();
	}

	static void openTaxiBooking(BaseMapActivity activity) {
		AppHelper.logFlurryEvent("Events", null);
		activity.startActivity(new Intent(activity, ActivityTaxiTab.class));
		activity.toggleMenu();
	}

	static void openSettings(BaseMapActivity activity) {
		activity.startActivity(new Intent(activity, ActivitySettings.class));
		activity.toggleMenu();
	}

	/**
	 * Reuses an existing ActivityHome in the task through CLEAR_TOP and SINGLE_TOP, finishing the
	 * screens above it and passing "redirect" through onNewIntent. It leaves menuOpen unchanged,
	 * as openBookmark does.
	 */
	static void openHome(BaseMapActivity activity) {
		Intent intent = new Intent(activity, ActivityHome.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("redirect", true);
		activity.startActivity(intent);
	}

	static void openBookmark(BaseMapActivity activity) {
		activity.startActivity(new Intent(activity, ActivityBookmark.class));
	}

	/**
	 * Both loading helpers act on the view with id R.id.load. Hiding uses INVISIBLE, which keeps
	 * the view's space in the layout.
	 */
	protected final void showLoading() {
		loadLayout.setVisibility(View.VISIBLE);
	}

	protected final void hideLoading() {
		loadLayout.setVisibility(View.INVISIBLE);
	}

	public final void setTitleText(String title) {
		((TextView) findViewById(R.id.tvTitle)).setText(title);
	}
	
	/**
	 * MapActivity requires this method. Returning false tells the map library that no route is
	 * being shown.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before the findViewById lookups below, which search only the current content
		// view.
		setContentView(layoutId);

		loadLayout = (RelativeLayout) findViewById(R.id.load);

		inflater = LayoutInflater.from(this);

		scrollView = (HorizontalScrollView) findViewById(R.id.customScrollView);

		menuLayout = (LinearLayout) findViewById(R.id.menu);
		baseLayout = (LinearLayout) findViewById(R.id.baseLayout);

		tabBar = (RelativeLayout) findViewById(R.id.tabBar);

		slideButton = (Button) findViewById(R.id.BtnSlide);
        movieBattleButton = (Button) findViewById(R.id.BtnMovieBattle);
		searchEdit = (EditText) findViewById(R.id.edtSearch);
		searchButton = (ImageButton) findViewById(R.id.btnSearch);

		Display display = getWindowManager().getDefaultDisplay();

		// The display width in pixels sizes the content pane. The menu gets 80 fewer pixels, so
		// 480 gives 480 and 400.
		baseLayout.setLayoutParams(new LinearLayout.LayoutParams(display.getWidth(),
				LinearLayout.LayoutParams.FILL_PARENT));

		// baseLayout is needed in every layout, since it is sized above the check. Layouts without
		// the menu id skip all listener wiring, while inside this block every looked-up view must
		// exist.
		if (null != menuLayout) {
			menuLayout.setLayoutParams(new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth() - 80,
					LinearLayout.LayoutParams.FILL_PARENT));

			slideButton.setOnClickListener(new BaseMapActivityScrollToggle(this,scrollView,
					menuLayout));


            movieBattleButton.setOnClickListener(new BaseMapActivityUtilListener(this));

			TextView v = new TextView(this);
			v.setBackgroundColor(getResources().getColor(android.R.color.transparent));

			baseLayout.requestFocus();
			searchEdit.setOnEditorActionListener(new BaseMapActivityEditorActionListener(this));
			searchButton.setOnClickListener(new BaseMapActivityClick600Listener(this));

			// The runnable is queued on the UI thread and runs only after onCreate has returned.
			scrollView.post(new BaseMapActivityScrollRunnable(this));

			dealsLayout = (RelativeLayout) findViewById(R.id.rlILoveDeals);
			dealsLayout.setOnClickListener(new BaseMapActivityClick700Listener(this));

			
			amenitiesLayout = (RelativeLayout) findViewById(R.id.rlAmenities);
			amenitiesLayout.setOnClickListener(new BaseMapActivityClick800Listener(this));
				
			eventsLayout = (RelativeLayout) findViewById(R.id.rlEvents);
			eventsLayout.setOnClickListener(new BaseMapActivityClick900Listener(this));
			
			foodLayout = (RelativeLayout) findViewById(R.id.rlFoodAroundMe);
			foodLayout.setOnClickListener(new BaseMapActivityClick1000Listener(this));
			moviesLayout = (RelativeLayout) findViewById(R.id.rlMovies);
			moviesLayout.setOnClickListener(new BaseMapActivityClick1100Listener(this));
			taxiLayout = (RelativeLayout) findViewById(R.id.rlTaxiBooking);
			taxiLayout.setOnClickListener(new BaseMapActivityClick1200Listener(this));
			settingsLayout = (RelativeLayout) findViewById(R.id.rlSettings);
			settingsLayout.setOnClickListener(new BaseMapActivityClick1300Listener(this));

			homeLayout = (RelativeLayout) findViewById(R.id.rlHome);
			homeLayout.setOnClickListener(new BaseMapActivityClick1400Listener(this));
			bookmarkLayout = (RelativeLayout) findViewById(R.id.rlBookmark);
			bookmarkLayout.setOnClickListener(new BaseMapActivityClick1500Listener(this));
				
		}
	}

	/**
	 * With the menu open, back slides it away, flips menuOpen and returns true so the activity
	 * stays. With it closed, or for any other key, MapActivity's handling gives the result.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (false == menuOpen ) {
				
				
				result = super.onKeyDown(keyCode, event);
			} else {
				int scrollWidth = menuLayout.getMeasuredWidth();
				scrollView.smoothScrollTo(scrollWidth, 0);
				menuOpen = !menuOpen;
			}
		} 
		
		else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	
	@Override
	protected void onStart() {
		
		super.onStart();
		// Analytics starts after super.onStart and stops after super.onStop, so each visible
		// period is tracked once.
		EasyTracker.getInstance().activityStart(this);
	}
	
	
	@Override
	protected void onStop() {
		
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
}
