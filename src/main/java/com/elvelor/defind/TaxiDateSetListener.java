/*
 * Date picker callback that copies the picked year, month and day into the booking activity and
 * refreshes its date text. The month is zero-based as DatePicker reports it, so January is 0.
 */
package com.elvelor.defind;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class TaxiDateSetListener implements DatePickerDialog.OnDateSetListener {
	final ActivityTaxiBooking activity;
	TaxiDateSetListener(ActivityTaxiBooking activity) {
		this.activity = activity;
	}

	public void onDateSet(final DatePicker view, final int year,
			final int monthOfYear, final int dayOfMonth) {
		this.activity.year = year;
		this.activity.month = monthOfYear;
		this.activity.day = dayOfMonth;
		this.activity.updateDateText();
	}
}
