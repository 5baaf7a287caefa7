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
        BookingRequestBuilder bpb = (BookingRequestBuilder)activity.bookingList.getItemAtPosition(i);
        String message = "Job No.: " + bpb.getJobNo();
        if(!bpb.getEta().equals(""))
            message = (new StringBuilder(String.valueOf(message))).append("\nETA: ").append(bpb.getEta()).toString();
        
        message = (new StringBuilder(String.valueOf(message))).append("\nAddress: ").append(bpb.getAddress()).append("\nBooking Date: ").append(bpb.getBookingDate()).append("\nBooking Time: ").append(bpb.getBookingTime()).append("\nPickup Date: ").append(bpb.getPickupDate()).append("\nPickup Time: ").append(bpb.getPickupTime()).append("\nPickup Location: ").append(bpb.getPickupLocation()).toString();
        if(!bpb.getTaxiNo().equals(""))
            message = (new StringBuilder(String.valueOf(message))).append("\nTaxi No.:").append(bpb.getTaxiNo()).toString();
        message = (new StringBuilder(String.valueOf(message))).append("\nStatus: ").append(bpb.getStatus()).toString();
        alertDialogBuilder.setMessage(message);
        if(!bpb.getStatus().equalsIgnoreCase("cancelled"))
        {
            alertDialogBuilder.setPositiveButton("Cancel booking", new CancelBookingClickListener(this, i));
        }
        alertDialogBuilder.setNegativeButton("Close", new BookingDetailsCloseListener(this));
        alertDialogBuilder.show();
    }
}
