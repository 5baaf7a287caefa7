/*
 * Location callback for the settings screen. On every call it hides the loading indicator and
 * shows the GPS icon. A found location is then stored in MapState as both the current and the
 * place coordinates. A null location instead schedules the location error dialog.
 */
package com.elvelor.defind;

import android.location.Location;
import android.os.Handler;
import android.view.View;

import com.elvelor.entity.MapState;
import com.elvelor.util.AppHelper;
import com.elvelor.util.LocationCallback;

final class LocationUpdateListener2 extends LocationCallback {
	final ActivitySettings settings;
	LocationUpdateListener2(ActivitySettings settings) {
		this.settings = settings;		
	}

	@Override
	public void onLocationFound(final Location location, final boolean fromGPS) {
		this.settings.hideLoading();
		this.settings.currentLocationIcon.setVisibility(View.VISIBLE);
		this.settings.customiseLocationIcon.setVisibility(View.GONE);
		if (location != null) {
			// The saved manual location is cleared with null before the new GPS coordinates are
			// written into MapState.
			AppHelper.saveLocation(settings, null);
			MapState.getInstance().setCurrentLatitude(location.getLatitude());
			MapState.getInstance().setCurrentLongitude(location.getLongitude());
			MapState.getInstance().setPlaceLatitude(location.getLatitude());
			MapState.getInstance().setPlaceLongitude(location.getLongitude());
		} else {
			// The error dialog is posted 500 ms later through a Handler bound to the calling
			// thread's Looper, instead of being shown at once.
			new Handler().postDelayed(new LocationErrorRunnable2(this), 500);			
		}
	}
}
