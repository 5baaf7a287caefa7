/*
 * Caches the three child views of one list row so that getView can refill a recycled row without
 * repeating findViewById lookups.
 */
package com.elvelor.defind;

import android.widget.ImageView;
import android.widget.TextView;

public final class BookingListViewHolder
{

    public ImageView icon;
    public TextView title;
    public TextView description;
    final BookingListAdapter adapter;

    public BookingListViewHolder(BookingListAdapter bookinglistadapter)
    {
        adapter = bookinglistadapter;
    }
}
