package com.elvelor.defind;

import android.view.View;

final class EventsPageChangeListener
  implements android.support.v4.view.ViewPager.OnPageChangeListener
{
  final FActivityEvents events;

  EventsPageChangeListener(FActivityEvents paramFActivityEvents)
  {
    this.events = paramFActivityEvents;
  }

  public final void onPageScrollStateChanged(int paramInt)
  {
  }

  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  /**
   * Hides holderLayout when the index is 0 and shows it for any other value.
   */
  public final void onPageSelected(int paramInt)
  {
    if (paramInt == 0)
    {
      this.events.holderLayout.setVisibility(View.GONE);
      return;
    }
    this.events.holderLayout.setVisibility(View.VISIBLE);
  }
}
