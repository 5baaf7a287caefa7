/*
 * Shows the FActivityEvents holderLayout on every pager page except the first. Selecting page 0,
 * the Featured Events tab in EventsPagerAdapter, hides it with GONE, so it takes no layout space.
 */
package com.elvelor.defind;

import android.view.View;

final class EventsPageChangeListener
  implements android.support.v4.view.ViewPager.OnPageChangeListener
{
  final FActivityEvents events;

  EventsPageChangeListener(FActivityEvents events)
  {
    this.events = events;
  }

  public final void onPageScrollStateChanged(int state)
  {
  }

  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  public final void onPageSelected(int position)
  {
    if (position == 0)
    {
      this.events.holderLayout.setVisibility(View.GONE);
      return;
    }
    this.events.holderLayout.setVisibility(View.VISIBLE);
  }
}
