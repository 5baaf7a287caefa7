/*
 * On click, marks the current movie seen, rates it 1 for the user, and increments likeCount. The
 * new count is stored as both the liked and the total liked count, and the button is relabelled.
 * It then advances to the next movie. The current movie is at movies.size() - currentIndex: with
 * 20 movies and currentIndex 5, that is index 15. Any exception ends the click silently and skips
 * the remaining steps.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.entity.OrderInfo;
import com.elvelor.util.AppHelper;

final class JinniLikeClickListener
  implements View.OnClickListener
{
  final JinniMovieBattle battle;

  JinniLikeClickListener(JinniMovieBattle paramJinniMovieBattle)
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
        this.battle.dataHelper.rateMovie(this.battle.userId, ((OrderInfo)this.battle.movies.get(this.battle.movies.size() - this.battle.currentIndex)).getRouteName(), 1);
        this.battle.likeCount = (1 + this.battle.likeCount);
        AppHelper.setLikedCount(this.battle, this.battle.likeCount);
        AppHelper.setTotalLikedCount(this.battle, this.battle.likeCount);
        this.battle.likeButton.setText("Like (" + this.battle.likeCount + ")");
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
