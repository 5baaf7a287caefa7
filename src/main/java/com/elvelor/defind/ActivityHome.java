/*
 * Runs the home screen. onCreate prepares the local database, starts a version check thread at
 * most once per 24 hours, and prompts to enable GPS or network location. It then sets up the ad
 * manager, tabs and location controls. Without a saved location it shows a loading overlay and
 * requests a fix, which applyCurrentLocation copies into the shared MapState before rebuilding the
 * pager and firing the two registered callbacks. A location picked in another activity comes back
 * through onActivityResult with request code 0, updates only the MapState place and runs the same
 * callbacks. Tab changes are queued on a lazily created UiTaskPool.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amobee.adsdk.AdManager;
import com.elvelor.api.AnalyticsTracker;
import com.elvelor.entity.MapState;
import com.elvelor.entity.ViewMode;
import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;
import com.elvelor.util.LocationCallback;
import com.elvelor.util.LocationFinder;
import com.torleria.support.TabPageIndicator;

import java.util.Arrays;
import java.util.Timer;

public class ActivityHome extends BaseFragmentActivity {
	
	Timer locationTimer;
	Timer updateTimer;
	ViewPager viewPager;
	ImageButton refreshButton; 
	RadioGroup tabGroup;
	TabPageIndicator tabIndicator;
	TextView locationText;
	ImageButton phoneLocationButton;
	HomePagerAdapter pagerAdapter;
	/** The location dialog's items: the two fixed actions, then the sorted area names. */
	String[] locationChoices;
	LocationManager locationManager;
	/**
	 * One minute in milliseconds.
	 */
	long refreshInterval = 1000 * 60; 
	ImageView background;
	RadioButton foodRadio;
	public static long startTime = 0;
	boolean lastFixFromGps = false;
	String savedAddress = "";
	VoidAction locationCallback; 
	VoidAction targetCallback;
	int defaultTab = 2;
	boolean pending = false; 
	private AdManager adManager;
	private Thread updateThread = new VersionCheckThread(this);
	UiTaskPool taskPool;
	
	/**
	 * Creates the UiTaskPool on first use, then queues a PageSelectRunnable for the given tab.
	 */
	static void selectPage(ActivityHome home, int tab) {
		new StringBuilder(String.valueOf(tab)).append(" ").toString();
		// The pool is created lazily, so the first tab change builds it; onDestroy drops it.
		if (home.taskPool == null) {
			home.taskPool = new UiTaskPool(home);
		}
		PageSelectRunnable tabTask = new PageSelectRunnable(home, tab);
		home.taskPool.execute(tabTask);
	}
	
	/**
	 * Arrays.sort reorders the caller's array in place. Example: {"West", "East"} gives choices
	 * {"Refresh Current Location", "Set Target Location", "East", "West"}, so a click at index i
	 * of 2 or more means locations[i - 2].
	 */
	static void showLocationChooser(ActivityHome home, String[] locations) {
		AlertDialog.Builder builder = new AlertDialog.Builder(home);
		builder.setTitle("Choose your location");
		Arrays.sort(locations);
		// The two fixed actions come first, followed by the sorted locations
		home.locationChoices = new String[locations.length + 2];
		System.arraycopy(locations, 0, home.locationChoices, 2, locations.length);
		home.locationChoices[0] = "Refresh Current Location";
		home.locationChoices[1] = "Set Target Location";
		builder.setItems(home.locationChoices, new LocationChoiceListener(home));
		builder.create().show();
	}
	
	final int getVersionCode(){
		try {
			// Falls back to 0 when the package manager cannot find this app's own package.
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode; 
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Error in getVersionNumber", "Package name not found" + e + " "); 
			return 0; 
		} 
	}
	
	
	public Location currentLocation;
	Handler uiHandler = new Handler();
	
	Runnable delayedTask = new RefreshLocationRunnable(this);
	
	
	final void requestLocation() {
		// The result is delivered to the shared locationListener field, not returned.
		new LocationFinder().requestLocation(this, locationListener);
	}
	
	/**
	 * Runs LocationErrorRunnable 500 ms later on the handler created with the activity.
	 */
	static void postLocationError(ActivityHome home) {
		home.uiHandler.postDelayed(new LocationErrorRunnable(home), 500L);
	}
	
	public LocationCallback locationListener = new LocationUpdateListener(this);

	
	protected final void applyCurrentLocation() {
		// The text is set before the null check, so it shows even when no fix is stored and
		// nothing else changes.
		locationText.setText("Found your location");
		if (currentLocation != null) {
			double lat = currentLocation.getLatitude();
			double lon = currentLocation.getLongitude();
			// When the new fix equals the stored current position, the saved address is also
			// restored as the search text; otherwise the search text is left as it was.
			if (MapState.getInstance().getCurrentLatitude() == lat
					&& MapState.getInstance().getCurrentLongitude() == lon) {

				MapState.getInstance().setCurrentLatitude(lat);
				MapState.getInstance().setCurrentLongitude(lon);
				MapState.getInstance().setPlaceLatitude(lat);
				MapState.getInstance().setPlaceLongitude(lon);
				MapState.getInstance().setSearchText(savedAddress);

			} else {

				MapState.getInstance().setCurrentLatitude(lat);
				MapState.getInstance().setCurrentLongitude(lon);
				MapState.getInstance().setPlaceLatitude(lat);
				MapState.getInstance().setPlaceLongitude(lon);
			}

			// The pager is rebuilt first, then locationCallback and then targetCallback run, and
			// the loading overlay shown during the first fix is hidden last.
			new HomePagerSetupTask(this).execute(new Void[0]);
			if (locationCallback != null) {
				locationCallback.execute();
			}

			if (targetCallback != null) {
				targetCallback.execute();
			}

			loadLayout.setVisibility(View.INVISIBLE);
		}

	}
	
	public final void setLocationCallback(VoidAction callback) {
		locationCallback = callback;
	}
	
	public final void setTargetCallback(VoidAction callback) {
		 this.targetCallback = callback; 
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
			switch(requestCode) {
			case (0) :
				if (resultCode == Activity.RESULT_OK) {
					double latitude = data.getDoubleExtra("Latitude",0);
					double longitude = data.getDoubleExtra("Longitude",0);

					// A latitude of exactly 0, also the default when the extra is missing, counts
					// as no result, and nothing changes.
					if(latitude!=0){
						String result = data.getStringExtra("Addr");
						
						String me = "My location";
						if(MapState.getInstance().getViewMode() == ViewMode.Map){
							AnalyticsTracker.trackEvent(this, "Map PinPoint",result, null);
							if(!result.equals(""))
								me += ". I am at " + result;
							else me += result; 
						}
						else{
							me = "Found your location"; 
							if(!result.equals(""))
								me += ". You are near " + result; 
							else me += result; 
						}
						MapState.getInstance().setSearchText(result);
							// Only the place is updated here; the current fix stays.
							MapState.getInstance().setPlaceLatitude(latitude);
							MapState.getInstance().setPlaceLongitude(longitude);
							locationText.setText(me);
							if (locationCallback != null) {
								locationCallback.execute();
							}
							
							if (targetCallback != null) {
								targetCallback.execute();
							}
					}
			}}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		layoutId = R.layout.main; 
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.tvTitle))
		.setText("Best Around You");
		// The database is opened, its tables created, checked and cleaned, defaults loaded, then
		// closed before anything else reads it.
		DatabaseHelper db = new DatabaseHelper(this);
	db.open();
 
	db.createTables();
	db.checkTables();
	db.cleanTables();
	db.loadDefaults();
	db.closeDatabase();

	long savedTime = getPreferences(MODE_PRIVATE).getLong("lastUpdateTime", 0);
	// 24 * 3600 * 1000 is 86,400,000 ms; a first run reads 0 and always passes.
	if (savedTime + 24 * 3600 * 1000 < System.currentTimeMillis()) {
		// 24 hours have passed since last update
		long now = System.currentTimeMillis();

		SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
		// The time is stored before the thread starts, so a check that fails isn't retried until
		// another day has passed.
		editor.putLong("lastUpdateTime", now);
		editor.commit();

		updateThread.start();
	}

	tabGroup = (RadioGroup) findViewById(R.id.tab);
	refreshButton = (ImageButton) findViewById(R.id.btnRefresh);
	phoneLocationButton = (ImageButton) findViewById(R.id.btnSetPhoneLocation);
	locationText = (TextView) findViewById(R.id.tvLocation);
	background = (ImageView) findViewById(R.id.bg);
	foodRadio = (RadioButton) findViewById(R.id.food);

	refreshButton.setOnClickListener(new HomeOnClickListener(this));

	locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	// Only one prompt is shown: the network check runs only when GPS is already on.
	if (!providerEnabled) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage("GPS is currently turned off, would you like to turn it on in Settings now?");
		alertDialog.setButton("Yes", new GpsSettingsListener(this));
		alertDialog.setButton2("No", new NetworkRequiredListener(this));

		alertDialog.show();

	} else {

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setMessage("This app requires you to turn on wireless networks and GPS. Please turn it on before using the app.");
			alertDialog.setButton("Yes", new NetworkSettingsListener(this));
			alertDialog.setButton2("No", new HomeRetryClickListener(this));
			alertDialog.show();
		}
	}

	phoneLocationButton.setOnClickListener(new LocationPickerClickListener(
			this));
	locationText.setOnClickListener(new HomeReloadClickListener(this));

	adManager = AdManager.getInstance(this);	
	adManager.setServerURL("http://afpapacprod.amobee.com/upsteed/wap/adrequest");	
	adManager.parameters().setAdSpace("YOUR_AD_SPACE_ID");
	adManager.parameters().setTargetingParameter("acc", "YOUR_ACCOUNT_ID");
	
	final ImageView view = (ImageView) findViewById(R.id.guide);
	
	
	// The guide image stays hidden unless AppHelper enables it; a click on it dismisses it through
	// its listener.
	if (AppHelper.isDashFoodEnabled(this)) {
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(new HomeImageDismissClickListener(this, view));
	}

	// The category listener gets the guide view too, so a tab change can act on it.
	tabGroup.setOnCheckedChangeListener(new HomeCategoryCheckedListener(this, view));
	locationTimer = new Timer();
	
	
	
	// With no saved location, the loading overlay stays until applyCurrentLocation hides it after a fix.
	if (AppHelper.getSavedLocation(this) == null) {
		loadLayout.setVisibility(View.VISIBLE);
		Toast.makeText(this, "Getting your location.",
				Toast.LENGTH_LONG).show();
		requestLocation();
	} else {
		// Load the Saved Locations details
		new HomePagerSetupTask(this).execute(new Void[0]);

		Location loc = AppHelper.getSavedLocation(this);
		MapState.getInstance().setCurrentLatitude(loc.getLatitude());
		MapState.getInstance().setCurrentLongitude(loc.getLongitude());
		MapState.getInstance().setPlaceLatitude(loc.getLatitude());
		MapState.getInstance().setPlaceLongitude(loc.getLongitude());
		
		locationText.setText(AppHelper.getCustomAddress(this));
	}

	// Runs on every creation, whichever location branch was taken.
	HomeRefreshTask hrtask = new HomeRefreshTask(this);
	hrtask.execute(new Void[0]);
}
	
	@Override
	protected void onDestroy() {
		// Cancels the Timer created in onCreate; taskPool and adManager are cleared so later calls
		// find them null.
		locationTimer.cancel();
		taskPool = null;
		adManager = null;
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume sets the refresh interval again and requests a new ad.
		adManager.setRefreshInterval(60);
		adManager.getAd();
	}
	

}
