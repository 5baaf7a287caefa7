/*
 * Maps the checked radio id to a tab on the FActivityMovies TabHost: R.id.first selects tab 0,
 * R.id.second selects tab 1, and any other id changes nothing.
 */
package com.elvelor.defind;

import android.widget.RadioGroup;

final class MoviesTabCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
  final FActivityMovies movies;

  MoviesTabCheckListener(FActivityMovies paramFActivityMovies)
  {
    this.movies = paramFActivityMovies;
  }

  public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    switch (paramInt)
    {
    default:
      return;
    case R.id.first:
      this.movies.getTabHost().setCurrentTab(0);
      return;
    // This case falls out of the switch to the setCurrentTab(1) call below.
    case R.id.second:
    }
    this.movies.getTabHost().setCurrentTab(1);
  }
}
