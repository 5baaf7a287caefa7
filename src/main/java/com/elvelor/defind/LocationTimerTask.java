/*
 * Timer callback that runs on the Timer's own thread. It hands the location request to the
 * activity's UI thread through runOnUiThread and LocationTimerRunnable.
 */
package com.elvelor.defind;

import java.util.TimerTask;

final class LocationTimerTask extends TimerTask
{
    LocationTimerTask(LocationUpdateListener listener)
    {
        locationListener = listener;
    }

    @Override
    public final void run()
    {
        locationListener.activity.runOnUiThread(new LocationTimerRunnable(this));
    }

    final LocationUpdateListener locationListener;
}
