/*
 * Scrolls scrollView3 horizontally to the measured width of menuLayout2; that layout must already
 * be measured, or the offset is 0.
 */
package com.elvelor.defind;

final class MoviesScrollRunnable
  implements Runnable
{
  final FActivityMovies movies;

  MoviesScrollRunnable(FActivityMovies paramFActivityMovies)
  {
    this.movies = paramFActivityMovies;
  }

  public final void run()
  {
    this.movies.scrollView3.scrollTo(this.movies.menuLayout2.getMeasuredWidth(), 0);
  }
}
