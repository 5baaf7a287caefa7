/*
 * Receives a LocationFinder result; location is null when neither provider had a last known fix,
 * and fromGPS names the source.
 */
package com.elvelor.util;

import android.location.Location;

public abstract class LocationCallback {
	public abstract void onLocationFound(Location location, boolean fromGPS);
}
