/*
 * Opens ActivityMovieDetails for the tapped result movie.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvelor.entity.OrderInfo;

final class JinniResultItemClickListener
  implements AdapterView.OnItemClickListener
{
  final JinniResult result;

  JinniResultItemClickListener(JinniResult paramJinniResult)
  {
    this.result = paramJinniResult;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The position indexes results directly, matching the items of JinniResultGalleryAdapter.
    OrderInfo localOrderInfo = (OrderInfo)this.result.results.get(paramInt);
    Intent localIntent = new Intent();
    // movieId comes from getRouteName and movieTitle from getStartPoint. isComingSoon is the
    // negation of isActive, so an inactive entry opens as coming soon.
    localIntent.putExtra("movieId", localOrderInfo.getRouteName());
    localIntent.putExtra("movieTitle", localOrderInfo.getStartPoint());
    localIntent.putExtra("isComingSoon", !localOrderInfo.isActive());
    localIntent.setClass(this.result, ActivityMovieDetails.class);
    this.result.startActivity(localIntent);
  }
}
