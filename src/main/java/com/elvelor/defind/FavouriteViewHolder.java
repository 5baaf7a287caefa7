/*
 * Caches the child views of one recycled favourite row, so FavouriteAdapter looks them up once per
 * row.
 */
package com.elvelor.defind;

import android.widget.ImageView;
import android.widget.TextView;

public final class FavouriteViewHolder {
    public TextView title, description;
    public ImageView icon;


    final FavouriteAdapter adapter;

    public FavouriteViewHolder(FavouriteAdapter favouriteadapter) {
        adapter = favouriteadapter;
    }
}
