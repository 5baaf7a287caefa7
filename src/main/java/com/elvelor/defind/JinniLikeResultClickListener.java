package com.elvelor.defind;

import android.view.View;

import com.elvelor.util.AppHelper;

final class JinniLikeResultClickListener
  implements View.OnClickListener
{
  final JinniResult result;

  JinniLikeResultClickListener(JinniResult paramJinniResult)
  {
    this.result = paramJinniResult;
  }

  /**
   * Sends feedback true for userId through the screen's MovieApi, then marks the quiz completed and
   * toggles the menu.
   */
  public final void onClick(View paramView)
  {
    this.result.dataHelper.sendFeedback(this.result.userId, true);
    AppHelper.setJinniCompleted(this.result, true);
    BaseActivity.toggleMenuFor(this.result);
  }
}
