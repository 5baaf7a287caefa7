/*
 * Receives location fixes for the home activity and decides whether to apply them. An accepted fix
 * is stored as currentLocation, the activity's delayedTask is posted after 10 ms, and the shared
 * static startTime is reset. A rejected fix schedules another requestLocation after
 * refreshInterval. A null fix posts the location error instead.
 */
package com.elvelor.defind;

import android.location.Location;

import com.elvelor.entity.MapState;
import com.elvelor.tools.GeoDistance;
import com.elvelor.util.LocationCallback;

import java.util.Date;
import java.util.Timer;

final class LocationUpdateListener extends LocationCallback
{

    LocationUpdateListener(ActivityHome home)
    {
        activity = home;
    }

    @Override
    public final void onLocationFound(Location location, boolean fromGPS)
    {
        if (location != null)
        {
            // Milliseconds since the last accepted fix, measured from the static startTime.
            long elapsed = (new Date()).getTime() - ActivityHome.startTime;
            // Kilometres from MapState's current fix to the new fix.
            double distanceKm = GeoDistance.getDistanceKm(MapState.getInstance().getCurrentLatitude(), MapState.getInstance().getCurrentLongitude(), location.getLatitude(), location.getLongitude());
            // Only the previous fix's source matters here; a fix that follows a non-GPS fix is
            // accepted outright.
            if (activity.lastFixFromGps)
            {
                // After a GPS fix, a fix is accepted once refreshInterval has passed or it moved
                // more than 1 km.
                if (ActivityHome.startTime != 0L && elapsed > activity.refreshInterval)
                {
                    activity.currentLocation = location;
                    activity.uiHandler.postDelayed(activity.delayedTask, 10L);
                    ActivityHome.startTime = (new Date()).getTime();
                } else
                if (distanceKm > 1.0D)
                {
                    activity.currentLocation = location;
                    activity.uiHandler.postDelayed(activity.delayedTask, 10L);
                    ActivityHome.startTime = (new Date()).getTime();
                } else
                {
                    // A new one-shot Timer re-requests a location after refreshInterval, and the
                    // locationTimer field now points to it.
                    activity.locationTimer = new Timer();
                    LocationTimerTask timerTask = new LocationTimerTask(this);
                    activity.locationTimer.schedule(timerTask, activity.refreshInterval);
                }
            } else
            {
                activity.currentLocation = location;
                activity.uiHandler.postDelayed(activity.delayedTask, 10L);
                ActivityHome.startTime = (new Date()).getTime();
            }
            // Recorded after the decision, so it governs the next fix, not this one.
            activity.lastFixFromGps = fromGPS;
            return;
        } else
        {
            ActivityHome.postLocationError(activity);
            return;
        }
    }

    final ActivityHome activity;
}
