/*
 * Base for plain activities that share a sliding side menu, a search box, navigation rows and a
 * loading overlay. onCreate expects the subclass to have set its content view already. It then
 * finds the shared views, sizes the content pane to the screen width and the menu to 80 pixels
 * less, and attaches listener objects. Those listeners call the static helpers here, which start a
 * target screen and usually slide the menu with toggleMenu. menuOpen is the only menu state;
 * toggleMenu and the back key both flip it.
 */
package com.elvelor.defind;

import android.app.Activity;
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
import com.elvelor.util.AppHelper;

public class BaseActivity extends Activity {
	/**
	 * Found by the id R.id.load, so showLoading and hideLoading need a layout that contains that
	 * id.
	 */
	RelativeLayout loadLayout;

	HorizontalScrollView scrollView;
	LinearLayout menuLayout;
	LinearLayout baseLayout;

	/**
	 * Never read back from the scroll position. The flag changes only in toggleMenu and the
	 * back-key branch, so both must stay in step with the scroll.
	 */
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
	 * Scrolls the container to an x offset equal to the menu's measured width, then flips
	 * menuOpen. With a 480-pixel display the menu is 400 wide, so the target is x = 400. The
	 * measured width is 0 until a layout pass has run.
	 */
	private void toggleMenu() {
		searchEdit.clearFocus();

		int scrollWidth = menuLayout.getMeasuredWidth();
		scrollView.smoothScrollTo(scrollWidth, 0);
		menuOpen = !menuOpen;
	}

	// Helpers invoked by the menu and search listeners.
	static void toggleMenuFor(BaseActivity activity) {
		activity.toggleMenu();
	}

	/**
	 * Hides the soft keyboard and ignores any exception there, so the search still goes ahead. It
	 * then passes the trimmed text to BaseActivityLoadTask with no emptiness check, so a blank
	 * entry is sent on as well.
	 */
	static void search(BaseActivity activity) {
		try {
			((InputMethodManager) activity.getSystemService("input_method"))
					.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
		} catch (Exception e) {}
		String query = activity.searchEdit.getText().toString().trim();
		new BaseActivityLoadTask(activity).execute(new String[]{query});
	}

	/**
	 * Each of these helpers starts its screen on top of this one, logging an event through
	 * AppHelper for most of them, and then calls toggleMenu so menuOpen flips along with the
	 * scroll.
	 */
	static void openDeals(BaseActivity activity) {
		AppHelper.logFlurryEvent("Hot Deals", null);
		activity.startActivity(new Intent(activity, FActivityDeals.class));
		activity.toggleMenu();
	}

	static void openAmenities(BaseActivity activity) {
		AppHelper.logFlurryEvent("Amenities", null);
		activity.startActivity(new Intent(activity, FActivityAmenities.class));
		activity.toggleMenu();
	}

	static void openEvents(BaseActivity activity) {
		AppHelper.logFlurryEvent("Events", null);
		activity.startActivity(new Intent(activity, FActivityEvents.class));
		activity.toggleMenu();
	}

	static void openFoodAroundMe(BaseActivity activity) {
		AppHelper.logFlurryEvent("Events", null);
		activity.startActivity(new Intent(activity, ActivityFoodAroundMe.class));
		activity.toggleMenu();
	}

	static void openMovies(BaseActivity activity) {
		AppHelper.logFlurryEvent("Movies", null);
		activity.startActivity(new Intent(activity, FActivityMovies.class));
		activity.toggleMenu();
	}

	static void openTaxiBooking(BaseActivity activity) {
		AppHelper.logFlurryEvent("Events", null);
		activity.startActivity(new Intent(activity, ActivityTaxiTab.class));
		activity.toggleMenu();
	}

	static void openSettings(BaseActivity activity) {
		activity.startActivity(new Intent(activity, ActivitySettings.class));
		activity.toggleMenu();
	}

