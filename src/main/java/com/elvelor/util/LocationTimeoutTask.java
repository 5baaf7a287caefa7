package com.elvelor.util;

import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Runs when no live update came within the timeout. From the Timer thread it posts itself to the
 * UI thread, so the callback runs there, as it does for live updates.
 */
final class LocationTimeoutTask extends TimerTask {
	final LocationFinder finder;

	LocationTimeoutTask(LocationFinder finder) {
		this.finder = finder;
	}

	@Override
	public final void run() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(this);
			return;
		}
		// Live updates are stopped first so a listener cannot report after this fallback.
		finder.locationManager.removeUpdates(finder.gpsListener);
		finder.locationManager.removeUpdates(finder.networkListener);
		Location gpsLocation = null;
		if (finder.gpsEnabled)
			gpsLocation = finder.locationManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		// Get network location
		Location networkLocation = null;
		if (finder.networkEnabled)
			networkLocation = finder.locationManager
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		// If there are both values use the latest one
		if (gpsLocation != null && networkLocation != null) {
			// The fix with the later timestamp wins. On a tie the network fix is reported.
			if (gpsLocation.getTime() > networkLocation.getTime())
				finder.callback.onLocationFound(gpsLocation, true);
			else
				finder.callback.onLocationFound(networkLocation, false);
		} else {
			if (gpsLocation != null)
				finder.callback.onLocationFound(gpsLocation, true);
			else if (networkLocation != null)
				finder.callback.onLocationFound(networkLocation, false);
			else
				finder.callback.onLocationFound(null, false);
		}
	}
}
