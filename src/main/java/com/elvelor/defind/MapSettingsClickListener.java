/*
 * Click listener bound to a control of the map screen; it keeps that screen in map and calls
 * openSettings on every tap.
 */
package com.elvelor.defind;

import android.view.View;

/**
 * Delegates to openSettings on the map screen; the clicked view is ignored.
 */
final class MapSettingsClickListener implements View.OnClickListener
{
    MapSettingsClickListener(ActivityGoogleMap activity)
    {
        map = activity;
    }

    @Override
    public final void onClick(View view)
    {
        map.openSettings();
    }

    final ActivityGoogleMap map;
}
