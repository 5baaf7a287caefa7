/*
 * On click, marks the current movie seen, rates it 0 for the user, and increments and persists the
 * dislike counter. It then relabels the button and advances to the next movie. The current movie
 * is at movies.size() - currentIndex: with 10 movies and currentIndex 1, that is index 9. Any
 * exception ends the click silently and skips the steps after it, including the advance.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.entity.OrderInfo;
import com.elvelor.util.AppHelper;

final class JinniDislikeClickListener
  implements View.OnClickListener
{
  final JinniMovieBattle battle;

  JinniDislikeClickListener(JinniMovieBattle paramJinniMovieBattle)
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
        this.battle.dataHelper.rateMovie(this.battle.userId, ((OrderInfo)this.battle.movies.get(this.battle.movies.size() - this.battle.currentIndex)).getRouteName(), 0);
        this.battle.dislikeCount = (1 + this.battle.dislikeCount);
        AppHelper.setUnlikedCount(this.battle, this.battle.dislikeCount);
        this.battle.dislikeButton.setText("Dislike (" + this.battle.dislikeCount + ")");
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
