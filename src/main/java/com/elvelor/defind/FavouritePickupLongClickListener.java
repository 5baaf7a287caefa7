/*
 * Shows a confirmation dialog when a favourite row is long-pressed. Only Yes deletes, through a
 * DeleteFavouriteConfirmListener given the pressed position and the adapter to refresh.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class FavouritePickupLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {

    public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle("Delete Favourite Pickup?");
        builder.setMessage("Do you want to delete this pickup address?");
        builder.setPositiveButton("Yes", new DeleteFavouriteConfirmListener(this, i, adapter));
        // A null listener means No only dismisses the dialog.
        builder.setNegativeButton("No", null);
        builder.show();
        // True consumes the long press, so lifting the finger does not also click the row.
        return true;
    }

    final ActivityTaxiFavouritePickup activity;
    private final FavouriteAdapter adapter;

    FavouritePickupLongClickListener(ActivityTaxiFavouritePickup activitytaxifavouritepickup, FavouriteAdapter favouriteadapter) {
        activity = activitytaxifavouritepickup;
        adapter = favouriteadapter;
    }
}
