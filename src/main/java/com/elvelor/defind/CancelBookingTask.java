/*
 * Calls the cancel URL in the background behind a progress dialog that cannot be cancelled. It
 * ignores the response, then reloads the booking list with a new BookingListLoadTask so the list
 * reflects the change.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.elvelor.api.NetworkUtil;

final class CancelBookingTask extends AsyncTask
{	
    AlertDialog progressDialog;
    final ActivityTaxiBookingCancel activity;

    CancelBookingTask(ActivityTaxiBookingCancel activitytaxibookingcancel) {
        activity = activitytaxibookingcancel;
    }

    protected final Object doInBackground(Object params[]) {
        String urls[] = (String[])params;
        // The response text is discarded, so success and failure both lead to the same reload.
        NetworkUtil.fetchText(urls[0]);
        return null;
    }

    protected final void onPostExecute(Object obj) {
        progressDialog.dismiss();
        BookingListLoadTask bookingListLoadTask = new BookingListLoadTask(activity);
        // A new task instance is needed because an AsyncTask can be executed only once.
        bookingListLoadTask.execute(new Context[] {
            activity
        });
        super.onPostExecute(obj);
    }

    protected final void onPreExecute() {
        progressDialog = (new android.app.AlertDialog.Builder(activity)).create();
        progressDialog.setMessage("Canceling booking...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }
}
