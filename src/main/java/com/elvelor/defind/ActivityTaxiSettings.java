/*
 * Edits the contact details used for taxi bookings. onCreate loads the saved email and phone
 * through AppHelper, hides the email field, and wires Back and Save to listeners that receive this
 * activity.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.elvelor.util.AppHelper;

public class ActivityTaxiSettings extends Activity {
	EditText emailEdit, phoneEdit;
	Button backButton, saveButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.taxi_settings);
		emailEdit = (EditText) findViewById(R.id.edtEmailAddr);
		phoneEdit = (EditText) findViewById(R.id.edtPhoneNumber);
		backButton = (Button) findViewById(R.id.btnBack);
		saveButton = (Button) findViewById(R.id.btnSave);

		backButton.setOnClickListener(new SettingsCloseListener(ActivityTaxiSettings.this));
		// Only the view is hidden; the field is still filled from the saved email below.
		emailEdit.setVisibility(View.GONE);
		saveButton.setOnClickListener(new SaveSettingsClickListener(ActivityTaxiSettings.this));

		emailEdit.setText(AppHelper.getTaxiBookingEmail(ActivityTaxiSettings.this));
		phoneEdit.setText(AppHelper.getTaxiBookingPhone(ActivityTaxiSettings.this));
	}
}
