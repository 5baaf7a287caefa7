/*
 * Retries reverse geocoding of the current map point while the activity's retry counter is above
 * zero, decrementing the counter on each attempt. Once the retries are used up, the address view
 * falls back to "My location".
 */
package com.elvelor.defind;

import com.google.android.maps.GeoPoint;

final class MapRetryRunnable implements Runnable
{
    final ActivityTaxiBookingMap activity;

    MapRetryRunnable(ActivityTaxiBookingMap activitytaxibookingmap) {
        activity = activitytaxibookingmap;
    }

    public final void run() {
        if(activity.geocodeRetries > 0)
        {
            ReverseGeocodeTask2 reverseGeocodeTask2 = new ReverseGeocodeTask2(activity);
            reverseGeocodeTask2.execute(new GeoPoint[] {
                activity.geoPoint
            });
            activity.geocodeRetries--;
        } else
        {
            activity.pickUpAddrView.setText("My location");
        }
    }
}
