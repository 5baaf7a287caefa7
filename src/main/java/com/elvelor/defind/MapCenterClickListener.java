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
        // centerMap is static, so the stored map reference is not used here.
        ActivityGoogleMap.centerMap();
    }

    final ActivityGoogleMap map;
}
