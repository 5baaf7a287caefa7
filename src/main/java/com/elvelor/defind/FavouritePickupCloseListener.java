/*
 * Closes the favourite-pickup screen on click without setting a result.
 */
package com.elvelor.defind;

import android.view.View;

final class FavouritePickupCloseListener implements android.view.View.OnClickListener {
    public final void onClick(View view) {
        activity.finish();
    }

    final ActivityTaxiFavouritePickup activity;

    FavouritePickupCloseListener(ActivityTaxiFavouritePickup activityfavouritepickup) {
        activity = activityfavouritepickup;
    }
}
