/*
 * Stores each non-null location fix in the map activity's static lastLocation field. It then
 * schedules the activity's update task on its handler after 1 ms, so the update runs on the
 * handler's thread.
 */
package com.elvelor.defind;

import android.location.Location;

import com.elvelor.util.LocationCallback;

final class MapLocationListener extends LocationCallback
{
    final ActivityTaxiBookingMap map;

    MapLocationListener(ActivityTaxiBookingMap activitytaxibookingmap) {
        map = activitytaxibookingmap;
    }

    public final void onLocationFound(Location location, boolean fromGPS) {
        if(location != null) {
            ActivityTaxiBookingMap.lastLocation = location;
            map.handler.postDelayed(map.updateLocationTask, 1L);
        }
    }
}
