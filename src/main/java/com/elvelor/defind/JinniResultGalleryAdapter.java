/*
 * Shows the personality result movies as a gallery of images, one per entry in
 * JinniResult.results.
 */
package com.elvelor.defind;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.elvelor.entity.OrderInfo;

public final class JinniResultGalleryAdapter extends BaseAdapter
{
  final JinniResult result;

  public JinniResultGalleryAdapter(JinniResult paramJinniResult)
  {
    this.result = paramJinniResult;
  }

  public final int getCount()
  {
    // A null results list counts as empty, so the gallery shows nothing.
    if (this.result.results != null)
      return this.result.results.size();
    return 0;
  }

  public final Object getItem(int paramInt)
  {
    return this.result.results.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Builds a new ImageView on each call and loads that movie's getNotes URL into it through
    // result.loader.
    ImageView localImageView = new ImageView(this.result);
    localImageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.FILL_PARENT));
    this.result.loader.id(localImageView).image(((OrderInfo)this.result.results.get(paramInt)).getNotes());
    return localImageView;
  }
}
