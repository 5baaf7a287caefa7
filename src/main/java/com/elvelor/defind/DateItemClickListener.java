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

  DateItemClickListener(FActivityEvents paramFActivityEvents)
  {
    this.events = paramFActivityEvents;
  }

  /**
   * Moves the highlight from the previous date cell to the tapped one, notifies every listener
   * that is set, then sets the gallery margin.
   */
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Date localDate = (Date)this.events.galleryAdapter.getItem(paramInt);
    String str = new SimpleDateFormat("EEE").format(localDate);
    AnalyticsTracker.trackButtonClick(this.events, "Events - Date", new SimpleDateFormat("dd MM yyyy").format(localDate));
    // DateAdapter reads this to draw the position bold when cells are recycled.
    this.events.selectedPosition = paramInt;
    // Null until DateAdapter draws position 0 or a cell is tapped, so unstyling is skipped then.
    if (this.events.selectedView != null)
    {
      ((TextView)this.events.selectedView.findViewById(R.id.tvDate)).getText().toString();
      ((TextView)this.events.selectedView.findViewById(R.id.tvDate)).setTypeface(null, Typeface.NORMAL);
      ((TextView)this.events.selectedView.findViewById(R.id.tvDay)).setTypeface(null, Typeface.NORMAL);
      ((RelativeLayout)this.events.selectedView.findViewById(R.id.dateLayout)).setBackgroundResource(R.drawable.gallery_item_bg);
    }
    this.events.selectedView = paramView;
    ((RelativeLayout)this.events.selectedView.findViewById(R.id.dateLayout)).setBackgroundResource(R.drawable.gallery_item_bg_selected);
    ((TextView)this.events.selectedView.findViewById(R.id.tvDate)).getText().toString();
    ((TextView)this.events.selectedView.findViewById(R.id.tvDate)).setTypeface(null, Typeface.BOLD);
    ((TextView)this.events.selectedView.findViewById(R.id.tvDay)).setTypeface(null, Typeface.BOLD);
    // Each listener is optional, and all of them get the same position.
    if (this.events.dayListener != null)
      this.events.dayListener.onIndexSelected(paramInt);
    if (this.events.pageListener != null)
      this.events.pageListener.onIndexSelected(paramInt);
    if (this.events.selectionListener != null)
      this.events.selectionListener.onIndexSelected(paramInt);
    if (this.events.scrollListener != null)
      this.events.scrollListener.onIndexSelected(paramInt);
    if (this.events.tabListener != null)
      this.events.tabListener.onIndexSelected(paramInt);
    if (this.events.filterListener != null)
      this.events.filterListener.onIndexSelected(paramInt);
    // A date whose short day name is Sun gets a margin of (int)(12 * scale), e.g. 18 at scale 1.5.
    // Every other date resets it to 0.
    if (str.equalsIgnoreCase("Sun"))
    {
      this.events.setGalleryMargin(this.events.dateGallery, (int)(12.0F * this.events.scale));
      return;
    }
    this.events.setGalleryMargin(this.events.dateGallery, 0);
  }
}
