/*
 * Network-provider counterpart of GpsListener: the first fix cancels the finder's timeout timer,
 * goes to the callback with fromGPS false, and unregisters both listeners.
 */
package com.elvelor.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class NetworkListener implements LocationListener {
	final LocationFinder finder;

	NetworkListener(LocationFinder finder) {
		this.finder = finder;
	}

	@Override
	public final void onLocationChanged(Location location) {
		finder.timer.cancel();
		finder.callback.onLocationFound(location, false);
		// Removing both listeners ends all updates for this request.
		finder.locationManager.removeUpdates(this);
		finder.locationManager.removeUpdates(finder.gpsListener);
	}

	@Override
	public final void onProviderDisabled(String provider) {

	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {

	}
}
