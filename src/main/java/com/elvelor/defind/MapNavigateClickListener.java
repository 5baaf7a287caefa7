/*
 * Click handler that first recenters the map on the current location, then shows the info bubble.
 */
package com.elvelor.defind;

import android.view.View;

final class MapNavigateClickListener implements View.OnClickListener
{

    MapNavigateClickListener(ActivityGoogleMap activity)
    {
        map = activity;
    }

    @Override
    public final void onClick(View view)
    {
        ActivityGoogleMap.moveToCurrentLocation(map);
        map.showBubble();
    }

    final ActivityGoogleMap map;
}
