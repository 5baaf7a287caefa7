/*
 * Handles a choice in the location dialog. Item 0 logs an event and asks for a device location.
 * Item 1 logs an event and opens ActivityChooseLocation for a result, passing the current
 * coordinates. Any other item is a named area whose coordinates come from AreaCoordinates. For an
 * area, the coordinates become MapState's place, the name is shown and stored as search text, the
 * view mode becomes DropDown, an analytics event is sent, and both optional callbacks run in
 * order.
 */
package com.elvelor.defind;

import android.content.DialogInterface;
import android.content.Intent;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.entity.AreaCoordinates;
import com.elvelor.entity.MapState;
import com.elvelor.entity.ViewMode;
import com.elvelor.util.AppHelper;

import java.util.HashMap;

final class LocationChoiceListener implements DialogInterface.OnClickListener
{

    LocationChoiceListener(ActivityHome home)
    {
        activity = home;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int which)
    {
        if (which == 0)
        {
            HashMap map = new HashMap();
            map.put("Sub Category", "GPS/Auto");
            AppHelper.logFlurryEvent("Location Selection", map);
            activity.requestLocation();
        } else
        if (which == 1)
        {
            HashMap map = new HashMap();
            map.put("Sub Category", "Location selector");
            AppHelper.logFlurryEvent("Location Selection", map);
            Intent intent = new Intent(activity, ActivityChooseLocation.class);
            intent.putExtra("Latitude", MapState.getInstance().getCurrentLatitude());
            intent.putExtra("Longitude", MapState.getInstance().getCurrentLongitude());
            // Request code 0; the chosen location comes back through the home activity's
            // onActivityResult.
            activity.startActivityForResult(intent, 0);
        } else
        {
            // The return value of the instance call is discarded; the coordinate lookups below are
            // static.
            AreaCoordinates.getInstance();
            // which indexes locationChoices, the dialog's own items.
            String latitudeText = AreaCoordinates.getLatitude(activity.locationChoices[which]);
            String longitudeText = AreaCoordinates.getLongitude(activity.locationChoices[which]);
            // parseDouble throws on a null or malformed coordinate string, and the exception
            // leaves this handler before MapState is updated.
            MapState.getInstance().setPlaceLatitude(Double.parseDouble(latitudeText));
            MapState.getInstance().setPlaceLongitude(Double.parseDouble(longitudeText));
            activity.locationText.setText(activity.locationChoices[which]);
            MapState.getInstance().setSearchText(activity.locationChoices[which]);
            MapState.getInstance().setViewMode(ViewMode.DropDown);
            AnalyticsTracker.trackEvent(activity, "Choose Your Location", activity.locationChoices[which], null);
            // Each callback is skipped when null. The location callback runs before the target
            // callback.
            if (activity.locationCallback != null)
                activity.locationCallback.execute();
            if (activity.targetCallback != null)
                activity.targetCallback.execute();
        }
    }

    final ActivityHome activity;
}
