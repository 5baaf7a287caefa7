/*
 * Handles the Close button of the booking details dialog. It does nothing itself, so pressing the
 * button only triggers the dialog's default dismissal.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

final class BookingDetailsCloseListener implements android.content.DialogInterface.OnClickListener
{

    final BookingListItemClickListener parent;

    BookingDetailsCloseListener(BookingListItemClickListener bookinglistitemclicklistener)
    {
        parent = bookinglistitemclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
