/*
 * Turns a map point into pickup address text on a background thread. It tries three sources in
 * order: a primary lookup service, a secondary service, then the platform Geocoder. Along the way
 * it writes savedLatitude, savedLongitude, bookingAddress and searchText onto the activity;
 * ConfirmAddressClickListener later reads bookingAddress. On the main thread, a non-blank result
 * fills the pickup view and rebinds the take button. A blank result schedules the activity's retry
 * task.
 */
package com.elvelor.defind;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.maps.GeoPoint;
import com.elvelor.api.ApiConstants;
import com.elvelor.api.NetworkUtil;
import com.elvelor.entity.RequestParamBuilder;

import java.util.List;
import java.util.Locale;

final class ReverseGeocodeTask2 extends AsyncTask {

    ReverseGeocodeTask2(ActivityTaxiBookingMap parentActivity) {
        activity = parentActivity;
    }

    protected final void onPreExecute() {
        // Shows placeholder text while the lookup runs.
        activity.pickUpAddrView.setText("My location");
        super.onPreExecute();
    }

    protected final Object doInBackground(Object params[]) {
        return reverseGeocode((GeoPoint[]) params);
    }

    protected final void onPostExecute(Object obj) {
        String taxiAddrStr = (String) obj;
        // Both null and whitespace-only results count as a failed lookup.
        if (taxiAddrStr == null || taxiAddrStr.trim().equals("")) {
            // Records the failed point in activity.geoPoint, then posts activity.retryGeocodeTask
            // on the activity's handler after 10 ms.
            activity.geoPoint = lastPoint;

            activity.handler.postDelayed(activity.retryGeocodeTask, 10L);
        } else {
            try {
                activity.pickUpAddrView.setText(taxiAddrStr);
                // Rebinds the button on each success, so confirming always returns the latest
                // address and this task's lastPoint.
                activity.takeButton.setOnClickListener(new ConfirmAddressClickListener(this, taxiAddrStr));
            } catch (Exception exception) {
                Log.e("Error in OnPostExec", (new StringBuilder(String.valueOf(exception.getMessage()))).append(" ").toString());
            }
        }
        super.onPostExecute(taxiAddrStr);
    }

    private String reverseGeocode(GeoPoint[] location) {
        String taxiAddrStr = "";
        // Keeps the point for onPostExecute and for ConfirmAddressClickListener, which reads its
        // coordinates.
        lastPoint = location[0];
        // Converts E6 to degrees, so 1352083 gives 1.352083. The values are stored on the activity
        // and sent as request parameters.
        activity.savedLatitude = location[0].getLatitudeE6() / 1000000D;
        activity.savedLongitude = location[0].getLongitudeE6() / 1000000D;
        RequestParamBuilder builder = new RequestParamBuilder(activity);
        builder.setLatitude(Double.toString(activity.savedLatitude));
        builder.setLongitude(Double.toString(activity.savedLongitude));

        String url = builder.buildPrimaryQuery(ApiConstants.url("http://api.taxi-service.example/Onrust/convert_latlong.seam?"));
        activity.bookingAddress = NetworkUtil.fetchRecord(url);
        // A record counts as found only if it is non-null and its address is not blank.
        if (activity.bookingAddress != null && !activity.bookingAddress.getAddress().trim().equals("")) {
            // Joins city, postal code, unit and room with single spaces, skipping null parts. For
            // example, "10", "Main Road", null and "123456" give "10 Main Road 123456". If the
            // city is null, the text starts with a space.
            if (activity.bookingAddress.getCity() != null)
                taxiAddrStr = activity.bookingAddress.getCity();
            if (activity.bookingAddress.getPostalCode() != null)
                taxiAddrStr = (new StringBuilder(String.valueOf(taxiAddrStr))).append(" ").append(activity.bookingAddress.getPostalCode()).toString();
            if (activity.bookingAddress.getUnit() != null)
                taxiAddrStr = (new StringBuilder(String.valueOf(taxiAddrStr))).append(" ").append(activity.bookingAddress.getUnit()).toString();
            if (activity.bookingAddress.getRoom() != null)
                taxiAddrStr = (new StringBuilder(String.valueOf(taxiAddrStr))).append(" ").append(activity.bookingAddress.getRoom()).toString();
        } else {
            // The secondary query is tried only when the primary gives no usable record. Here the
            // text is built in activity.searchText and then copied to the result.
            url = builder.buildSecondaryQuery(ApiConstants.url("http://api-stg.taxi-service.example/Onrust/convert_latlong.seam?"));
            activity.bookingAddress = NetworkUtil.fetchRecord(url);
            if (activity.bookingAddress != null && !activity.bookingAddress.getAddress().trim().equals("")) {
                if (activity.bookingAddress.getCity() != null)
                    activity.searchText = activity.bookingAddress.getCity();
                if (activity.bookingAddress.getPostalCode() != null)
                    activity.searchText = (new StringBuilder(String.valueOf(activity.searchText))).append(" ").append(activity.bookingAddress.getPostalCode()).toString();
                if (activity.bookingAddress.getUnit() != null)
                    activity.searchText = (new StringBuilder(String.valueOf(activity.searchText))).append(" ").append(activity.bookingAddress.getUnit()).toString();
                if (activity.bookingAddress.getRoom() != null)
                    activity.searchText = (new StringBuilder(String.valueOf(activity.searchText))).append(" ").append(activity.bookingAddress.getRoom()).toString();
                taxiAddrStr = activity.searchText;
            } else {
                // Last fallback. A Geocoder failure is logged and leaves the result empty, which
                // triggers a retry in onPostExecute.
                try {
                    Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                    List list = geocoder.getFromLocation(activity.savedLatitude, activity.savedLongitude, 1);
                    if (list != null & (list.size() > 0)) {
                        if (((Address) list.get(0)).getAddressLine(0) != null)
                            activity.searchText = (new StringBuilder(String.valueOf(((Address) list.get(0)).getAddressLine(0)))).append(", ").toString();
                        if (((Address) list.get(0)).getLocality() != null)
                            activity.searchText = (new StringBuilder(String.valueOf(activity.searchText))).append(((Address) list.get(0)).getLocality()).append(", ").toString();
                        if (((Address) list.get(0)).getPostalCode() != null)
                            activity.searchText = (new StringBuilder(String.valueOf(activity.searchText))).append(((Address) list.get(0)).getPostalCode()).append(", ").toString();
                        try {
                            activity.searchText = activity.searchText.substring(0, activity.searchText.length() - 2).toUpperCase();
                        } catch (Exception exception) {
                        }
                        taxiAddrStr = activity.searchText;
                    }
                } catch (Exception exception1) {
                    Log.e("errro ", (new StringBuilder(String.valueOf(exception1.getMessage()))).append(" ").toString());
                }
            }
        }
        // Replaces every "amp;" sequence with "&". Neither the pattern nor the replacement
        // contains regex or group characters, so both are taken literally.
        taxiAddrStr = taxiAddrStr.replaceAll("amp;", "&");
        return taxiAddrStr;
    }

    GeoPoint lastPoint;
    final ActivityTaxiBookingMap activity;
}
