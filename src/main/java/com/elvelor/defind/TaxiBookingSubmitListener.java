/*
 * Handles the booking form's submit button and refuses to continue until the terms checkbox is
 * ticked. It copies the form values into the activity's shared bookingRequest, then builds either
 * an instant or an advance booking URL; the advance URL is built only when a resolved pickup
 * address exists. It remembers the email and phone and starts a BookingRequestTask when a URL was
 * built. Finally, if the favourite box is ticked, it stores the pickup as a favourite, replacing
 * earlier favourites that have the same address.
 */
package com.elvelor.defind;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.api.ApiConstants;
import com.elvelor.api.DeviceTracker;
import com.elvelor.entity.SelectionItem;
import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;

import java.util.ArrayList;
import java.util.Iterator;

final class TaxiBookingSubmitListener implements android.view.View.OnClickListener {

    final ActivityTaxiBooking booking;

    TaxiBookingSubmitListener(ActivityTaxiBooking activitytaxibooking) {
        booking = activitytaxibooking;
    }

    public final void onClick(View view) {
        if(!booking.agreeCheck.isChecked()) //Agree Not Checked
        {
            Toast toast = Toast.makeText(booking, "Please agree to Terms of use", Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        
        String serverUrl = null;
        String destination = "";
        String email = booking.emailEdit.getText().toString();
        // Every occurrence of "+65" is removed, so "+6512345678" becomes "12345678".
        String mobileNo = booking.mobileNumberEdit.getText().toString().replace("+65", "");
        AnalyticsTracker.trackEvent(booking, "TaxiBooking", "Mobile No", mobileNo);
        String pickUpPoint = booking.pickUpPointEdit.getText().toString();
        // Spinner positions are zero-based; adding 1 sends position 0 as 1.
        int noCabs = booking.taxiCountSpinner.getSelectedItemPosition() + 1;
        int taxiType;
        taxiType = booking.taxiTypeSpinner.getSelectedItemPosition() + 1;
        
        boolean isAdvBooking = booking.advanceBookingCheck.isChecked();
        booking.bookingRequest.setCustomerRef(email);
        booking.bookingRequest.setPhoneNumber(mobileNo);
        booking.bookingRequest.setNumberOfCabs(Integer.toString(noCabs));
        booking.bookingRequest.setPickupLocation(pickUpPoint);
        booking.bookingRequest.setTaxiType(Integer.toString(taxiType));
        booking.bookingRequest.setDeviceId(AppHelper.getDeviceId(booking));
        
        // Instant bookings pass bookingAddress even when it is null; only the advance path checks
        // it.
        if(!isAdvBooking)
            serverUrl = booking.bookingRequest.buildInstantBookingQuery(ApiConstants.url("https://api.taxi-booking.example/Onrust/booking.seam?"), booking.bookingAddress);
        else
        {
            String bookingDate = booking.pickDateButton.getText().toString();
            String bookingTime = booking.pickTimeButton.getText().toString();
            destination = booking.destinationEdit.getText().toString();
            // Without a resolved address, an advance booking shows an error and leaves serverUrl
            // null, so no request is sent.
            if(booking.bookingAddress != null)
                serverUrl = booking.bookingRequest.buildAdvanceBookingQuery(ApiConstants.url("https://api.taxi-booking.example/Onrust/booking.seam?"), booking.bookingAddress, bookingDate, bookingTime, destination);
            else
                AppHelper.showMessageDialog(booking, "The system is unable to process your request at the moment. Please try again later.");
        }
        // The email and phone are saved before the URL check, so they are kept even when no
        // request is sent.
        AppHelper.setTaxiBookingEmail(booking, email);
        AppHelper.setTaxiBookingPhone(booking, mobileNo);
        if(serverUrl != null)
        {
            AnalyticsTracker.trackEvent(booking, "TaxiBooking", "Booking Taxi", null);
            BookingRequestTask bookingRequestTask = new BookingRequestTask(booking);
            bookingRequestTask.execute(new String[] {
                serverUrl
            });
            // The tracker receives the URL with the base address and the following & stripped,
            // leaving only the query parameters, plus the mobile number as typed, including any
            // prefix.
            DeviceTracker.reportDeviceInfo(booking, 1, "Taxi Booking : " + serverUrl.replace(ApiConstants.url("https://api.taxi-booking.example/Onrust/booking.seam?&"), ""), booking.mobileNumberEdit.getText().toString(), "");
        } else
        {
            Log.e("Error ", "serverURL is NULL");
        }
        try
        {
            // Favourite storage runs even when no request was sent, and any exception inside it is
            // silently ignored.
            if(booking.favouriteCheck.isChecked())
            {
                // Replace any saved favourite for the same pick-up address
                ArrayList favourites = (new DatabaseHelper(booking)).getFavouritePickUps();
                for(Iterator iterator = favourites.iterator(); iterator.hasNext();)
                {
                    SelectionItem selectionitem = (SelectionItem)iterator.next();
                    if(selectionitem.getLocation().getAddress().equals(booking.bookingAddress.getAddress()))
                    {
                        // Here getQuantity holds the favourite's database id.
                        int favouriteId = selectionitem.getQuantity();
                        (new DatabaseHelper(booking)).deleteFavouritePickUp(favouriteId);
                    }
                }

                DatabaseHelper databasehelper = new DatabaseHelper(booking);
                // The third argument records the booking kind, 1 for advance and 0 for instant;
                // the destination stays empty for instant bookings.
                if(isAdvBooking)
                {
                    databasehelper.insertFavouritePickUp(booking.bookingAddress, pickUpPoint, 1, destination);
                    databasehelper.closeDatabase();
                } else
                {
                    databasehelper.insertFavouritePickUp(booking.bookingAddress, pickUpPoint, 0, destination);
                    databasehelper.closeDatabase();
                }
            }
        }
        catch(Exception exception) { }
    }
}
