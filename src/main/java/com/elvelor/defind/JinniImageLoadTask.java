/*
 * Requests each battle movie's image in the background and collects the image URLs for the card
 * stack. loadImages walks movies in order, starts an AQuery ajax request with file and memory
 * caching for each getNotes URL, and appends that URL to imageUrls. onPostExecute hides the
 * loading view and gives the URL list to stackView. It then sets bodyLayout's background to a
 * blurred copy of the last URL's image, scaled to the display size.
 */
package com.elvelor.defind;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.elvelor.entity.OrderInfo;

import java.util.Iterator;

final class JinniImageLoadTask extends AsyncTask
{
  final JinniMovieBattle battle;

  private JinniImageLoadTask(JinniMovieBattle paramJinniMovieBattle)
  {
    this.battle = paramJinniMovieBattle;
  }

  JinniImageLoadTask(JinniMovieBattle paramJinniMovieBattle, byte paramByte)
  {
    this(paramJinniMovieBattle);
  }

  private Void loadImages()
  {
    Iterator localIterator = this.battle.movies.iterator();
    while (localIterator.hasNext())
    {
      OrderInfo localOrderInfo = (OrderInfo)localIterator.next();
      try
      {
        AQuery localAQuery = new AQuery(this.battle);
        AjaxCallback<Bitmap> localc = new AjaxCallback<Bitmap>();
        localc.url(localOrderInfo.getNotes()).type(Bitmap.class).fileCache(true).memCache(true);
        localAQuery.ajax(localc);
      }
      catch (Exception localException)
      {
      }
      // This runs outside the try, so a URL is recorded even when its request throws, keeping
      // imageUrls in the same order as movies.
      this.battle.imageUrls.add(localOrderInfo.getNotes());
    }
    return null;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadImages();
  }

  protected final void onPostExecute(Object paramObject)
  {
    super.onPostExecute((Void)paramObject);
    this.battle.hideLoading();
    if ((this.battle.imageUrls.size() > 0) && (this.battle.imageUrls != null))
    {
      this.battle.stackView.setImageUrls(this.battle.imageUrls);
      // The fallback drawable is set first; the blurred image replaces it a few lines below.
      this.battle.bodyLayout.setBackgroundResource(R.drawable.jinni_icon_fallback);
      // The last URL sits at size - 1; with 12 URLs, that is index 11.
      Bitmap localBitmap1 = this.battle.loadBlurredBitmap((String)this.battle.imageUrls.get(-1 + this.battle.imageUrls.size()));
      Bitmap localBitmap2 = Bitmap.createScaledBitmap(localBitmap1, this.battle.display.getWidth(), this.battle.display.getHeight(), true);
      BitmapDrawable localBitmapDrawable = new BitmapDrawable(localBitmap2);
      this.battle.bodyLayout.setBackgroundDrawable(localBitmapDrawable);
      localBitmap1.recycle();
    }
  }
}
