package com.elvelor.defind;

final class RefreshLocationRunnable implements Runnable
{
    RefreshLocationRunnable(ActivityHome home)
    {
        activity = home;
    }

    @Override
    public final void run()
    {
        // Only calls applyCurrentLocation, so it can be posted to a handler.
        activity.applyCurrentLocation();
    }

    final ActivityHome activity;
}
