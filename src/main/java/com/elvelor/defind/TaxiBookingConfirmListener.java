/*
 * Closes the dialog and switches the enclosing tab activity to the active bookings view. The
 * booking activity's parent must be an ActivityTaxiTab, or the cast throws.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

final class TaxiBookingConfirmListener implements DialogInterface.OnClickListener
{

    final ActivityTaxiBooking booking;

    TaxiBookingConfirmListener(ActivityTaxiBooking activitytaxibooking)
    {
        booking = activitytaxibooking;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        ((ActivityTaxiTab)booking.getParent()).showActiveBookings();
    }
}
