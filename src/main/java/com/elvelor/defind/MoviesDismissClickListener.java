/*
 * On click, calls AppHelper.disableMovie for the FActivityMovies screen and hides the view given
 * at construction, which need not be the clicked view.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.util.AppHelper;

final class MoviesDismissClickListener
  implements View.OnClickListener
{
  final FActivityMovies movies;
  private final View view;

  MoviesDismissClickListener(FActivityMovies paramFActivityMovies, View paramView)
  {
    this.movies = paramFActivityMovies;
    this.view = paramView;
  }

  public final void onClick(View paramView)
  {
    AppHelper.disableMovie(this.movies);
    this.view.setVisibility(View.GONE);
  }
}
