/*
 * Turns a tapped favourite into an intent for ActivityTaxiTab. The intent carries the location
 * fields, the pickup label, the advance-booking flag and the destination. Depending on how the
 * screen was opened, it either starts the tab activity or returns the intent as a result.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvelor.entity.SelectionItem;

final class FavouritePickupItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Gets the item through the list view, which asks its adapter for the item at that
        // position.
        SelectionItem selectitem = (SelectionItem) activity.listView.getItemAtPosition(i);
        Intent intent = new Intent(activity, ActivityTaxiTab.class);
        intent.putExtra("block", selectitem.getLocation().getCity());
        intent.putExtra("roadname", selectitem.getLocation().getPostalCode());
        intent.putExtra("buildingname", selectitem.getLocation().getUnit());
        intent.putExtra("postalcode", selectitem.getLocation().getRoom());
        intent.putExtra("addressreference", selectitem.getLocation().getSuite());
        intent.putExtra("pickup_point", selectitem.getLabel());
        intent.putExtra("isAdvanceBooking", selectitem.isSelected());
        intent.putExtra("destination", selectitem.getDescription());
        // When the screen was not opened from taxi booking, it starts the tab activity. CLEAR_TOP
        // with SINGLE_TOP reuses an existing ActivityTaxiTab and drops any activities above it.
        if (!activity.fromTaxiBooking) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else {
            // Otherwise the same extras go back to the caller as result data.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    final ActivityTaxiFavouritePickup activity;

    FavouritePickupItemClickListener(ActivityTaxiFavouritePickup activitytaxifavouritepickup) {
        activity = activitytaxifavouritepickup;
    }
}
