/*
 * Opens details for the business behind a map bubble's button. The first part of the overlay
 * title, after splitOverlayTitle, is parsed as an index into businessList. That entry becomes
 * selectedBusiness and is loaded with BusinessDetailsTask.
 */
package com.elvelor.defind;

import android.view.View;

import com.google.android.maps.OverlayItem;
import com.elvelor.entity.BusinessDetails;

final class MapDetailsClickListener implements View.OnClickListener {
    final MapItemFocusListener owner;
    private final OverlayItem item;

    MapDetailsClickListener(MapItemFocusListener mapitemfocuslistener, OverlayItem overlayitem) {
        owner = mapitemfocuslistener;
        item = overlayitem;
    }
    public void onClick(View view) {
        // A non-numeric first part throws NumberFormatException.
        int index = Integer.parseInt(ActivityFoodAroundMe.splitOverlayTitle(item.getTitle())[0]);
        owner.activity.selectedBusiness = (BusinessDetails) owner.activity.businessList.get(index);
        new BusinessDetailsTask(owner.activity).execute(new BusinessDetails[] { owner.activity.selectedBusiness });
    }
}
