/*
 * Supplies the image views for the business gallery, one for each URL string in the list it is
 * given. The list is shared with the caller, and the count, items and views all come from it by
 * position.
 */
package com.elvelor.defind;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.elvelor.util.AppHelper;
import com.elvelor.util.ImageLoader;

import java.util.ArrayList;

public final class ImageGalleryAdapter extends BaseAdapter {
	final ActivityFoodAroundMe activity;
	private Context context;
	ArrayList businesses;
	  public ImageLoader imageLoader;

	public ImageGalleryAdapter(ActivityFoodAroundMe activity, Context paramContext, ArrayList paramList) {
		this.activity = activity;
	    this.context = paramContext;
	    this.businesses = paramList;
	    this.imageLoader = new ImageLoader(paramContext);
	}

	  public final int getCount() {
		    return this.businesses.size();
		  }

		  public final Object getItem(int paramInt) {
		    return this.businesses.get(paramInt);
		  }

		  public final long getItemId(int paramInt) {
		    return paramInt;
		  }

	/**
	 * A new ImageView is built for every position, and any passed-in view is not reused. Its side
	 * is 100 density-independent pixels, so at density 1.5 it is 150 by 150 pixels, and its tag
	 * holds the item.
	 */
	public final View getView(int position, View view, ViewGroup paramViewGroup) {
		ImageView localImageView = new ImageView(this.context, null,
				R.style.image_theme);
		localImageView.setLayoutParams(new Gallery.LayoutParams(
				(int) (AppHelper.getDensity(this.context) * 100.0F),
				(int) (AppHelper.getDensity(this.context) * 100.0F)));
		localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		localImageView.setTag(businesses.get(position));
		// Each item must be a String URL, or this cast fails. ImageLoader displays that URL's
		// image with the "pc_100x100" key.
		this.imageLoader.display((String) this.businesses.get(position), localImageView, "pc_100x100");
		return localImageView;
	}
}
