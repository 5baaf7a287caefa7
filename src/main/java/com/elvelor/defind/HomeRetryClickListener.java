package com.elvelor.defind;

import android.content.DialogInterface;

final class HomeRetryClickListener implements android.content.DialogInterface.OnClickListener
{

    HomeRetryClickListener(ActivityHome home)
    {
        activity = home;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Any button starts a new location request; which one is ignored.
        activity.requestLocation();
    }

    final ActivityHome activity;
}
