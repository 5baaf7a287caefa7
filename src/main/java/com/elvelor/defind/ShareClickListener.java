/*
 * Share button handler for business details. It records the click for analytics, then opens
 * ShareDialog with a body, URL and title taken from businessDetails.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.Util;

final class ShareClickListener implements View.OnClickListener
{
  final DetailsLoadTask owner;

  ShareClickListener(DetailsLoadTask task)
  {
    this.owner = task;
  }

  @Override
  public final void onClick(View view)
  {
    // The analytics screen name is "Food Around Me" when fromHungryGoWhere is set, otherwise the
    // activity's fromActivity.
    if (owner.details.fromHungryGoWhere)
      AnalyticsTracker.trackButtonClick(owner.details, "Food Around Me", "Share");
    else
      AnalyticsTracker.trackButtonClick(owner.details, owner.details.fromActivity, "Share");
    // The app-wide search category picks the message: "All" gets the deals text and any other
    // category gets the dining text. Both use getStreet() as the URL and getSubtitle() as the
    // title.
    if (((Util)owner.details.getApplication()).getSearchCategory().equals("All")){
      Intent shareIntent = new Intent(owner.details, ShareDialog.class);
      shareIntent.putExtra("body", "Don't miss this " + owner.details.businessDetails.getStreet() + " . Other latest updates at deals.portal.example");
      shareIntent.putExtra("url", owner.details.businessDetails.getStreet());
      shareIntent.putExtra("title", owner.details.businessDetails.getSubtitle());
      owner.details.startActivity(shareIntent);
    } else {
      Intent shareIntent = new Intent(owner.details, ShareDialog.class);
      shareIntent.putExtra("body", "Try this! " + owner.details.businessDetails.getStreet() + " Find Singapore's ultimate guide to the best Food and Drinks at dining.portal.example");
      shareIntent.putExtra("url", owner.details.businessDetails.getStreet());
      shareIntent.putExtra("title", owner.details.businessDetails.getSubtitle());
      owner.details.startActivity(shareIntent);
    }
  }
}
