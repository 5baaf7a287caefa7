/*
 * Dialog button handler whose only action is to dismiss the dialog it belongs to.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

final class TaxiBookingDismissListener implements DialogInterface.OnClickListener {

    final ActivityTaxiBooking booking;

    TaxiBookingDismissListener(ActivityTaxiBooking activitytaxibooking) {
        booking = activitytaxibooking;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
