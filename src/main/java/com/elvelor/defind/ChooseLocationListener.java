/*
 * Receives a location fix for ActivityChooseLocation, stores it in the activity's static
 * lastLocation and posts refreshTask on the activity's handler. A null fix is ignored.
 */
package com.elvelor.defind;

import android.location.Location;

import com.elvelor.util.LocationCallback;

final class ChooseLocationListener extends LocationCallback
{
  final ActivityChooseLocation activity;

  ChooseLocationListener(ActivityChooseLocation chooseLocation)
  {
    this.activity = chooseLocation;
  }

  @Override
  public final void onLocationFound(Location location, boolean fromGPS)
  {
    if (location != null)
    {
      ActivityChooseLocation.lastLocation = location;
      activity.handler.postDelayed(activity.refreshTask, 1L);
    }
  }
}
