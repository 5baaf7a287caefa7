/*
 * Holds one list row's child views. BusinessListAdapter2 looks them up once and stores this holder
 * as the row's tag so recycled rows can reuse them.
 */
package com.elvelor.defind;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public final class BusinessViewHolder2
{

    public BusinessViewHolder2(BusinessListAdapter2 businesslistadapter2)
    {
        adapter = businesslistadapter2;
    }

    public TextView addressView;
    final BusinessListAdapter2 adapter;
    public TextView distanceView;
    public ImageView logoView;
    public TextView nameView;
    public RatingBar ratingBar;
    public TextView sponsoredView;
}
