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

/**
 * Drives the date strip. Position N is today plus N days, for 1000 days.
 */
final class DateAdapter extends BaseAdapter
{
  final FActivityEvents events;

  private DateAdapter(FActivityEvents paramFActivityEvents)
  {
    this.events = paramFActivityEvents;
  }

  DateAdapter(FActivityEvents paramFActivityEvents, byte paramByte)
  {
    this(paramFActivityEvents);
  }

  // One entry per day, starting today.
  public final int getCount()
  {
    return 1000;
  }

  public final Object getItem(int paramInt)
  {
    // Builds a new Calendar on each call, so the time of day is the current one. Item 3 is three
    // days from now.
    Calendar localCalendar = Calendar.getInstance();
    localCalendar.add(Calendar.DATE, paramInt);
    return localCalendar.getTime();
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    DateViewHolder localDateViewHolder;
    if (paramView == null)
    {
      // Inflated without a parent. The holder goes in the tag so that recycled views skip the
      // lookups.
      paramView = this.events.inflater.inflate(R.layout.gallery_item, null);
      localDateViewHolder = new DateViewHolder(this, (byte) 0);
      localDateViewHolder.dateText = ((TextView)paramView.findViewById(R.id.tvDate));
      localDateViewHolder.dayText = ((TextView)paramView.findViewById(R.id.tvDay));
      localDateViewHolder.monthText = ((TextView)paramView.findViewById(R.id.tvMonth));
      localDateViewHolder.dateLayout = ((RelativeLayout)paramView.findViewById(R.id.dateLayout));
      paramView.setTag(localDateViewHolder);
    }
    else
    {
      localDateViewHolder = (DateViewHolder)paramView.getTag();
    }
    // Both branches restyle the cell because a recycled view may carry the other state.
    if (this.events.selectedPosition == paramInt)
    {
      localDateViewHolder.dateText.setTypeface(null, Typeface.BOLD);
      localDateViewHolder.dayText.setTypeface(null, Typeface.BOLD);
      localDateViewHolder.dateLayout.setBackgroundResource(R.drawable.gallery_item_bg_selected);
    }
    else
    {
      localDateViewHolder.dateText.setTypeface(null, Typeface.NORMAL);
      localDateViewHolder.dayText.setTypeface(null, Typeface.NORMAL);
      localDateViewHolder.dateLayout.setBackgroundResource(R.drawable.gallery_item_bg);
    }
    Calendar localCalendar = Calendar.getInstance();
    localCalendar.add(Calendar.DATE, paramInt);
    Date localDate = localCalendar.getTime();
    String str1 = new SimpleDateFormat("MMM").format(localDate).toUpperCase();
    String str2 = new SimpleDateFormat("d").format(localDate);
    String str3 = new SimpleDateFormat("EEE").format(localDate);
    localDateViewHolder.dateText.setText(str2);
    localDateViewHolder.dayText.setText(str3);
    // Position 0 shows Today and seeds selectedView, so the first tap can unstyle it.
    if (paramInt == 0)
    {
      localDateViewHolder.dayText.setText("Today");
      if (this.events.selectedView == null)
        this.events.selectedView = paramView;
    }
    localDateViewHolder.monthText.setText(str1);
    // The month label is shown only on Sun cells, after passing through nav.
    if (str3.equalsIgnoreCase("sun"))
    {
      TextView localTextView = localDateViewHolder.monthText;
      localTextView.setText(FActivityEvents.insertLineBreaks(str1));
      localDateViewHolder.monthText.setVisibility(View.VISIBLE);
    }
    else
    {
      localDateViewHolder.monthText.setVisibility(View.GONE);
    }
    return paramView;
  }
}
