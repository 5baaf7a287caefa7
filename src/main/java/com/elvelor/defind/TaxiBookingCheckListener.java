/*
 * Shows or hides the extra booking inputs as the checkbox toggles: the date and time buttons, the
 * destination field and its label, and the date-time label.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.CompoundButton;

final class TaxiBookingCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final ActivityTaxiBooking booking;

    TaxiBookingCheckListener(ActivityTaxiBooking activitytaxibooking) {
        booking = activitytaxibooking;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        if(isChecked) {
            booking.pickDateButton.setVisibility(View.VISIBLE);
            booking.pickTimeButton.setVisibility(View.VISIBLE);
            booking.destinationEdit.setVisibility(View.VISIBLE);
            booking.destinationView.setVisibility(View.VISIBLE);
            booking.dateTimeView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE removes these views from the layout, so the form
            // collapses when the box is unchecked.
            booking.pickDateButton.setVisibility(View.GONE);
            booking.pickTimeButton.setVisibility(View.GONE);
            booking.destinationEdit.setVisibility(View.GONE);
            booking.destinationView.setVisibility(View.GONE);
            booking.dateTimeView.setVisibility(View.GONE);
        }
    }
}
