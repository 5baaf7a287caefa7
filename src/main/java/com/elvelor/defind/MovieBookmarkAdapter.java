/*
 * Feeds ActivityBookmark's bookmarked movies to its list view, one listview_item row per OrderInfo
 * in movieBookmarks. getView reads the fields that ActivityHelper.movie fills: rating from the
 * rating tag, title from title, poster from posterUrl. Posters load through the activity's shared
 * AQuery. MovieBookmarkViewHolder, stored as each row's tag, carries the child views between
 * reuses.
 */
package com.elvelor.defind;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elvelor.entity.OrderInfo;

/**
 * Adapter over movieBookmarks. It reuses the listview_item layout but always hides the address
 * field.
 */
final class MovieBookmarkAdapter extends BaseAdapter
{
	final ActivityBookmark bookmarkActivity;

	private MovieBookmarkAdapter(ActivityBookmark bookmarkactivity)
	{
		bookmarkActivity = bookmarkactivity;
	}

	/**
	 * The byte parameter is ignored; this constructor only forwards to the private one.
	 */
	MovieBookmarkAdapter(ActivityBookmark bookmarkactivity, byte byte0)
	{
		this(bookmarkactivity);
	}

	/**
	 * The count follows movieBookmarks at each call, so notifyDataSetChanged is needed after that
	 * list changes for the view to redraw.
	 */
	public final int getCount()
	{
		return bookmarkActivity.movieBookmarks.size();
	}

	public final Object getItem(int i)
	{
		return null;
	}

	public final long getItemId(int i)
	{
		return 0L;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		MovieBookmarkViewHolder searchresultviewholder;
		MovieBookmarkViewHolder searchresultviewholder1;
		String s;
		TextView textview;
		android.widget.RatingBar ratingbar1;
		// Child views are looked up only for a new row. Recycled rows reuse the holder from the
		// tag.
		if (view == null)
		{
			// With a null parent, layout_ attributes on the row layout's root element are not
			// applied.
			view = bookmarkActivity.layoutInflater.inflate(R.layout.listview_item, null);
			searchresultviewholder = new MovieBookmarkViewHolder(this);
			searchresultviewholder.name = (TextView) view.findViewById(R.id.list_name);
			searchresultviewholder.logo = (ImageView) view.findViewById(R.id.imgLogo);
			searchresultviewholder.rating = (RatingBar) view.findViewById(R.id.rtBar);
			searchresultviewholder.address = (TextView) view.findViewById(R.id.tvAddress);
			view.setTag(searchresultviewholder);
		} else
		{
			searchresultviewholder = (MovieBookmarkViewHolder) view.getTag();
		}
		searchresultviewholder1 = searchresultviewholder;
		// getServiceFee() is parsed as the rating. A null value throws NullPointerException and
		// non-numeric text throws NumberFormatException.
		s = String.valueOf(Float.parseFloat(((OrderInfo) bookmarkActivity.movieBookmarks.get(i)).getServiceFee()));
		// The round trip keeps the value: "4" parses to 4.0, becomes "4.0", and parses to 4.0
		// again.
		searchresultviewholder1.rating.setRating(Float.parseFloat(s));
		searchresultviewholder.name.setText(((OrderInfo) bookmarkActivity.movieBookmarks.get(i)).getStartPoint());
		// getNotes() is the image source for the logo; null or empty hides it.
		if (((OrderInfo) bookmarkActivity.movieBookmarks.get(i)).getNotes() != null && !((OrderInfo) bookmarkActivity.movieBookmarks.get(i)).getNotes().equals(""))
		{
			ImageView imageview = searchresultviewholder.logo;
			imageview.setVisibility(View.VISIBLE);
			((AQuery) bookmarkActivity.androidQuery.id(searchresultviewholder.logo)).image(((OrderInfo) bookmarkActivity.movieBookmarks.get(i)).getNotes());
		} else
		{
			ImageView imageview1 = searchresultviewholder.logo;
			imageview1.setVisibility(View.GONE);
		}
		// The rating is always shown and the address always hidden, so state left by a recycled
		// row is reset.
		ratingbar1 = searchresultviewholder.rating;
		ratingbar1.setVisibility(View.VISIBLE);
		textview = searchresultviewholder.address;
		textview.setVisibility(View.GONE);
		return view;
	}
}
