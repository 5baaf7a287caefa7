/*
 * Lets the user pick a taxi pickup point on a map. onCreate centres the map on MapState's place at
 * zoom 17 and adds a draggable pin overlay and a my-location overlay. It then starts
 * ReverseGeocodeTask2 for the centre point. Typing in the search box runs searchAddress, which
 * logs a manual entry and starts a ForwardGeocodeTask. The static helpers and package fields are
 * the state that these tasks, listeners and runnables read and change; each of them is built with
 * this activity. That state covers the coordinates, loading layout, retry counter, handler and the
 * two Runnables.
 */
package com.elvelor.defind;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.elvelor.api.DeviceTracker;
import com.elvelor.entity.MapState;
import com.elvelor.util.AppHelper;
import com.elvelor.util.LocationCallback;

import java.util.HashMap;

public class ActivityTaxiBookingMap extends MapActivity {

	/**
	 * Static, so it is shared by every instance; updateLocation copies it into latitude and
	 * longitude only when it is non-null.
	 */
	public static Location lastLocation;
	double longitude, latitude;
	/**
	 * Keep the starting MapState position beside the working latitude and longitude, which later
	 * updates change.
	 */
	double savedLongitude, savedLatitude;
	int geocodeRetries = 2;
	MapView mapView = null;
	MyLocationOverlay myLocationOverlay = null;
	boolean hasLocation = false;
	public LocationCallback locationCallback = new MapLocationListener(ActivityTaxiBookingMap.this);
	DraggablePinOverlay crossfireOverlay;
	GeoPoint geoPoint;
	com.elvelor.entity.Address2 bookingAddress;

	/**
	 * MapActivity requires this override; no route is drawn on this map.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * Created with the activity on the main thread, so runnables posted to it run on the UI
	 * thread.
	 */
	Handler handler = new Handler();
	EditText searchEdit;
	String searchText;
	RelativeLayout loadingLayout;
	TextView pickUpAddrView;

	// logs a manual address entry and starts searching for it
	static void searchAddress(ActivityTaxiBookingMap map, String query) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("Sub Category", "Manual Entry");
		AppHelper.logFlurryEvent("Location Selection", params);
		new ForwardGeocodeTask(map).execute(new String[] { query });
	}

	static GeoPoint toGeoPoint(double latitude, double longitude) {
		// GeoPoint takes integer microdegrees: a latitude of 1.3 becomes 1300000. The cast
		// truncates toward zero.
		return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
	}

	static void resetGeocodeRetries(ActivityTaxiBookingMap map) {
		// Puts the retry count back to its starting value of 2.
		map.geocodeRetries = 2;
	}

	/**
	 * loadingLayout is bound in onCreate, so these helpers only work after it.
	 */
	static void showLoading(ActivityTaxiBookingMap map) {
		map.loadingLayout.setVisibility(View.VISIBLE);
	}

	static void hideLoading(ActivityTaxiBookingMap map) {
		// INVISIBLE hides the overlay but keeps its layout space.
		map.loadingLayout.setVisibility(View.INVISIBLE);
	}

	protected final void updateLocation() {
		if (lastLocation != null) {
			latitude = lastLocation.getLatitude();
			longitude = lastLocation.getLongitude();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeviceTracker.report(this, 1, "Map");
		// Must precede setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.taximap);
		searchEdit = (EditText) findViewById(R.id.edtSearch);
		loadingLayout = (RelativeLayout) findViewById(R.id.load);

		latitude = MapState.getInstance().getPlaceLatitude();
		longitude = MapState.getInstance().getPlaceLongitude();

		savedLatitude = MapState.getInstance().getPlaceLatitude();
		savedLongitude = MapState.getInstance().getPlaceLongitude();

		pickUpAddrView = (TextView) findViewById(R.id.tvPickUpAddr);

		mapView = (MapView) findViewById(R.id.mvTaxiBooking);

		mapView.getController().setCenter(toGeoPoint(latitude, longitude));
		mapView.getController().setZoom(17);
		mapView.setBuiltInZoomControls(true);

		crossfireIcon = getResources().getDrawable(R.drawable.taxi_map_crossfire);
		// A drawable needs bounds before an overlay can draw it; intrinsic size keeps the icon
		// unscaled.
		crossfireIcon.setBounds(0, 0, crossfireIcon.getIntrinsicWidth(), crossfireIcon.getIntrinsicHeight());
		crossfireOverlay = new DraggablePinOverlay(this, crossfireIcon);

		mapView.getOverlays().add(crossfireOverlay);
		myLocationOverlay = new MyLocationOverlay(this, mapView);
		mapView.getOverlays().add(myLocationOverlay);

		takeButton = (Button) findViewById(R.id.btnTake);
		takeButton.setOnClickListener(new MapDoneClickListener(ActivityTaxiBookingMap.this));

		// Same microdegree conversion as toGeoPoint.
		GeoPoint center = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));

		new ReverseGeocodeTask2(this).execute(new GeoPoint[] { center });
		searchEdit.setOnEditorActionListener(new MapSearchActionListener(ActivityTaxiBookingMap.this));
	}

	Button takeButton;

	@Override
	protected void onDestroy() {

		if (mapView != null) {
			// Clears the activity's reference to the map view before a garbage collection is
			// requested.
			mapView = null;
		}
		System.gc();
		super.onDestroy();
	}

	Drawable crossfireIcon;

	@Override
	protected void onStart() {
		super.onStart();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("Map", "Map");
		AppHelper.startFlurrySession(this);

		AppHelper.logFlurryEvent("Others", params);

		com.flurry.android.e.a();
	}

	@Override
	protected void onStop() {

		AppHelper.endFlurrySession(this);
		super.onStop();
	}

	/**
	 * Both runnables hold this activity; their work lives in MapUpdateRunnable and
	 * MapRetryRunnable.
	 */
	Runnable updateLocationTask = new MapUpdateRunnable(this);

	Runnable retryGeocodeTask = new MapRetryRunnable(this);

}
