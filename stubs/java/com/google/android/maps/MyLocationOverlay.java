// Stand-in for the Google Maps v1 add-on (com.google.android.maps): the overlay for the user's
// own position. Here it draws nothing.
package com.google.android.maps;

import android.content.Context;

public class MyLocationOverlay extends Overlay {
	final Context context;
	final MapView mapView;

	public MyLocationOverlay(Context context, MapView mapView) {
		this.context = context;
		this.mapView = mapView;
	}
}
