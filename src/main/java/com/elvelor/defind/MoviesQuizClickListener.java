/*
 * On click, opens Jinni through AppHelper.openJinni, then logs a Movies Quiz button click with
 * AnalyticsTracker.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.AppHelper;

final class MoviesQuizClickListener
  implements View.OnClickListener
{
  final FActivityMovies movies;

  MoviesQuizClickListener(FActivityMovies paramFActivityMovies)
  {
    this.movies = paramFActivityMovies;
  }

  public final void onClick(View paramView)
  {
    AppHelper.openJinni(this.movies);
    AnalyticsTracker.trackButtonClick(this.movies, "Movies", "Quiz");
  }
}
