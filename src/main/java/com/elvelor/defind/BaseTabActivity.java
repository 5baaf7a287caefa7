/*
 * Builds a tab screen with a sliding side menu, a search box and nine menu rows on top of the
 * layout a subclass sets before calling super.onCreate. onCreate looks up the shared view ids,
 * sizes the content pane and the menu from the display width, and attaches listener objects that
 * hold this activity. The static helpers take the activity and start a screen or a search; seven
 * of the open helpers also call toggleMenu afterwards. menuOpen is shared by toggleMenu and
 * onKeyDown, so Back first toggles an open menu before falling through to normal handling.
 */
package com.elvelor.defind;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.elvelor.util.AppHelper;

public class BaseTabActivity extends TabActivity {

	Button movieBattleButton;
	HorizontalScrollView scrollView;
	Button slideButton;

	// for slide menu
	LinearLayout menuLayout;
	/**
	 * Starts false and flips on every toggleMenu call or menu-closing Back press; onKeyDown reads
	 * it to decide whether Back is consumed.
	 */
	boolean menuOpen = false;
	Handler handler = new Handler();
	LayoutInflater inflater;
	LinearLayout baseLayout;
	RelativeLayout tabBarLayout;
	ImageButton searchButton;
	EditText searchEdit;

	RelativeLayout loadLayout;

	RelativeLayout dealsLayout;
	RelativeLayout amenitiesLayout;
	RelativeLayout eventsLayout;
	RelativeLayout foodLayout;
	RelativeLayout moviesLayout;
	RelativeLayout taxiLayout;
	RelativeLayout settingsLayout;
	RelativeLayout homeLayout;
	RelativeLayout bookmarkLayout;

	/**
	 * Subclasses must call setContentView before this, because every lookup here searches the
	 * current content; with no layout set, findViewById returns null and the first setLayoutParams
	 * call throws a NullPointerException.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loadLayout = (RelativeLayout) this.findViewById(R.id.load);

		inflater = LayoutInflater.from(this);

		scrollView = (HorizontalScrollView) findViewById(R.id.customScrollView);
		menuLayout = (LinearLayout) findViewById(R.id.menu);

		baseLayout = (LinearLayout) findViewById(R.id.baseLayout);
		tabBarLayout = (RelativeLayout) findViewById(R.id.tabBar);

		slideButton = (Button) findViewById(R.id.BtnSlide);
		movieBattleButton = (Button) findViewById(R.id.BtnMovieBattle);

		searchEdit = (EditText) findViewById(R.id.edtSearch);
		searchButton = (ImageButton) findViewById(R.id.btnSearch);

		// The content pane takes the full display width and the menu below takes the width minus
		// 80, e.g. a 480-pixel display gives a 480-pixel pane and a 400-pixel menu.
		final LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
				getWindowManager().getDefaultDisplay().getWidth(),
				LinearLayout.LayoutParams.FILL_PARENT);
		baseLayout.setLayoutParams(contentLayoutParams);

		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				getWindowManager().getDefaultDisplay().getWidth() - 80,
				LinearLayout.LayoutParams.FILL_PARENT);
		menuLayout.setLayoutParams(layoutParams);

		slideButton.setOnClickListener(new BaseTabActivityScrollToggle(this,
				scrollView, menuLayout));
		movieBattleButton.setOnClickListener(new BaseTabActivityUtilListener(
				this));

		final TextView transparentTxt = new TextView(this);
		transparentTxt.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		baseLayout.requestFocus();

		searchEdit.setOnEditorActionListener(new BaseTabActivityEditorActionListener(this));

		searchButton
				.setOnClickListener(new BaseTabActivityClick600Listener(this));

		// Posting queues the runnable on the UI thread instead of running it inside onCreate, so
		// it runs after onCreate returns.
		scrollView.post(new BaseTabActivityScrollRunnable(this));

		// Each row is looked up by id and gets its own listener holding this activity; a row id
		// missing from the subclass layout makes the setOnClickListener call throw.
		dealsLayout = (RelativeLayout) this.findViewById(R.id.rlILoveDeals);
		dealsLayout.setOnClickListener(new BaseTabActivityClick700Listener(this));

		amenitiesLayout = (RelativeLayout) this.findViewById(R.id.rlAmenities);
		amenitiesLayout.setOnClickListener(new BaseTabActivityClick800Listener(this));

		eventsLayout = (RelativeLayout) this.findViewById(R.id.rlEvents);
		eventsLayout.setOnClickListener(new BaseTabActivityClick900Listener(this));

		foodLayout = (RelativeLayout) this.findViewById(R.id.rlFoodAroundMe);
		foodLayout.setOnClickListener(new BaseTabActivityClick1000Listener(this));

		moviesLayout = (RelativeLayout) this.findViewById(R.id.rlMovies);
		moviesLayout.setOnClickListener(new BaseTabActivityClick1100Listener(this));

		taxiLayout = (RelativeLayout) this.findViewById(R.id.rlTaxiBooking);
		taxiLayout.setOnClickListener(new BaseTabActivityClick1200Listener(this));

		settingsLayout = (RelativeLayout) this.findViewById(R.id.rlSettings);
		settingsLayout.setOnClickListener(new BaseTabActivityClick1300Listener(this));

		homeLayout = (RelativeLayout) this.findViewById(R.id.rlHome);
		homeLayout.setOnClickListener(new BaseTabActivityClick1400Listener(this));

		bookmarkLayout = (RelativeLayout) this.findViewById(R.id.rlBookmark);
		bookmarkLayout.setOnClickListener(new BaseTabActivityClick1500Listener(this));
	}

	// menu handler
	private void toggleMenu() {
		// Search focus is dropped before the scroll starts.
		searchEdit.clearFocus();

		// Both directions scroll to the same x, the menu's measured width; only menuOpen changes
		// between calls. Before the first measure pass the width is 0, so the scroll target is 0.
		int menuWidth = menuLayout.getMeasuredWidth();

		scrollView.smoothScrollTo(menuWidth, 0);

		menuOpen = !menuOpen;
	}

	/**
	 * Package-level static entry point so listener classes can reach the private toggleMenu.
	 */
	static void slideMenu(BaseTabActivity activity) {
		activity.toggleMenu();
	}

