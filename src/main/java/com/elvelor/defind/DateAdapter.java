/*
 * Feeds the FActivityEvents date gallery with day cells, where position 0 is today and position n
 * is n days later. Each cell is inflated from R.layout.gallery_item, and its child views are
 * cached in a DateViewHolder stored as the view's tag. The adapter reads
 * FActivityEvents.selectedPosition to style the chosen day, and sets selectedView to the today
 * cell when none is set. DateItemClickListener updates both fields when a day is tapped.
 */
package com.elvelor.defind;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class DateAdapter extends BaseAdapter
{
  final FActivityEvents events;

  private DateAdapter(FActivityEvents events)
  {
    this.events = events;
  }

  DateAdapter(FActivityEvents events, byte ignored)
  {
    this(events);
  }

  // One entry per day, starting today.
  public final int getCount()
  {
    // The last position, 999, is the day 999 days after today.
    return 1000;
  }

  public final Object getItem(int position)
  {
    // Builds a new Calendar on each call, so the time of day is the current one. Item 3 is three
    // days from now.
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DATE, position);
    return calendar.getTime();
  }

  public final long getItemId(int position)
  {
    // The id equals the position, which is also the day offset from today.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    DateViewHolder holder;
    // Only new cells are inflated and have their children looked up. A recycled cell reuses the
    // holder from its tag, so every field below must be set again on each bind.
    if (convertView == null)
    {
      convertView = this.events.inflater.inflate(R.layout.gallery_item, null);
      holder = new DateViewHolder(this, (byte) 0);
      holder.dateText = ((TextView)convertView.findViewById(R.id.tvDate));
      holder.dayText = ((TextView)convertView.findViewById(R.id.tvDay));
      holder.monthText = ((TextView)convertView.findViewById(R.id.tvMonth));
      holder.dateLayout = ((RelativeLayout)convertView.findViewById(R.id.dateLayout));
      convertView.setTag(holder);
    }
    else
    {
      holder = (DateViewHolder)convertView.getTag();
    }
    // Both branches set the typefaces and the background because a recycled cell may still carry
    // the selected look from another position.
    if (this.events.selectedPosition == position)
    {
      holder.dateText.setTypeface(null, Typeface.BOLD);
      holder.dayText.setTypeface(null, Typeface.BOLD);
      holder.dateLayout.setBackgroundResource(R.drawable.gallery_item_bg_selected);
    }
    else
    {
      holder.dateText.setTypeface(null, Typeface.NORMAL);
      holder.dayText.setTypeface(null, Typeface.NORMAL);
      holder.dateLayout.setBackgroundResource(R.drawable.gallery_item_bg);
    }
    // Recomputes the same date getItem returns: the current time plus position days.
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DATE, position);
    Date date = calendar.getTime();
    // The names come from the default locale, so the sun match below succeeds only where the short
    // day name is Sun.
    String month = new SimpleDateFormat("MMM").format(date).toUpperCase();
    String dayOfMonth = new SimpleDateFormat("d").format(date);
    String dayName = new SimpleDateFormat("EEE").format(date);
    holder.dateText.setText(dayOfMonth);
    holder.dayText.setText(dayName);
    // Position 0 shows Today instead of its day name. The first time it is bound with no selection
    // yet, its cell becomes selectedView, so a later tap can clear its highlight.
    if (position == 0)
    {
      holder.dayText.setText("Today");
      if (this.events.selectedView == null)
        this.events.selectedView = convertView;
    }
    holder.monthText.setText(month);
    // The month label is shown only on Sun cells, one letter per line by insertLineBreaks.
    if (dayName.equalsIgnoreCase("sun"))
    {
      holder.monthText.setText(FActivityEvents.insertLineBreaks(month));
      holder.monthText.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.monthText.setVisibility(View.GONE);
    }
    return convertView;
  }
}
