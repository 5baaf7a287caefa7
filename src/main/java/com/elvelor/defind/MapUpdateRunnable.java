/*
 * Runnable that calls the map activity's updateLocation, so a handler can schedule the update for
 * later.
 */
package com.elvelor.defind;

final class MapUpdateRunnable implements Runnable
{
    final ActivityTaxiBookingMap parent;

    MapUpdateRunnable(ActivityTaxiBookingMap activitytaxibookingmap) {
        parent = activitytaxibookingmap;
    }

    public final void run() {
        parent.updateLocation();
    }
}
