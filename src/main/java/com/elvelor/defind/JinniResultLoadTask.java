/*
 * Fetches the personality movie list in the background, then fills in the result screen.
 * onPreExecute shows loadingImage, and doInBackground stores the list from fetchPersonalityMovies
 * in results. onPostExecute hides loadingImage, sets the personality and description texts from
 * dataHelper, and attaches a new JinniResultGalleryAdapter.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.view.View;


final class JinniResultLoadTask extends AsyncTask
{
  final JinniResult result;

  private JinniResultLoadTask(JinniResult paramJinniResult)
  {
    this.result = paramJinniResult;
  }

  JinniResultLoadTask(JinniResult paramJinniResult, byte paramByte)
  {
    this(paramJinniResult);
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    this.result.results = this.result.dataHelper.fetchPersonalityMovies(this.result.userId, this.result.token);
    return null;
  }

  protected final void onPostExecute(Object paramObject)
  {
    this.result.loadingImage.setVisibility(View.GONE);
    // Personality and description are read on the main thread, only after the fetch has run.
    String personality = this.result.dataHelper.getPersonality();
    String description = this.result.dataHelper.getDescription();
    this.result.descriptionText.setText(description);
    this.result.personalityText.setText(personality);
    // The adapter is attached after results is assigned, so the gallery counts the fetched list.
    this.result.gallery.setAdapter(new JinniResultGalleryAdapter(this.result));
    super.onPostExecute((Void)paramObject);
  }

  protected final void onPreExecute()
  {
    this.result.loadingImage.setVisibility(View.VISIBLE);
    super.onPreExecute();
  }
}