	// hides the keyboard and starts a search with the entered text
	static void search(BaseTabActivity activity) {
		// Any exception while hiding the keyboard is swallowed so the search below still starts.
		try {
			((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
		} catch (Exception e) {
		}
		// The query is trimmed, so "  pizza " is sent as "pizza"; an empty box still starts the
		// load task with an empty string.
		new BaseTabActivityLoadTask(activity).execute(new String[] { activity.searchEdit
				.getText().toString().trim() });
	}

	/**
	 * Each open helper logs an event, starts its screen, then toggles the menu; the new screen is
	 * started before the scroll is requested.
	 */
	static void openDeals(BaseTabActivity activity) {
		AppHelper.logFlurryEvent("Hot Deals", null);
		activity.startActivity(new Intent(activity, FActivityDeals.class));
		activity.toggleMenu();
	}

	static void openAmenities(BaseTabActivity activity) {
		AppHelper.logFlurryEvent("Amenities", null);
		activity.startActivity(new Intent(activity, FActivityAmenities.class));
		activity.toggleMenu();
	}

	static void openEvents(BaseTabActivity activity) {
		AppHelper.logFlurryEvent("Events", null);
		activity.startActivity(new Intent(activity, FActivityEvents.class));
		activity.toggleMenu();
	}

	static void openFoodAroundMe(BaseTabActivity activity) {
		AppHelper.logFlurryEvent("Events", null);
		activity.startActivity(new Intent(activity, ActivityFoodAroundMe.class));
		activity.toggleMenu();
	}

	static void openMovies(BaseTabActivity activity) {
		AppHelper.logFlurryEvent("Movies", null);
		activity.startActivity(new Intent(activity, FActivityMovies.class));
		activity.toggleMenu();
	}

	static void openTaxiBooking(BaseTabActivity activity) {
		AppHelper.logFlurryEvent("Events", null);
		activity.startActivity(new Intent(activity, ActivityTaxiTab.class));
		activity.toggleMenu();
	}

	static void openSettings(BaseTabActivity activity) {
		activity.startActivity(new Intent(activity, ActivitySettings.class));
		activity.toggleMenu();
	}

	/**
	 * CLEAR_TOP with SINGLE_TOP finishes any activities above an existing ActivityHome in the task
	 * and delivers this intent to that instance instead of creating a new one; the menu is not
	 * toggled here.
	 */
	static void openHome(BaseTabActivity activity) {
		Intent intent = new Intent(activity, ActivityHome.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("redirect", true);
		activity.startActivity(intent);
	}

	/**
	 * Unlike the other row helpers, no event is logged and the menu is not toggled.
	 */
	static void openBookmarks(BaseTabActivity activity) {
		activity.startActivity(new Intent(activity, ActivityBookmark.class));
	}

	/**
	 * Back with the menu open scrolls, flips menuOpen and returns true, consuming the key; any
	 * other case returns whatever the superclass returns.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean val = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (menuOpen) {
				int menuWidth = menuLayout.getMeasuredWidth();
				scrollView.smoothScrollTo(menuWidth, 0);
				menuOpen = !menuOpen;
			} else {
				val = super.onKeyDown(keyCode, event);
			}
		} else {
			val = super.onKeyDown(keyCode, event);
		}
		return val;
	}

	/***************
	 * google analytics
	 ***********************/

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics tracking starts here after the platform's onStart and is paired with
		// activityStop in onStop.
		EasyTracker.getInstance().activityStart(this);
	}

	/**
	 * Callled by the system when the activity is about to stop.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
}
