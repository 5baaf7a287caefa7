/*
 * Loads the movie list for the JinniMovieBattle screen off the main thread, then starts image
 * loading. doInBackground first reads the stored movies, and clears them if more than 30 are
 * stored. If none remain, it updates the access token when the stored one differs, fetches a new
 * batch for the given days and stores it. onPostExecute restores the like and dislike counters
 * only when stored movies were reused. It then hands off to JinniImageLoadTask, or hides the
 * loading view itself when there are no movies.
 */
package com.elvelor.defind;

import android.os.AsyncTask;

import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;

final class JinniBattleLoadTask extends AsyncTask
{
  final JinniMovieBattle battle;
  /**
   * Set in doInBackground and read in onPostExecute. It is true only when stored movies were
   * reused rather than fetched.
   */
  boolean hasMovies = false;

  private JinniBattleLoadTask(JinniMovieBattle paramJinniMovieBattle)
  {
    this.battle = paramJinniMovieBattle;
  }

  JinniBattleLoadTask(JinniMovieBattle paramJinniMovieBattle, byte paramByte)
  {
    this(paramJinniMovieBattle);
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    // The caller must pass at least one Integer; days[0] is read only when a fetch happens.
    Integer[] days = (Integer[])paramArrayOfObject;
    this.battle.movies = JinniMovieBattle.loadMovies(this.battle);
    new StringBuilder(String.valueOf(this.battle.movies.size())).append(" ").toString();
    // Too many stored movies: clear the local store and fetch a fresh batch.
    if (this.battle.movies.size() > 30)
    {
      DatabaseHelper localDatabaseHelper = new DatabaseHelper(this.battle);
      localDatabaseHelper.clearJinni();
      localDatabaseHelper.closeDatabase();
      this.battle.movies = null;
    }
    if ((this.battle.movies != null) && (this.battle.movies.size() != 0))
    {
      this.hasMovies = true;
      return null;
    }
    // The new token is saved locally only when updateToken reports success; otherwise the locally
    // stored token stays as it was.
    if (!AppHelper.getAccessToken(this.battle).equals(this.battle.token))
      if (this.battle.dataHelper.updateToken(this.battle.userId, this.battle.token))
        AppHelper.setAccessToken(this.battle, this.battle.token);
    this.battle.movies = this.battle.dataHelper.fetchMovies(this.battle.userId, this.battle.token, days[0].intValue());
    // A null fetch result is not stored and leaves movies null, which onPostExecute reads as
    // nothing to load.
    if (this.battle.movies != null)
      JinniMovieBattle.storeMovies(this.battle, this.battle.movies);
    return null;
  }

  protected final void onPostExecute(Object paramObject)
  {
    super.onPostExecute((Void)paramObject);
    if (this.hasMovies)
    {
      this.battle.likeButton.setText("Like (" + AppHelper.getLikedCount(this.battle) + ")");
      this.battle.dislikeButton.setText("Dislike (" + AppHelper.getUnlikedCount(this.battle) + ")");
      this.battle.likeCount = AppHelper.getLikedCount(this.battle);
      this.battle.dislikeCount = AppHelper.getUnlikedCount(this.battle);
    }
    if (this.battle.movies != null)
    {
      new JinniImageLoadTask(this.battle, (byte) 0).execute(new Void[0]);
      return;
    }
    this.battle.hideLoading();
  }

  protected final void onPreExecute()
  {
    this.battle.showLoading();
    super.onPreExecute();
  }
}
