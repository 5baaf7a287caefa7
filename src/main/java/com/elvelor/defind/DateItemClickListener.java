/*
 * Handles a tap on a day in the FActivityEvents date gallery. It logs the date, records the new
 * selectedPosition, and moves the bold text and selected background from the previous selectedView
 * to the tapped cell. It then passes the position to each non-null index listener on
 * FActivityEvents, six in all. Finally it sets the gallery margin by day of week.
 */
package com.elvelor.defind;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvelor.api.AnalyticsTracker;

import java.text.SimpleDateFormat;
import java.util.Date;

final class DateItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FActivityEvents events;

  DateItemClickListener(FActivityEvents events)
  {
    this.events = events;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The date comes from galleryAdapter, so it matches the tapped cell: today plus position days.
    Date date = (Date)this.events.galleryAdapter.getItem(position);
    String dayName = new SimpleDateFormat("EEE").format(date);
    // The analytics value is the date as a two-digit day, a two-digit month and a four-digit year,
    // separated by spaces.
    AnalyticsTracker.trackButtonClick(this.events, "Events - Date", new SimpleDateFormat("dd MM yyyy").format(date));
    this.events.selectedPosition = position;
    if (this.events.selectedView != null)
    {
      ((TextView)this.events.selectedView.findViewById(R.id.tvDate)).getText().toString();
      ((TextView)this.events.selectedView.findViewById(R.id.tvDate)).setTypeface(null, Typeface.NORMAL);
      ((TextView)this.events.selectedView.findViewById(R.id.tvDay)).setTypeface(null, Typeface.NORMAL);
      ((RelativeLayout)this.events.selectedView.findViewById(R.id.dateLayout)).setBackgroundResource(R.drawable.gallery_item_bg);
    }
    // The tapped view becomes the new selection. DateAdapter.getView also restyles cells from
    // selectedPosition when they are rebound.
    this.events.selectedView = view;
    ((RelativeLayout)this.events.selectedView.findViewById(R.id.dateLayout)).setBackgroundResource(R.drawable.gallery_item_bg_selected);
    ((TextView)this.events.selectedView.findViewById(R.id.tvDate)).getText().toString();
    ((TextView)this.events.selectedView.findViewById(R.id.tvDate)).setTypeface(null, Typeface.BOLD);
    ((TextView)this.events.selectedView.findViewById(R.id.tvDay)).setTypeface(null, Typeface.BOLD);
    // Each listener is optional; every one that is set receives the same position, in this fixed
    // order.
    if (this.events.dayListener != null)
      this.events.dayListener.onIndexSelected(position);
    if (this.events.pageListener != null)
      this.events.pageListener.onIndexSelected(position);
    if (this.events.selectionListener != null)
      this.events.selectionListener.onIndexSelected(position);
    if (this.events.scrollListener != null)
      this.events.scrollListener.onIndexSelected(position);
    if (this.events.tabListener != null)
      this.events.tabListener.onIndexSelected(position);
    if (this.events.filterListener != null)
      this.events.filterListener.onIndexSelected(position);
    // Sunday is the day DateAdapter shows the month column on, and it gets a margin of (int)(12.0
    // * scale). For example, scale 2.0 passes 24. Any other day passes 0.
    if (dayName.equalsIgnoreCase("Sun"))
    {
      this.events.setGalleryMargin(this.events.dateGallery, (int)(12.0F * this.events.scale));
      return;
    }
    this.events.setGalleryMargin(this.events.dateGallery, 0);
  }
}
