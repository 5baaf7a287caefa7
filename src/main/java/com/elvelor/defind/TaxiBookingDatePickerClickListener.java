/*
 * Opens the activity's managed dialog with id 0 when clicked; the activity's onCreateDialog
 * decides what that dialog is.
 */
package com.elvelor.defind;

import android.view.View;

final class TaxiBookingDatePickerClickListener implements View.OnClickListener {

    final ActivityTaxiBooking booking;

    TaxiBookingDatePickerClickListener(ActivityTaxiBooking activitytaxibooking) {
        booking = activitytaxibooking;
    }

    public final void onClick(View view) {
        booking.showDialog(0);
    }
}
