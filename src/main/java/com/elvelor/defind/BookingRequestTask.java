/*
 * Sends a booking request URL in the background while a modal progress dialog is shown. It then
 * parses the response to show the result and reports success or failure to the trackers. Any
 * exception while handling the response falls through to a generic error dialog.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.elvelor.api.DeviceTracker;
import com.elvelor.api.NetworkUtil;
import com.elvelor.util.AppHelper;

import java.util.HashMap;
import java.util.Map;

final class BookingRequestTask extends AsyncTask
{
    AlertDialog progressDialog;
    final ActivityTaxiBooking booking;

    BookingRequestTask(ActivityTaxiBooking activitytaxibooking) {
        booking = activitytaxibooking;
    }

    protected final Object doInBackground(Object params[]) {
        String urls[] = (String[])params;
        return NetworkUtil.fetchText(urls[0]);
    }

    protected final void onPostExecute(Object obj) {
    	int result;
    	String s = (String)obj;
        try 
        {
        	progressDialog.dismiss();
        	// The status text must parse as an integer; otherwise NumberFormatException skips all
        	// reporting and goes to the catch.
        	result = Integer.parseInt(ActivityTaxiBooking.parseStatus(s));
        	ActivityTaxiBooking.showMessageDialog(booking, result, s);
        	super.onPostExecute(s);
        	
    		Map postMap = new HashMap();
    		// Takes the text between the first <message> and the first </message>; 9 is the length
    		// of "<message>". If the closing tag is missing, substring throws and the catch shows
    		// the error dialog.
    		String bookingResult = s.substring(s.indexOf("<message>")+9, s.indexOf("</message>"));
    		postMap.put("Booking Result", bookingResult);
    		postMap.put("isAdvancedBooking",  Boolean.toString(booking.advanceBookingCheck.isChecked()));
    		// Only the exact text "Successful Booking" counts as success; any other message is
    		// reported as a failure.
    		if(bookingResult.equals("Successful Booking")){
    			AppHelper.logFlurryEvent("Taxi Booking Success", postMap);
    			DeviceTracker.report(booking, 1, "Taxi Booking Success");
    		}else{
    			DeviceTracker.report(booking, 1, "Taxi Booking Fails");
    			AppHelper.logFlurryEvent("Taxi Booking Fails", postMap);
    		}	
            
        } 
        catch(Exception exception) 
        {
            Log.e("Error in OnPostExec", (new StringBuilder()).append(exception.getMessage()).append(" ").toString());
            AppHelper.showMessageDialog(booking, booking.errorMessage);
        }
    }

    protected final void onPreExecute() 
    {
        progressDialog = (new android.app.AlertDialog.Builder(booking)).create();
        progressDialog.setMessage("Processing booking...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }
}
