/*
 * Click handler that opens ActivityTaxiFavouritePickup with isFromTaxiBooking set, so that the
 * chosen pick-up returns to ActivityTaxiBooking's onActivityResult.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

/**
 * Opens the favourite pick-ups from the booking form; the one picked comes back as request 1.
 */
final class TaxiFavouritePickupClickListener implements View.OnClickListener {
	final ActivityTaxiBooking booking;

	TaxiFavouritePickupClickListener(ActivityTaxiBooking booking) {
		this.booking = booking;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(booking, ActivityTaxiFavouritePickup.class);
		intent.putExtra("isFromTaxiBooking", true);
		booking.startActivityForResult(intent, 1);
	}
}
