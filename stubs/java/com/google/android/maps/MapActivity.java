// Stand-in for the Google Maps v1 add-on (com.google.android.maps): the activity that hosts a
// MapView. Here a plain Activity; each screen says whether it shows a route.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
