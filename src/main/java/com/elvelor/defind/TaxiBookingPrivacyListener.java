/*
 * Opens the in-app web view on the privacy policy page, passing the address through
 * ApiConstants.url as the URL extra.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.ApiConstants;

final class TaxiBookingPrivacyListener implements View.OnClickListener {

    final ActivityTaxiBooking booking;

    TaxiBookingPrivacyListener(ActivityTaxiBooking activitytaxibooking) {
        booking = activitytaxibooking;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(booking, com.elvelor.defind.ActivityWebView.class);
        intent.putExtra("URL", ApiConstants.url("http://www.taxi-operator.example/privacy_policy.mvn"));
        booking.startActivity(intent);
    }
}
