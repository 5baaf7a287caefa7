/*
 * Gives support-library FragmentActivity screens the same slide menu, search box, navigation rows
 * and analytics hooks as BaseActivity. A subclass can set layoutId before super.onCreate to have
 * the layout inflated here. Leaving it at 0 means the subclass must call setContentView itself
 * first. Unlike the other bases, search ignores blank queries and records a search event, and Home
 * only slides the menu when the screen is already ActivityHome. menuOpen is the shared menu state,
 * flipped by toggleMenu and by the back key.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.AppHelper;

public class BaseFragmentActivity extends FragmentActivity {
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
	 * A nonzero value makes onCreate inflate this layout. 0 means the subclass has already set its
	 * content view.
	 */
	int layoutId = 0;
	String[] extraStrings;
	
	/**
	 * Scrolls to x equal to the menu's measured width and flips menuOpen; for example, a 480-pixel
	 * screen gives a 400-wide menu and a target of x = 400. Before the first layout pass the
	 * measured width is 0.
	 */
	private void toggleMenu() {
		searchEdit.clearFocus();

		int scrollWidth = menuLayout.getMeasuredWidth();
		scrollView.smoothScrollTo(scrollWidth, 0);
		menuOpen = !menuOpen;
	}

	// Helpers invoked by the menu and search listeners.
	static void toggleMenuFor(BaseFragmentActivity activity) {
		activity.toggleMenu();
	}

	/**
	 * Any exception while hiding the keyboard is ignored. The query is then trimmed, so "  "
	 * becomes empty and nothing else happens.
	 */
	static void search(BaseFragmentActivity activity) {
		try {
			((InputMethodManager) activity.getSystemService("input_method"))
					.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
		} catch (Exception e) {}
		String query = activity.searchEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(query)) {
			// The text is read and trimmed again here, giving the same value as query. The same
			// query is then sent to AnalyticsTracker as the event label.
			new BaseFragmentActivityLoadTask(activity).execute(new String[]{activity.searchEdit.getText().toString().trim()});
			AnalyticsTracker.trackEvent(activity, "Search", query, null);
		}
	}

	/**
	 * The open helpers log an event through AppHelper where they do, start their screen, then call
	 * toggleMenu so that menuOpen flips with the scroll.
	 */
	static void openDeals(BaseFragmentActivity activity) {
		AppHelper.logFlurryEvent("Hot Deals", null);
		activity.startActivity(new Intent(activity, FActivityDeals.class));
		activity.toggleMenu();
	}

	static void openAmenities(BaseFragmentActivity activity) {
		AppHelper.logFlurryEvent("Amenities", null);
		activity.startActivity(new Intent(activity, FActivityAmenities.class));
		activity.toggleMenu();
	}

	static void openEvents(BaseFragmentActivity activity) {
		AppHelper.logFlurryEvent("Events", null);
		activity.startActivity(new Intent(activity, FActivityEvents.class));
		activity.toggleMenu();
	}

	static void openFoodAroundMe(BaseFragmentActivity activity) {
		AppHelper.logFlurryEvent("Events", null);
		activity.startActivity(new Intent(activity, ActivityFoodAroundMe.class));
		activity.toggleMenu();
	}

	static void openMovies(BaseFragmentActivity activity) {
		AppHelper.logFlurryEvent("Movies", null);
		activity.startActivity(new Intent(activity, FActivityMovies.class));
		activity.toggleMenu();
	}

	static void openTaxiBooking(BaseFragmentActivity activity) {
		AppHelper.logFlurryEvent("Events", null);
		activity.startActivity(new Intent(activity, ActivityTaxiTab.class));
		activity.toggleMenu();
	}

	static void openSettings(BaseFragmentActivity activity) {
		activity.startActivity(new Intent(activity, ActivitySettings.class));
		activity.toggleMenu();
	}

	/**
	 * Already on ActivityHome, only the menu slides. Elsewhere CLEAR_TOP with SINGLE_TOP brings an
	 * existing ActivityHome to the front, finishing the screens above it, and delivers the
	 * "redirect" extra through onNewIntent. That branch, like openBookmark, leaves menuOpen
	 * unchanged.
	 */
	static void openHome(BaseFragmentActivity activity) {
		if (activity instanceof ActivityHome) {
			activity.toggleMenu();
		} else {
			Intent intent = new Intent(activity, ActivityHome.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("redirect", true);
			activity.startActivity(intent);
		}
	}

	static void openBookmark(BaseFragmentActivity activity) {
		activity.startActivity(new Intent(activity, ActivityBookmark.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be in place before the lookups below, because they all use findViewById.
		if (layoutId!=0) {
		setContentView(layoutId);
		}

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

		// The content pane gets the full display width in pixels. The menu below gets 80 fewer, so
		// a 480-pixel screen gives 480 and 400.
		baseLayout.setLayoutParams(new LinearLayout.LayoutParams(display.getWidth(),
				LinearLayout.LayoutParams.FILL_PARENT));

		// baseLayout must exist in every layout. Without the menu id, all of the listener wiring
		// below is skipped, while inside the block each looked-up view is expected to be present.
		if (null != menuLayout) {
			menuLayout.setLayoutParams(new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth() - 80,
					LinearLayout.LayoutParams.FILL_PARENT));

			slideButton.setOnClickListener(new BaseFragmentActivityScrollToggle(this, scrollView,
					menuLayout));


            movieBattleButton.setOnClickListener(new BaseFragmentActivityUtilListener(this));

			TextView v = new TextView(this);
			v.setBackgroundColor(getResources().getColor(android.R.color.transparent));

			baseLayout.requestFocus();
			searchEdit.setOnEditorActionListener(new BaseFragmentActivityEditorActionListener(this));
			searchButton.setOnClickListener(new BaseFragmentActivityClick800Listener(this));

			// Posting defers the runnable until after onCreate has returned, running it on the UI
			// thread.
			scrollView.post(new BaseFragmentActivityScrollRunnable(this));

			dealsLayout = (RelativeLayout) findViewById(R.id.rlILoveDeals);
			dealsLayout.setOnClickListener(new BaseFragmentActivityClick1000Listener(this));

			
			amenitiesLayout = (RelativeLayout) findViewById(R.id.rlAmenities);
			amenitiesLayout.setOnClickListener(new BaseFragmentActivityClick1100Listener(this));
				
			eventsLayout = (RelativeLayout) findViewById(R.id.rlEvents);
			eventsLayout.setOnClickListener(new BaseFragmentActivityClick1200Listener(this));
			
			foodLayout = (RelativeLayout) findViewById(R.id.rlFoodAroundMe);
			foodLayout.setOnClickListener(new BaseFragmentActivityClick1300Listener(this));
			moviesLayout = (RelativeLayout) findViewById(R.id.rlMovies);
			moviesLayout.setOnClickListener(new BaseFragmentActivityClick1400Listener(this));
			taxiLayout = (RelativeLayout) findViewById(R.id.rlTaxiBooking);
			taxiLayout.setOnClickListener(new BaseFragmentActivityClick1500Listener(this));
			settingsLayout = (RelativeLayout) findViewById(R.id.rlSettings);
			settingsLayout.setOnClickListener(new BaseFragmentActivityClick1600Listener(this));

			homeLayout = (RelativeLayout) findViewById(R.id.rlHome);
			homeLayout.setOnClickListener(new BaseFragmentActivityClick1700Listener(this));
			bookmarkLayout = (RelativeLayout) findViewById(R.id.rlBookmark);
			bookmarkLayout.setOnClickListener(new BaseFragmentActivityClick1800Listener(this));
				
		}
	}

	/**
	 * Back with the menu open slides it away, flips menuOpen and keeps the result true, which
	 * consumes the press. Otherwise FragmentActivity handles the key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (false == menuOpen) {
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
		// The tracking calls run after the superclass lifecycle calls and pair up, one start and
		// one stop per visible period.
		EasyTracker.getInstance().activityStart(this);
	}
	
	
	@Override
	protected void onStop() {
		
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
}
