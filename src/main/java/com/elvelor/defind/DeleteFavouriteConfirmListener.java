/*
 * Deletes one favourite pickup after the user confirms. It removes the row from the database and
 * from the activity's in-memory list, then refreshes the list view.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

import com.elvelor.entity.SelectionItem;
import com.elvelor.util.DatabaseHelper;

final class DeleteFavouriteConfirmListener implements android.content.DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialoginterface, int i) {
        DatabaseHelper databasehelper = new DatabaseHelper(parent.activity);
        // Reads the item before the list removal below, since removing it shifts later positions
        // down by one. The database row is keyed by the item's getQuantity value.
        databasehelper.deleteFavouritePickUp(((SelectionItem) parent.activity.favourites.get(position)).getQuantity());
        databasehelper.closeDatabase();
        parent.activity.favourites.remove(position);
        try {
            // Any exception from the refresh is ignored, so the database and list changes above
            // still stand.
            adapter.notifyDataSetChanged();
        } catch (Exception exception) {
        }
    }

    final FavouritePickupLongClickListener parent;
    private final int position;
    private final FavouriteAdapter adapter;

    DeleteFavouriteConfirmListener(FavouritePickupLongClickListener favouritepickuplongclicklistener, int i, FavouriteAdapter favouriteadapter) {
        parent = favouritepickuplongclicklistener;
        position = i;
        adapter = favouriteadapter;
    }
}
