/*
 * Returns the chosen map point to the calling activity when Done is pressed and switches the
 * shared map state to Map mode. Nothing happens while no point is set.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvelor.entity.MapState;
import com.elvelor.entity.ViewMode;

final class MapDoneClickListener implements android.view.View.OnClickListener
{

    final ActivityTaxiBookingMap map;

    MapDoneClickListener(ActivityTaxiBookingMap activitytaxibookingmap) {
        map = activitytaxibookingmap;
    }

    public final void onClick(View view) {
        if(map.geoPoint != null) {
            Intent intent = new Intent();
            MapState.getInstance().setViewMode(ViewMode.Map);
            intent.putExtra("Addr", "");
            // Microdegree integers become decimal degrees; for example, 1352083 gives 1.352083.
            intent.putExtra("Latitude", map.geoPoint.getLatitudeE6() / 1E6);
            intent.putExtra("Longitude", map.geoPoint.getLongitudeE6() / 1E6);
            map.setResult(Activity.RESULT_OK, intent);
            map.finish();
        }
    }
}
