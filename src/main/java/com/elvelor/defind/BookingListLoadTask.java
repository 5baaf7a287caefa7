/*
 * Loads the customer's active bookings in the background and fills the activity's list with them.
 * onPreExecute shows the loading layout and hides the error text. doInBackground builds a request
 * from the stored booking email and phone and stores the fetched records in activity.bookings.
 * onPostExecute then hides the loader and either binds an adapter or shows an error. The
 * activity's bookings field is the hand-off between the background step and the UI steps.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.elvelor.api.ApiConstants;
import com.elvelor.api.NetworkUtil;
import com.elvelor.entity.BookingRequestBuilder;
import com.elvelor.util.AppHelper;

final class BookingListLoadTask extends AsyncTask
{
    final ActivityTaxiBookingCancel activity;

    BookingListLoadTask(ActivityTaxiBookingCancel activitytaxibookingcancel) {
        activity = activitytaxibookingcancel;
    }

    protected final Object doInBackground(Object aobj[]) {		
        BookingRequestBuilder bookingRequest = new BookingRequestBuilder();
        bookingRequest.setCustomerRef(AppHelper.getTaxiBookingEmail(activity));
        bookingRequest.setPhoneNumber(AppHelper.getTaxiBookingPhone(activity));
        String requestUrl = (new StringBuilder(ApiConstants.url("https://api.taxi-booking.example/Onrust/active_booking_list.seam?"))).append(bookingRequest.buildDeviceQuery()).toString();
        // This is written on the background thread and read later in onPostExecute; a null result
        // is treated as a failed request.
        activity.bookings = NetworkUtil.fetchRecords(requestUrl);
        return null;
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingTextView.setText("Updating...");
        try {
            if(activity.bookings != null)
            {
                BookingListAdapter adapter = new BookingListAdapter(activity, activity.bookings);
                activity.bookingList.setAdapter(adapter);
                activity.errorMessageView.setVisibility(View.INVISIBLE);
            } else
            {
                activity.errorMessageView.setVisibility(View.VISIBLE);
                activity.errorMessageView.setText("The system is unable to process your request at the moment. Please try again later.");
            }            
            // This runs after either branch, so an empty but successful list also makes the error
            // view visible, showing whatever text it last held.
            if(activity.bookings == null || activity.bookings.size() <= 0)
                activity.errorMessageView.setVisibility(View.VISIBLE);
        } catch(Exception e) {
            Log.e("Error in OnPostExec", (new StringBuilder()).append(e.getMessage()).append(" ").toString());
        }
    }

    protected final void onPreExecute() {
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.errorMessageView.setVisibility(View.GONE);
        super.onPreExecute();
    }
}
