/*
 * Finishes the map picker once a reverse lookup has produced an address. It returns the address
 * text, the pin's coordinates and the booking-address fields to the activity that started the map
 * screen. Because the task and the address are fixed at construction, the button returns what that
 * one lookup found.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvelor.entity.MapState;
import com.elvelor.entity.ViewMode;
import com.elvelor.util.AppHelper;

import java.util.HashMap;

final class ConfirmAddressClickListener implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("Addr", address);
        // Converts E6 integers to degrees, so 1352083 / 1000000 gives 1.352083. The point is the
        // task's lastPoint, the point that lookup ran for.
        intent.putExtra("Latitude", task.lastPoint.getLatitudeE6() / 1000000D);
        intent.putExtra("Longitude", task.lastPoint.getLongitudeE6() / 1000000D);
        // An exception here, such as one from a null bookingAddress, skips the remaining extras.
        // Extras already put stay in the intent, which still carries the address and coordinates.
        try {
            intent.putExtra("blockNumber", task.activity.bookingAddress.getCity());
            intent.putExtra("streetName", task.activity.bookingAddress.getPostalCode());
            intent.putExtra("unitNumber", task.activity.bookingAddress.getStreet());
            intent.putExtra("buildingName", task.activity.bookingAddress.getUnit());
            intent.putExtra("sectorCode", task.activity.bookingAddress.getLevel());
            intent.putExtra("neighbourhood", task.activity.bookingAddress.getBuilding());
            intent.putExtra("postalCode", task.activity.bookingAddress.getRoom());
            intent.putExtra("addressRef", task.activity.bookingAddress.getSuite());
        } catch (Exception exception) {
        }
        MapState.getInstance().setViewMode(ViewMode.Map);
        // setResult must run before finish, or the caller does not receive this intent.
        task.activity.setResult(Activity.RESULT_OK, intent);
        HashMap flurryParams = new HashMap();
        flurryParams.put("Sub Category", "Maps selector");
        // Logs an analytics event that marks this selection as coming from the map selector.
        AppHelper.logFlurryEvent("Location Selection", flurryParams);
        task.activity.finish();
    }

    private final String address;
    final ReverseGeocodeTask2 task;

    ConfirmAddressClickListener(ReverseGeocodeTask2 task, String address) {
        this.task = task;
        this.address = address;
    }
}
