package com.elvelor.defind;

import android.widget.CompoundButton;

final class TaxiBookingCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final ActivityTaxiBooking booking;

    TaxiBookingCheckListener(ActivityTaxiBooking activitytaxibooking) {
        booking = activitytaxibooking;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if(flag) {
            booking.pickDateButton.setVisibility(0);
            booking.pickTimeButton.setVisibility(0);
            booking.destinationEdit.setVisibility(0);
            booking.destinationView.setVisibility(0);
            booking.dateTimeView.setVisibility(0);
        } else {
            booking.pickDateButton.setVisibility(8);
            booking.pickTimeButton.setVisibility(8);
            booking.destinationEdit.setVisibility(8);
            booking.destinationView.setVisibility(8);
            booking.dateTimeView.setVisibility(8);
        }
    }
}
