/*
 * Posted to the UI thread by LocationTimerTask. It asks the home activity, reached through the
 * task's listener, for a fresh location.
 */
package com.elvelor.defind;

final class LocationTimerRunnable implements Runnable
{

    LocationTimerRunnable(LocationTimerTask task)
    {
        timerTask = task;
    }

    @Override
    public final void run()
    {
        timerTask.locationListener.activity.requestLocation();
    }

    final LocationTimerTask timerTask;
}
