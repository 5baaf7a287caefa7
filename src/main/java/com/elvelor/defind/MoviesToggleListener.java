/*
 * Switches both movie lists between two display modes when the toggle changes. Checked sets the
 * list toggle background and passes false to each BooleanCallback. Unchecked sets the gallery
 * toggle background and passes true. The coming-soon call is wrapped in a try, so any exception it
 * throws is dropped after the background and now-showing changes have taken effect.
 */
package com.elvelor.defind;

import android.widget.CompoundButton;

import com.elvelor.api.AnalyticsTracker;

final class MoviesToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final FActivityMovies movies;

  MoviesToggleListener(FActivityMovies paramFActivityMovies)
  {
    this.movies = paramFActivityMovies;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    new StringBuilder(String.valueOf(this.movies.toggleButton.isChecked())).append(" ").toString();
    AnalyticsTracker.trackButtonClick(this.movies, "Movies", "Switch");
    if (paramBoolean)
    {
      this.movies.toggleButton.setBackgroundResource(R.drawable.movie_toggle_list);
      // nowShowingListener is called outside any try, before the guarded coming-soon call.
      this.movies.nowShowingListener.onToggled(false);
      try
      {
        this.movies.comingSoonListener.onToggled(false);
      }
      catch (Exception localException2)
      {
      }
      return;
    }
    this.movies.toggleButton.setBackgroundResource(R.drawable.movie_toggle_gallery);
    this.movies.nowShowingListener.onToggled(true);
    try
    {
      this.movies.comingSoonListener.onToggled(true);
      return;
    }
    catch (Exception localException1)
    {
    }
  }
}
