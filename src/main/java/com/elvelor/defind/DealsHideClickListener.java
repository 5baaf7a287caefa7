/*
 * On click, calls AppHelper.disableDeals for the FActivityDeals screen and hides the view given at
 * construction, which need not be the clicked view.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.util.AppHelper;

final class DealsHideClickListener
  implements View.OnClickListener
{
  final FActivityDeals deals;
  private final View view;

  DealsHideClickListener(FActivityDeals deals, View view)
  {
    this.deals = deals;
    this.view = view;
  }

  public final void onClick(View clicked)
  {
    AppHelper.disableDeals(this.deals);
    this.view.setVisibility(View.GONE);
  }
}
