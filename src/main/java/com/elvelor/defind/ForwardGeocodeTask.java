/*
 * Resolves a typed address to a map point on a background thread. On the main thread it then
 * recentres the map, rebuilds the pin overlay at the result and starts a reverse lookup to fill in
 * the pickup text. A loading indicator is shown before the lookup and hidden after it, whether or
 * not it succeeds.
 */
package com.elvelor.defind;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MyLocationOverlay;

import java.util.List;

final class ForwardGeocodeTask extends AsyncTask {

    ForwardGeocodeTask(ActivityTaxiBookingMap parentActivity) {
        activity = parentActivity;
    }

    protected final void onPreExecute() {
        ActivityTaxiBookingMap.showLoading(activity);
        super.onPreExecute();
    }

    protected final Object doInBackground(Object params[]) {
        return geocodeAddress((String[]) params);
    }

    protected final void onPostExecute(Object obj) {
        GeoPoint geoPoint = (GeoPoint) obj;
        ActivityTaxiBookingMap.hideLoading(activity);
        if (geoPoint != null) {
            activity.mapView.getController().animateTo(geoPoint);
            // Removes the old pin overlay before adding the new one, so the map keeps a single
            // draggable pin. The new overlay reads activity.latitude and activity.longitude, which
            // geocodeAddress has just set.
            activity.mapView.getOverlays().remove(activity.crossfireOverlay);
            activity.crossfireOverlay = new DraggablePinOverlay(activity, activity.crossfireIcon);
            activity.myLocationOverlay = new MyLocationOverlay(activity, activity.mapView);
            activity.mapView.getOverlays().add(activity.crossfireOverlay);
            activity.mapView.getOverlays().add(activity.myLocationOverlay);
            ReverseGeocodeTask2 reversGeo = new ReverseGeocodeTask2(activity);
            reversGeo.execute(new GeoPoint[]{geoPoint});
        } else {
            Toast.makeText(activity, "Location not found", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(geoPoint);
    }

    private GeoPoint geocodeAddress(String queries[]) {
        GeoPoint geoPoint = null;
        try {
            String query = queries[0];
            Geocoder geocoder = new Geocoder(activity);
            // Uses only the first query string, appends a fixed country suffix, and asks for at
            // most one result.
            List list = geocoder.getFromLocationName((new StringBuilder(String.valueOf(query))).append(", Singapore").toString(), 1);
            if (list != null && list.size() > 0) {
                // Writes the coordinates onto the activity from the background thread. The overlay
                // built in onPostExecute depends on them.
                activity.latitude = ((Address) list.get(0)).getLatitude();
                activity.longitude = ((Address) list.get(0)).getLongitude();
                // Scales degrees to E6 integers with truncation, so 1.3521 becomes 1352100.
                geoPoint = new GeoPoint((int) (activity.latitude * 1000000D), (int) (activity.longitude * 1000000D));
            } else {
                geoPoint = null;
            }
        } catch (Exception exception) {
        }
        // Returns null when there is no match or any exception occurs. The caller then shows
        // "Location not found".
        return geoPoint;
    }

    final ActivityTaxiBookingMap activity;
}
