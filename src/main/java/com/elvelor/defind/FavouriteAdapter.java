/*
 * Supplies the favourite-pickup list with one row per entry in the activity's favourites list,
 * read live on every call. Rows are recycled through a FavouriteViewHolder stored in each view's
 * tag.
 */
package com.elvelor.defind;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvelor.entity.SelectionItem;

final class FavouriteAdapter extends BaseAdapter {

    public final int getCount() {
        return activity.favourites.size();
    }

    public final Object getItem(int i) {
        return activity.favourites.get(i);
    }

    /**
     * The row id is simply the position.
     */
    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        // Joins address and label as, for example, "1 Main St" and "Home" giving "1 Main St,
        // Home". A null address shows as the text null.
        String addrStr = (new StringBuilder(String.valueOf(((SelectionItem) activity.favourites.get(i)).getLocation().getAddress()))).append(", ").append(((SelectionItem) activity.favourites.get(i)).getLabel()).toString();
        FavouriteViewHolder favouriteviewholder;
        // Inflates and looks up child views only for new rows. Recycled rows reuse the holder kept
        // in their tag.
        if (view == null) {
            view = activity.inflater.inflate(R.layout.listview_cell, null);
            favouriteviewholder = new FavouriteViewHolder(this);
            favouriteviewholder.title = (TextView) view.findViewById(R.id.tvCategory);
            favouriteviewholder.icon = (ImageView) view.findViewById(R.id.imgIcon);
            favouriteviewholder.description = (TextView) view.findViewById(R.id.tvCategoryDesc);
            view.setTag(favouriteviewholder);
        } else {
            favouriteviewholder = (FavouriteViewHolder) view.getTag();
        }
        favouriteviewholder.title.setText(addrStr);
        // Sets a minimum height of 85 pixels and hides the description, so the single line of text
        // is centred vertically.
        favouriteviewholder.title.setMinHeight(85);
        favouriteviewholder.title.setGravity(Gravity.CENTER_VERTICAL);
        favouriteviewholder.description.setVisibility(View.GONE);
        return view;
    }

    final ActivityTaxiFavouritePickup activity;

    FavouriteAdapter(ActivityTaxiFavouritePickup activitytaxifavouritepickup) {
        activity = activitytaxifavouritepickup;
    }
}
