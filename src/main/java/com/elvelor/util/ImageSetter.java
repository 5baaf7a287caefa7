/*
 * Runnable posted to the UI thread by LoaderThread that puts a loaded bitmap into its ImageView,
 * clearing the view when the load gave null.
 */
package com.elvelor.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageSetter implements Runnable {
	final ImageLoader loader;
	Bitmap bitmap;
	ImageView view;

	public ImageSetter(ImageLoader loader, Bitmap bitmap, ImageView view) {
		this.loader = loader;
		this.bitmap = bitmap;
		this.view = view;
	}

	@Override
	public final void run() {
		if (bitmap != null)
			view.setImageBitmap(bitmap);
		else
			view.setImageBitmap(null);
	}
}
