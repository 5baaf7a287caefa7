/*
 * Handles the Cancel booking button. It looks up the booking at the stored row position and builds
 * the cancel URL from that booking's cancel query. It then starts a CancelBookingTask with the URL
 * and records the cancellation with the analytics and device trackers.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.api.ApiConstants;
import com.elvelor.api.DeviceTracker;
import com.elvelor.entity.BookingRequestBuilder;
import com.elvelor.util.AppHelper;

final class CancelBookingClickListener implements android.content.DialogInterface.OnClickListener {

    final BookingListItemClickListener parent;
    /**
     * This row position is captured when the dialog is built. The list must not change before the
     * button is pressed, or a different booking is read.
     */
    private final int position;

    CancelBookingClickListener(BookingListItemClickListener bookinglistitemclicklistener, int i)
    {
        parent = bookinglistitemclicklistener;
        position = i;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        BookingRequestBuilder booking = (BookingRequestBuilder)parent.activity.bookingList.getItemAtPosition(position);
        AnalyticsTracker.trackEvent(parent.activity, "TaxiBooking", "Booking Cancel", null);
        String requestUrl = (new StringBuilder(ApiConstants.url("https://api.taxi-booking.example/Onrust/cancel_booking.seam?"))).append(booking.getCancelQuery()).toString();
        
        DeviceTracker.report(parent.activity, 1, "Taxi Booking Cancel");
        CancelBookingTask cancelBookingTask = new CancelBookingTask(parent.activity);
        cancelBookingTask.execute(new String[] {
            requestUrl
        });
        
        // Opens and closes a separate analytics session around this single event.
        AppHelper.startFlurrySession(parent.activity);
        AppHelper.logFlurryEvent("Taxi Booking Cancel", null);
        AppHelper.endFlurrySession(parent.activity);
    }
}
