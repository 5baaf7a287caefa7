package com.elvelor.defind;

import android.view.View;

import com.elvelor.api.MovieApi;
import com.elvelor.util.AppHelper;

final class JinniDislikeResultClickListener
  implements View.OnClickListener
{
  final JinniResult result;

  JinniDislikeResultClickListener(JinniResult paramJinniResult)
  {
    this.result = paramJinniResult;
  }

  /**
   * Sends feedback false for userId through the screen's MovieApi, then marks the quiz completed and
   * toggles the menu.
   */
  public final void onClick(View paramView)
  {
    MovieApi localMovieApi = this.result.dataHelper;
    JinniResult localJinniResult = this.result;
    localMovieApi.sendFeedback(this.result.userId, false);
    AppHelper.setJinniCompleted(this.result, true);
    BaseActivity.toggleMenuFor(this.result);
  }
}