	/**
	 * With CLEAR_TOP plus SINGLE_TOP, an ActivityHome already in the task is reused: the
	 * activities above it finish and it gets this intent through onNewIntent rather than being
	 * recreated. This helper and openBookmark leave the menu and menuOpen unchanged.
	 */
	static void openHome(BaseActivity activity) {
		Intent intent = new Intent(activity, ActivityHome.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("redirect", true);
		activity.startActivity(intent);
	}

	static void openBookmark(BaseActivity activity) {
		activity.startActivity(new Intent(activity, ActivityBookmark.class));
	}

	public final void setTitleText(String title) {
		((TextView) findViewById(R.id.tvTitle)).setText(title);
	}

	protected final void showLoading() {
		loadLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * INVISIBLE, unlike GONE, keeps the overlay's space in the layout.
	 */
	protected final void hideLoading() {
		loadLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Every lookup below searches the content view that the subclass must already have set.
		super.onCreate(savedInstanceState);
		
		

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
		// The width is in pixels. The content pane takes all of it and the menu takes 80 less; for
		// example, 480 gives 480 and 400.
		int layoutWidth = display.getWidth();
		
		baseLayout.setLayoutParams(new LinearLayout.LayoutParams(layoutWidth,
				LinearLayout.LayoutParams.FILL_PARENT));

		// baseLayout is required in every layout, because it is sized above the check. A layout
		// without the menu id skips all menu, search and navigation wiring, while inside this
		// block every looked-up view is assumed present.
		if (null != menuLayout) {
			menuLayout.setLayoutParams(new LinearLayout.LayoutParams(layoutWidth - 80,
					LinearLayout.LayoutParams.FILL_PARENT));

			slideButton.setOnClickListener(new BaseActivityScrollToggle(this,scrollView,
					menuLayout));


            movieBattleButton.setOnClickListener(new BaseActivityUtilClickListener(this));

			TextView v = new TextView(this);
			v.setBackgroundResource(android.R.color.transparent);

			baseLayout.requestFocus();
			searchEdit.setOnEditorActionListener(new BaseActivityEditorActionListener(this));
			searchButton.setOnClickListener(new BaseActivitySearchClickListener(this));

			// Queued on the UI thread's message queue, so the runnable runs after onCreate returns
			// rather than during it.
			scrollView.post(new BaseActivityScrollRunnable(this));

			dealsLayout = (RelativeLayout) findViewById(R.id.rlILoveDeals);
			dealsLayout.setOnClickListener(new BaseActivityClick700Listener(this));

			
			amenitiesLayout = (RelativeLayout) findViewById(R.id.rlAmenities);
			amenitiesLayout.setOnClickListener(new BaseActivityClick800Listener(this));
				
			eventsLayout = (RelativeLayout) findViewById(R.id.rlEvents);
			eventsLayout.setOnClickListener(new BaseActivityClick900Listener(this));
			
			foodLayout = (RelativeLayout) findViewById(R.id.rlFoodAroundMe);
			foodLayout.setOnClickListener(new BaseActivityClick1000Listener(this));
			moviesLayout = (RelativeLayout) findViewById(R.id.rlMovies);
			moviesLayout.setOnClickListener(new BaseActivityClick1100Listener(this));
			taxiLayout = (RelativeLayout) findViewById(R.id.rlTaxiBooking);
			taxiLayout.setOnClickListener(new BaseActivityFirstClickListener(this));
			settingsLayout = (RelativeLayout) findViewById(R.id.rlSettings);
			settingsLayout.setOnClickListener(new BaseActivitySecondClickListener(this));

			homeLayout = (RelativeLayout) findViewById(R.id.rlHome);
			homeLayout.setOnClickListener(new BaseActivityThirdClickListener(this));
			bookmarkLayout = (RelativeLayout) findViewById(R.id.rlBookmark);
			bookmarkLayout.setOnClickListener(new BaseActivityFourthClickListener(this));
				
		}
	}

	/**
	 * With the menu open, back scrolls it away, flips menuOpen and returns true so the press is
	 * consumed. With it closed, or for any other key, the platform handling decides the result.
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
		// The analytics session starts after super.onStart and ends after super.onStop, so it
		// covers each period in which the activity is visible.
		EasyTracker.getInstance().activityStart(this);
	}
	
	
	@Override
	protected void onStop() {
		
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
}
