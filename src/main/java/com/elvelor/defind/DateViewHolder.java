/*
 * Caches the four child views of one date cell, so DateAdapter.getView looks them up once per
 * inflated view and reuses them through the view's tag.
 */
package com.elvelor.defind;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class DateViewHolder
{
  TextView dateText;
  RelativeLayout dateLayout;
  TextView dayText;
  TextView monthText;
  final DateAdapter adapter;

  private DateViewHolder(DateAdapter adapter)
  {
    this.adapter = adapter;
  }

  DateViewHolder(DateAdapter adapter, byte ignored)
  {
    this(adapter);
  }
}
