/*
 * Runs a one-shot location lookup: requestLocation registers listeners for the enabled providers
 * and schedules LocationTimeoutTask for 2 seconds later. Whichever comes first, a live fix from
 * GpsListener or NetworkListener or the timeout's last-known fix, reaches the callback, and those
 * classes read and use these fields directly.
 */
package com.elvelor.util;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.Timer;

public final class LocationFinder {
	boolean gpsEnabled = false; // flag for GPS Status
	boolean networkEnabled = false; // flag for network status

	Timer timer;
	LocationManager locationManager;
	LocationCallback callback;

	LocationListener gpsListener = new GpsListener(this);
	LocationListener networkListener = new NetworkListener(this);

	/**
	 * Create a new LocationFinder
	 * */
	public LocationFinder() {
	}

	/**
	 * Returns false without calling the callback when neither provider is enabled; otherwise the
	 * result arrives later.
	 */
	public final boolean requestLocation(Context ctx, LocationCallback callback) {
		this.callback = callback;

		if (locationManager == null) {
			locationManager = (LocationManager) ctx
					.getSystemService(Context.LOCATION_SERVICE);
		}
		// If the check throws, the flag keeps its earlier value, which is false on first use.
		try {
			gpsEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception e) {

		}

		try {
			networkEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception e) {
		}

		if (!gpsEnabled && !networkEnabled)
			return false;

		if (gpsEnabled)
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
		if (networkEnabled)
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);

		this.timer = new Timer();
		this.timer.schedule(new LocationTimeoutTask(this), 2000);
		return true;
	}
}
