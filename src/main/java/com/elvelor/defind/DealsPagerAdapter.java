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

  public DealsPagerAdapter(FActivityDeals paramFActivityDeals, FragmentManager paramFragmentManager)
  {
    super(paramFragmentManager);
    this.deals = paramFActivityDeals;
  }

  /**
   * Logs the category to Flurry, then builds the page. Any logging failure is only printed, so the
   * fragment is still created.
   */
  private Deals createDealsFragment(int paramInt)
  {
    try
    {
      AppHelper.startFlurrySession(this.deals);
      com.flurry.android.e.a();
      HashMap localHashMap = new HashMap();
      localHashMap.put("Category", this.deals.categories[paramInt]);
      AppHelper.logFlurryEvent("Hot Deals", localHashMap);
      AppHelper.endFlurrySession(this.deals);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    // An out-of-range index is caught above but throws here.
    return Deals.newInstance(this.deals.categories[paramInt]);
  }

  /**
   * Page count follows categories, one page per entry.
   */
  public final int getCount()
  {
    return this.deals.categories.length;
  }

  public final Fragment getItem(int paramInt)
  {
    return createDealsFragment(paramInt);
  }

  // Always report the position as changed so pages get recreated.
  public final int getItemPosition(Object paramObject)
  {
    return POSITION_NONE;
  }

  public final String getPageTitle(int paramInt)
  {
    return this.deals.categories[paramInt];
  }
}
