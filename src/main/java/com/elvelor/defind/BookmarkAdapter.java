/*
 * Turns the activity's foodBookmarks list into list rows. Each row is inflated once, and its child
 * views are cached in a BookmarkViewHolder stored as the row's tag, so recycled rows skip the view
 * lookups. For each position, getView loads the logo through the activity's shared AQuery instance
 * and works out a distance in kilometres, from the map's selected place or else from the device's
 * current position. It then fills in the rating, the subtitle and a marker icon. getCount reads
 * the list size on every call, so row count tracks that list whenever the adapter is asked again.
 */
package com.elvelor.defind;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;
import com.elvelor.tools.GeoDistance;

import java.text.DecimalFormat;

final class BookmarkAdapter extends BaseAdapter
{
	/**
	 * Owning activity; it supplies the bookmark list, the layout inflater and the AQuery instance
	 * that every row uses.
	 */
	final ActivityBookmark bookmarkActivity;

	private BookmarkAdapter(ActivityBookmark bookmarkactivity)
	{
		bookmarkActivity = bookmarkactivity;
	}

	BookmarkAdapter(ActivityBookmark bookmarkactivity, byte byte0)
	{
		this(bookmarkactivity);
	}

	/**
	 * Row count is the live size of foodBookmarks, not a copy taken at construction.
	 */
	public final int getCount()
	{
		return bookmarkActivity.foodBookmarks.size();
	}

	public final Object getItem(int i)
	{
		return null;
	}

	public final long getItemId(int i)
	{
		return 0L;
	}

	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		((BusinessDetails) bookmarkActivity.foodBookmarks.get(position)).getName();
		final BookmarkViewHolder vholder;
		String s = ((BusinessDetails) bookmarkActivity.foodBookmarks.get(position)).getPostalCode();
		android.widget.RatingBar ratingbar;
		StringBuilder stringbuilder;
		String s2;
		// A null convertView means no recycled row is available, so a row is inflated and its
		// lookups are cached in a holder tag; otherwise the cached holder is reused.
		if (convertView == null)
		{
			convertView = bookmarkActivity.layoutInflater.inflate(R.layout.listview_item, null);
			vholder = new BookmarkViewHolder(this);
			vholder.logo = (ImageView) convertView.findViewById(R.id.imgLogo);
			vholder.name = (TextView) convertView.findViewById(R.id.list_name);
			vholder.distance = (TextView) convertView.findViewById(R.id.list_distance);
			vholder.rating = (RatingBar) convertView.findViewById(R.id.rtBar);
			vholder.teardrop = (ImageView) convertView.findViewById(R.id.teardrop);
			convertView.setTag(vholder);
		} else
		{
			vholder = (BookmarkViewHolder) convertView.getTag();
		}
		// getPostalCode() is the value loaded into the logo view. Null or empty hides the logo.
		if (s != null && !s.equals(""))
		{
			((AQuery) bookmarkActivity.androidQuery.id(vholder.logo)).image(s);
			vholder.logo.setVisibility(View.VISIBLE);
		} else
		{
			vholder.logo.setVisibility(View.GONE);
		}
		DecimalFormat decimalformat = new DecimalFormat("#0.00");
		// A place latitude of exactly 0.0 counts as no selected place, so distance is measured
		// from the current position instead. With the #0.00 pattern, 1.23456 km becomes "1.23km"
		// and 0.5 becomes "0.50km".
		if (MapState.getInstance().getPlaceLatitude() != 0.0D)
		{
			s = decimalformat.format(GeoDistance.getDistanceKm(MapState.getInstance().getPlaceLatitude(), MapState.getInstance().getPlaceLongitude(), ((BusinessDetails) bookmarkActivity.foodBookmarks.get(position)).getLatitude(), ((BusinessDetails) bookmarkActivity.foodBookmarks.get(position)).getLongitude()));
			stringbuilder = new StringBuilder(String.valueOf(s));
			s = "km";
			s = stringbuilder.append(s).toString();
		} else
		{
			s = decimalformat.format(GeoDistance.getDistanceKm(MapState.getInstance().getCurrentLatitude(), MapState.getInstance().getCurrentLongitude(), ((BusinessDetails) bookmarkActivity.foodBookmarks.get(position)).getLatitude(), ((BusinessDetails) bookmarkActivity.foodBookmarks.get(position)).getLongitude()));
			stringbuilder = new StringBuilder(String.valueOf(s));
			s2 = "km";
			s = stringbuilder.append(s2).toString();
		}
		ratingbar = vholder.rating;
		ratingbar.setRating(((BusinessDetails) bookmarkActivity.foodBookmarks.get(position)).getRating());
		vholder.distance.setText(s);
		// The name view shows getSubtitle() of the bookmark, while the logo uses getPostalCode()
		// and the stars use getRating().
		vholder.name.setText(((BusinessDetails) bookmarkActivity.foodBookmarks.get(position)).getSubtitle());
		// The marker is made visible for every row, whatever the bookmark data.
		vholder.teardrop.setVisibility(View.VISIBLE);
		return convertView;
	}
}
