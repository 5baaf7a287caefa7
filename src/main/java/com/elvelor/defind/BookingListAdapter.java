/*
 * Adapts a list of BookingRequestBuilder entries to list rows. Each row shows the job number as
 * its title and the address joined with the pickup location as its description. Rows are recycled
 * through a view holder stored as the view's tag, so inflation and child-view lookups happen only
 * when a new row is created.
 */
package com.elvelor.defind;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvelor.entity.BookingRequestBuilder;

import java.util.ArrayList;

final class BookingListAdapter extends BaseAdapter
{	
    /**
     * The list is shared with the caller, and every element must be a BookingRequestBuilder or
     * getView throws ClassCastException.
     */
    ArrayList bookings;
    final ActivityTaxiBookingCancel activity;

    public BookingListAdapter(ActivityTaxiBookingCancel activitytaxibookingcancel, ArrayList arraylist) {
        
        activity = activitytaxibookingcancel;
        bookings = arraylist;
    }

    public final int getCount() {
        return bookings.size();
    }

    public final Object getItem(int i) {
        return bookings.get(i);
    }

    public final long getItemId(int i) {
        // The position doubles as the id, so ids do not stay stable when the list contents change.
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        BookingListViewHolder holder;
        String title = ((BookingRequestBuilder)bookings.get(i)).getJobNo();
        // For example, address "12 Main St" with pickup "Lobby" gives "12 Main St, Lobby"; a null
        // part prints as "null".
        String description = (new StringBuilder(String.valueOf(((BookingRequestBuilder)bookings.get(i)).getAddress()))).append(", ").append(((BookingRequestBuilder)bookings.get(i)).getPickupLocation()).toString();
        if(view == null) {
            view = activity.inflater.inflate(R.layout.listview_cell, null);
            holder = new BookingListViewHolder(this);
            holder.title = (TextView)view.findViewById(R.id.tvCategory);
            holder.icon = (ImageView)view.findViewById(R.id.imgIcon);
            holder.description = (TextView)view.findViewById(R.id.tvCategoryDesc);
            view.setTag(holder);
        } else
            holder = (BookingListViewHolder)view.getTag();
        holder.title.setText(title);
        holder.title.setGravity(Gravity.CENTER_VERTICAL);
        holder.description.setText(description);
        return view;
    }
}
