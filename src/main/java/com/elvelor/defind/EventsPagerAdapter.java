package com.elvelor.defind;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elvelor.defind.fragments.Events;

final class EventsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
  implements com.torleria.support.TitleProvider
{
  final FActivityEvents events;

  public EventsPagerAdapter(FActivityEvents paramFActivityEvents, FragmentManager paramFragmentManager)
  {
    super(paramFragmentManager);
    this.events = paramFActivityEvents;
  }

  /**
   * One page per category.
   */
  public final int getCount()
  {
    return this.events.categories.length;
  }

  public final Fragment getItem(int paramInt)
  {
    return new Events(this.events.categories[paramInt]);
  }

  /**
   * Index 0 returns Featured Events whatever categories[0] holds. Other entries have only &amp;
   * turned into &.
   */
  public final String getPageTitle(int paramInt)
  {
    if (paramInt == 0)
      return "Featured Events";
    return this.events.categories[paramInt].replace("&amp;", "&");
  }
}
