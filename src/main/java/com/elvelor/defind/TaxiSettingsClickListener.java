/*
 * Click handler that starts ActivityTaxiSettings for a result with request code 3, delivered to
 * ActivityTaxiBooking's onActivityResult.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

/**
 * Opens the taxi settings (the booking phone) from the booking form; a saved phone comes back as
 * request 3.
 */
final class TaxiSettingsClickListener implements View.OnClickListener {
	final ActivityTaxiBooking booking;

	TaxiSettingsClickListener(ActivityTaxiBooking booking) {
		this.booking = booking;
	}

	public final void onClick(View view) {
		booking.startActivityForResult(new Intent(booking, ActivityTaxiSettings.class), 3);
	}
}
