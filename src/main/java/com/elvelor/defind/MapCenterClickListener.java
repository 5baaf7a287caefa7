/*
 * Click handler that recenters the map through the static moveToCurrentLocation helper, passing
 * the map activity it was built with.
 */
package com.elvelor.defind;

import android.view.View;

final class MapCenterClickListener implements View.OnClickListener
{

    MapCenterClickListener(ActivityGoogleMap activity)
    {
        map = activity;
    }

    @Override
    public final void onClick(View view)
    {
        ActivityGoogleMap.moveToCurrentLocation(map);
    }

    final ActivityGoogleMap map;
}
