/*
 * Lets the user pick a location on a map, starting from the MapState place position at zoom level
 * 17. A draggable marker overlay and a device-location overlay sit on the map, and a
 * reverse-geocode task looks up the start point while a popup asks the user to drag the pin. A
 * typed query, sent from the search button or the keyboard action, logs a manual-entry event and
 * runs a geocode task. The constructor prepares the location listener, a Handler and two
 * runnables; geocodeRetries starts at 2 and resetGeocodeRetries puts it back to 2.
 */
package com.elvelor.defind;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.elvelor.api.DeviceTracker;
import com.elvelor.entity.Address2;
import com.elvelor.entity.MapState;
import com.elvelor.util.AppHelper;
import com.elvelor.util.LocationCallback;

import java.util.HashMap;

/**
 * ActivityChooseLocation extends MapActivity.
 */
public class ActivityChooseLocation extends MapActivity {
	private ImageButton searchButton;
	MyLocationOverlay myLocationOverlay;
	DragPinOverlay markerOverlay;
	Drawable markerDrawable;
	/**
	 * Static, so the last fix is shared across instances and survives this activity;
	 * loadLastLocation reads it.
	 */
	public static Location lastLocation;
	EditText searchEdit;
	Address2 addressInfo;
	double longitude;
	double latitude;
	/**
	 * latitude and longitude hold the map's start point; the selected pair starts with the same
	 * MapState values.
	 */
	GeoPoint selectedPoint;
	double selectedLatitude;
	double selectedLongitude;
	String address;
	RelativeLayout loadingLayout;
	MapView mapView;
	TaxiMapPopup pinHelper;
	int geocodeRetries = 2;
	public LocationCallback locationListener;
	boolean isLocated = false;

	/**
	 * Runs before onCreate, so the Handler binds to the looper of the constructing thread, and the
	 * listener and runnables exist before any view does.
	 */
	public ActivityChooseLocation() {
		
		mapView = null;
		myLocationOverlay = null;
		isLocated = false;
		locationListener = new ChooseLocationListener(this);
		handler = new Handler();
		refreshTask = new LocationUpdateRunnable(this);
		retryTask = new LocationRetryRunnable(this);
	}

	Handler handler;
	Runnable refreshTask;
	Runnable retryTask;

	// Searches for the location typed in by the user.
	void searchLocation(String query) {
		HashMap parameters = new HashMap();
		parameters.put("Sub Category", "Manual Entry");
		AppHelper.logFlurryEvent("Location Selection", parameters);
		// The query is passed as a one-element array, the varargs form that the task's execute
		// takes.
		new GeocodeTask(this, (byte) 0).execute(new String[]{query});
	}

	static GeoPoint toGeoPoint(double latitude, double longitude) {
		// Truncates toward zero: a latitude of 1.2345678 becomes 1234567 microdegrees.
		return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
	}

	void resetGeocodeRetries() {
		// Restores the same value geocodeRetries starts with.
		geocodeRetries = 2;
	}

	void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
	}

	void hideLoading() {
		loadingLayout.setVisibility(View.INVISIBLE);
	}

	protected final void loadLastLocation() {
		// With no stored fix, latitude and longitude keep whatever values they already had.
		if (lastLocation != null) {
			latitude = lastLocation.getLatitude();
			longitude = lastLocation.getLongitude();
		}
	}

	/**
	 * Called when the activity is first created.
	 * 
	 * @param savedInstanceState
	 *            If the activity is being re-initialized after previously
	 *            being shut down then this Bundle contains the data it most
	 *            recently supplied in onSaveInstanceState(Bundle). Note:
	 *            Otherwise it is null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeviceTracker.report(this, 1, "Map");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.choose_location);
		searchEdit = (EditText) findViewById(R.id.edtSearch);
		loadingLayout = (RelativeLayout) findViewById(R.id.load);
		latitude = MapState.getInstance().getPlaceLatitude();
		longitude = MapState.getInstance().getPlaceLongitude();
		selectedLatitude = MapState.getInstance().getPlaceLatitude();
		selectedLongitude = MapState.getInstance().getPlaceLongitude();
		searchButton = (ImageButton) findViewById(R.id.btnSearch);
		mapView = (MapView) findViewById(R.id.mvTaxiBooking);
		pinHelper = new TaxiMapPopup(this);
		mapView.getController().setCenter(ActivityChooseLocation.toGeoPoint(latitude, longitude));
		mapView.getController().setZoom(17);
		mapView.setBuiltInZoomControls(true);
		markerDrawable = getResources().getDrawable(R.drawable.marker);
		// A drawable draws into its bounds, so the marker is given its natural size here before
		// the overlay uses it.
		markerDrawable.setBounds(0, 0, markerDrawable.getIntrinsicWidth(), markerDrawable.getIntrinsicHeight());
		markerOverlay = new DragPinOverlay(this, markerDrawable);
		mapView.getOverlays().add(markerOverlay);
		myLocationOverlay = new MyLocationOverlay(this, mapView);
		mapView.getOverlays().add(myLocationOverlay);

		// Same microdegree conversion as toGeoPoint, giving the start point to reverse-geocode.
		GeoPoint point = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
		ReverseGeocodeTask task = new ReverseGeocodeTask(this, (byte) 0);
		task.execute(new GeoPoint[]{point});

		pinHelper.show();

		// The popup's address line starts out as a drag prompt.
		TextView addressField = (TextView) pinHelper.view.findViewById(R.id.txtAddress);
		addressField.setText("Drag pin to set location");

		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
	}

	@Override
	protected void onDestroy() {

		if (mapView != null) {
			// Drops this activity's reference to the map before requesting garbage collection.
			mapView = null;
		}
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		HashMap parameters = new HashMap();
		parameters.put("Map", "Map");
		AppHelper.startFlurrySession(this);
		AppHelper.logFlurryEvent("Others", parameters);
		com.flurry.android.e.a();

	}

	@Override
	protected void onStop() {
		AppHelper.endFlurrySession(this);
		super.onStop();
	}

	@Override
	protected boolean isRouteDisplayed() {
		// MapActivity requires this method; returning false reports that no route is shown on the
		// map.
		return false;
	}
}
