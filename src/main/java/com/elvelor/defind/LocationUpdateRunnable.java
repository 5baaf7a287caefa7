/*
 * Runnable that makes ActivityChooseLocation reload its last known location each time it runs.
 */
package com.elvelor.defind;

final class LocationUpdateRunnable
  implements Runnable
{
  final ActivityChooseLocation activity;

  LocationUpdateRunnable(ActivityChooseLocation chooseLocation)
  {
    this.activity = chooseLocation;
  }

  @Override
  public final void run()
  {
    this.activity.loadLastLocation();
  }
}
