/*
 * Supplies one Events fragment per entry in FActivityEvents.categories and takes page titles from
 * the same array.
 */
package com.elvelor.defind;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elvelor.defind.fragments.Events;

final class EventsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
  implements com.torleria.support.TitleProvider
{
  final FActivityEvents events;

  public EventsPagerAdapter(FActivityEvents events, FragmentManager fragmentManager)
  {
    super(fragmentManager);
    this.events = events;
  }

  public final int getCount()
  {
    return this.events.categories.length;
  }

  public final Fragment getItem(int position)
  {
    // Each call builds a new fragment from the category string. FragmentPagerAdapter calls getItem
    // only when it holds no fragment for that position.
    return new Events(this.events.categories[position]);
  }

  /**
   * Index 0 returns Featured Events whatever categories[0] holds. Other entries have only &amp;
   * turned into &.
   */
  public final String getPageTitle(int position)
  {
    if (position == 0)
      return "Featured Events";
    return this.events.categories[position].replace("&amp;", "&");
  }
}
