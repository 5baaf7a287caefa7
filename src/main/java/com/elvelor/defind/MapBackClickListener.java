/*
 * Click handler that closes the map screen by calling closeScreen, whichever view was clicked.
 */
package com.elvelor.defind;

import android.view.View;

final class MapBackClickListener implements View.OnClickListener
{
    
    MapBackClickListener(ActivityGoogleMap activity)
    {
        map = activity;
    }

    @Override
    public final void onClick(View view)
    {
        map.closeScreen();
    }

    final ActivityGoogleMap map;
}
