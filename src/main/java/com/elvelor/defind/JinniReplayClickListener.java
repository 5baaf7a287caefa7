/*
 * On click, logs a Quiz Replay event, opens the movie battle again, clears the Jinni completed
 * flag and finishes the result screen, so Back does not return to it.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.AppHelper;

final class JinniReplayClickListener
  implements View.OnClickListener
{
  final JinniResult result;

  JinniReplayClickListener(JinniResult paramJinniResult)
  {
    this.result = paramJinniResult;
  }

  public final void onClick(View paramView)
  {
    AnalyticsTracker.trackEvent(this.result, "Quiz", "Replay", null);
    AppHelper.openJinniMovieBattle(this.result);
    AppHelper.setJinniCompleted(this.result, false);
    this.result.finish();
  }
}
