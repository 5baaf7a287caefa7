package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

/**
 * Opens the taxi settings (the booking phone) from the booking form.
 */
final class TaxiSettingsClickListener implements View.OnClickListener {
	final ActivityTaxiBooking booking;

	TaxiSettingsClickListener(ActivityTaxiBooking booking) {
		this.booking = booking;
	}

	public final void onClick(View view) {
		booking.startActivity(new Intent(booking, ActivityTaxiSettings.class));
	}
}
