/*
 * Holds one pending image request: the url, the target view and the size key that LoaderThread
 * passes to fetchBitmap.
 */
package com.elvelor.util;

import android.widget.ImageView;

final class ImageTask {
	final ImageLoader loader;
	public String url;
	public ImageView view;
	public String sizeKey;

	public ImageTask(ImageLoader loader, String url, ImageView view,
			String sizeKey) {
		this.loader = loader;
		this.url = url;
		this.view = view;
		this.sizeKey = sizeKey;
	}
}
