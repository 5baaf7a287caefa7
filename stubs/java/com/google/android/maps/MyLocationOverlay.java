// Stand-in for the Google Maps v1 add-on (com.google.android.maps): the overlay for the user's
// own position. Here it draws nothing.
package com.google.android.maps;

import android.content.Context;

public class MyLocationOverlay extends Overlay {
	/**
	 * Both arguments are ignored here, while the add-on's overlay uses them to track the device's
	 * location and redraw the map.
	 */
	public MyLocationOverlay(Context context, MapView mapView) {
	}
}
