/*
 * Shows a details dialog when a booking row is tapped, reading the booking back from the
 * activity's list at the tapped position. The message lists the job number, the ETA and taxi
 * number when present, the address, booking and pickup dates and times, the pickup location and
 * the status. Unless the status is cancelled, a Cancel booking button passes the position to
 * CancelBookingClickListener, and Close is always added.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.elvelor.entity.BookingRequestBuilder;

final class BookingListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final ActivityTaxiBookingCancel activity;

    BookingListItemClickListener(ActivityTaxiBookingCancel activitytaxibookingcancel) {
        activity = activitytaxibookingcancel;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Booking details");
        BookingRequestBuilder booking = (BookingRequestBuilder)activity.bookingList.getItemAtPosition(i);
        String message = "Job No.: " + booking.getJobNo();
        // The ETA line is skipped only when the value is exactly empty; a null ETA throws
        // NullPointerException here.
        if(!booking.getEta().equals(""))
            message = (new StringBuilder(String.valueOf(message))).append("\nETA: ").append(booking.getEta()).toString();
        
        message = (new StringBuilder(String.valueOf(message))).append("\nAddress: ").append(booking.getAddress()).append("\nBooking Date: ").append(booking.getBookingDate()).append("\nBooking Time: ").append(booking.getBookingTime()).append("\nPickup Date: ").append(booking.getPickupDate()).append("\nPickup Time: ").append(booking.getPickupTime()).append("\nPickup Location: ").append(booking.getPickupLocation()).toString();
        if(!booking.getTaxiNo().equals(""))
            message = (new StringBuilder(String.valueOf(message))).append("\nTaxi No.:").append(booking.getTaxiNo()).toString();
        message = (new StringBuilder(String.valueOf(message))).append("\nStatus: ").append(booking.getStatus()).toString();
        alertDialogBuilder.setMessage(message);
        // The match ignores case, so "Cancelled" or "CANCELLED" also hides the cancel button.
        if(!booking.getStatus().equalsIgnoreCase("cancelled"))
        {
            // The position, not the booking object, is passed on, so the cancel handler reads the
            // row from the list again when pressed.
            alertDialogBuilder.setPositiveButton("Cancel booking", new CancelBookingClickListener(this, i));
        }
        alertDialogBuilder.setNegativeButton("Close", new BookingDetailsCloseListener(this));
        alertDialogBuilder.show();
    }
}
