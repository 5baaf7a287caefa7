/*
 * Turns the activity's current latitude and longitude into an address in the background and shows
 * it in the pickup address view. The fetched record is also stored on the activity as
 * bookingAddress, which later booking requests read. onPreExecute shows a searching message in the
 * meantime.
 */
package com.elvelor.defind;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.elvelor.api.ApiConstants;
import com.elvelor.api.NetworkUtil;
import com.elvelor.entity.RequestParamBuilder;

final class LocationAddressTask extends AsyncTask
{
    final ActivityTaxiBooking booking;

    LocationAddressTask(ActivityTaxiBooking activitytaxibooking) {
        booking = activitytaxibooking;
    }

    protected final Object doInBackground(Object params[]) {
        // The first argument must be a Context; it seeds the request parameters.
        Context contexts[] = (Context[])params;
        RequestParamBuilder builder = new RequestParamBuilder(contexts[0]);
        builder.setLatitude(booking.latitude);
        builder.setLongitude(booking.longitude);
        
        String url = builder.buildPrimaryQuery(ApiConstants.url("http://api.taxi-booking.example/Onrust/convert_latlong.seam?"));
        Log.e("URL.....", url);
        booking.bookingAddress = NetworkUtil.fetchRecord(url);
        // A null record returns the empty string, so onPostExecute shows the manual-location
        // message.
        if(booking.bookingAddress == null)
            return "";
        else{
            return booking.bookingAddress.getAddress();
        }
    }

    protected final void onPostExecute(Object obj) {
        String s = (String)obj;
        try {
            // Addresses of 7 characters or fewer count as not found: an 8-character address is
            // shown, while a 7-character one gives the fallback text.
            if(s != null && !TextUtils.isEmpty(s) && s.length() > 7)
                booking.pickUpAddrView.setText(s);
            else
                booking.pickUpAddrView.setText("Unable to detect your current location. Please set your location manually.");
        } catch(Exception exception) {
            Log.e("Error in OnPostExec", (new StringBuilder()).append(exception.getMessage()).append(" ").toString());
        }
        super.onPostExecute(s);
    }

    protected final void onPreExecute() {
        booking.pickUpAddrView.setText("Looking for your address...");
        super.onPreExecute();
    }
}
