// Stand-in for the directions library com.directions.api, which DirectionsTask imports and no
// registry serves: a point in degrees, read back in microdegrees.
package com.directions.api;

/**
 * A point given in degrees and read back in integer microdegrees, the unit GeoPoint takes.
 */
public class Coordinate {
	double latitude, longitude;

	public Coordinate(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/** Microdegrees, e.g. 1.3521 gives 1352100. */
	public int getLatitude() {
		return (int) Math.round(latitude * 1E6);
	}

	public int getLongitude() {
		return (int) Math.round(longitude * 1E6);
	}
}
