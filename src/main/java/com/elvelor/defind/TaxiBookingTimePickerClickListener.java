/*
 * Opens the activity's managed dialog with id 1 when clicked; the activity's onCreateDialog
 * decides which dialog that id creates.
 */
package com.elvelor.defind;

import android.view.View;

final class TaxiBookingTimePickerClickListener implements View.OnClickListener {

    final ActivityTaxiBooking booking;

    TaxiBookingTimePickerClickListener(ActivityTaxiBooking activitytaxibooking) {
        booking = activitytaxibooking;
    }

    public final void onClick(View view) {
        booking.showDialog(1);
    }
}
