/*
 * Receives GPS updates for a LocationFinder: the first fix cancels the finder's timeout timer,
 * goes to the callback flagged as GPS, and unregisters both the GPS and the network listener.
 */
package com.elvelor.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class GpsListener implements LocationListener {
	final LocationFinder finder;

	GpsListener(LocationFinder finder) {
		this.finder = finder;
	}

	@Override
	public final void onLocationChanged(Location location) {
		// Cancelled first so the timeout task does not report a result as well.
		finder.timer.cancel();
		finder.callback.onLocationFound(location, true);
		finder.locationManager.removeUpdates(this);
		finder.locationManager.removeUpdates(finder.networkListener);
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
