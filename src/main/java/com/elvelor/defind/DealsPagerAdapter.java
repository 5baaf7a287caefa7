/*
 * Supplies one Deals fragment page per entry in FActivityDeals.categories, with each page titled
 * by its category name. Creating a page also logs a Hot Deals event carrying that category through
 * AppHelper's Flurry helpers. Any exception from the logging is printed, and the page is still
 * created.
 */
package com.elvelor.defind;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elvelor.defind.fragments.Deals;
import com.elvelor.util.AppHelper;

import java.util.HashMap;

final class DealsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
  implements com.torleria.support.TitleProvider
{
  final FActivityDeals deals;

  public DealsPagerAdapter(FActivityDeals deals, FragmentManager fragmentManager)
  {
    super(fragmentManager);
    this.deals = deals;
  }

  private Deals createDealsFragment(int position)
  {
    try
    {
      AppHelper.startFlurrySession(this.deals);
      com.flurry.android.e.a();
      HashMap params = new HashMap();
      // The position indexes categories directly, so it must stay below categories.length, the
      // value getCount reports.
      params.put("Category", this.deals.categories[position]);
      AppHelper.logFlurryEvent("Hot Deals", params);
      AppHelper.endFlurrySession(this.deals);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return Deals.newInstance(this.deals.categories[position]);
  }

  public final int getCount()
  {
    return this.deals.categories.length;
  }

  public final Fragment getItem(int position)
  {
    return createDealsFragment(position);
  }

  // Always report the position as changed so pages get recreated.
  public final int getItemPosition(Object object)
  {
    return POSITION_NONE;
  }

  public final String getPageTitle(int position)
  {
    return this.deals.categories[position];
  }
}
