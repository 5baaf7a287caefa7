/*
 * Opens the map screen for a result, passing the activity's latitude and longitude as doubles.
 * Both strings must parse as numbers, or parseDouble throws. Request code 2 identifies the
 * returned result.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

final class TaxiBookingMapClickListener implements View.OnClickListener {

    final ActivityTaxiBooking booking;

    TaxiBookingMapClickListener(ActivityTaxiBooking activitytaxibooking) {
        booking = activitytaxibooking;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(booking, com.elvelor.defind.ActivityTaxiBookingMap.class);
        intent.putExtra("Latitude", Double.parseDouble(booking.latitude));
        intent.putExtra("Longitude", Double.parseDouble(booking.longitude));
        booking.startActivityForResult(intent, 2);
    }
}
