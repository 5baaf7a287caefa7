/*
 * On click, marks the current movie seen, rates it -1 for the user, and increments and persists
 * the unsure counter. It then relabels the button and advances to the next movie. The current
 * movie is at movies.size() - currentIndex: with 8 movies and currentIndex 3, that is index 5. Any
 * exception ends the click silently and skips the steps after it.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.entity.OrderInfo;
import com.elvelor.util.AppHelper;

final class JinniUnsureClickListener
  implements View.OnClickListener
{
  final JinniMovieBattle battle;

  JinniUnsureClickListener(JinniMovieBattle paramJinniMovieBattle)
  {
    this.battle = paramJinniMovieBattle;
  }

  public final void onClick(View paramView)
  {
    if (this.battle.movies != null)
    {
      try
      {
        JinniMovieBattle.markMovieSeen(this.battle, ((OrderInfo)this.battle.movies.get(this.battle.movies.size() - this.battle.currentIndex)).getRouteName());
        this.battle.dataHelper.rateMovie(this.battle.userId, ((OrderInfo)this.battle.movies.get(this.battle.movies.size() - this.battle.currentIndex)).getRouteName(), -1);
        this.battle.unsureCount = (1 + this.battle.unsureCount);
        AppHelper.setUnsureCount(this.battle, this.battle.unsureCount);
        this.battle.unsureButton.setText("Unsure (" + this.battle.unsureCount + ")");
        JinniMovieBattle.showNextMovie(this.battle);
        return;
      }
      catch (Exception localException)
      {
        localException.getMessage();
      }
    }
  }
}
