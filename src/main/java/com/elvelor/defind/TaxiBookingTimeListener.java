/*
 * Stores the picked hour (0 to 23) and minute on the activity, then refreshes its time text.
 * updateTimeText reads those fields, so they must be set first.
 */
package com.elvelor.defind;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class TaxiBookingTimeListener implements TimePickerDialog.OnTimeSetListener {

    final ActivityTaxiBooking booking;

    TaxiBookingTimeListener(ActivityTaxiBooking activitytaxibooking) {
        booking = activitytaxibooking;
    }

    public final void onTimeSet(TimePicker timepicker, int hourOfDay, int minute) {
        booking.hour = hourOfDay;
        booking.minute = minute;
        booking.updateTimeText();
    }
}
