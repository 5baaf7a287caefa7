/*
 * Single background worker for ImageLoader: it blocks on the shared task stack, pops the newest
 * task, fetches and caches its bitmap, then hands it to the UI thread, looping until interrupted.
 */
package com.elvelor.util;

import android.app.Activity;
import android.graphics.Bitmap;

final class LoaderThread extends Thread {
	final ImageLoader loader;

	LoaderThread(ImageLoader loader) {
		this.loader = loader;
	}

	public final void run() {
		try {
			do {
				// The check and the wait hold the same lock as the push, so no notify is missed.
				synchronized (loader.taskQueue.tasks) {
					if (loader.taskQueue.tasks.size() == 0)
						loader.taskQueue.tasks.wait();
				}
				if (loader.taskQueue.tasks.size() != 0) {
					ImageTask task = null;
					synchronized (loader.taskQueue.tasks) {
						task = (ImageTask) loader.taskQueue.tasks.pop();
					}
					Bitmap bitmap = loader.fetchBitmap(task.url, task.sizeKey);
					loader.bitmapCache.put(task.url, bitmap);
					Object tag = task.view.getTag();
					// Skips views whose tag has moved on to another url, as happens when list rows
					// are reused.
					if (tag != null && ((String) tag).equals(task.url)) {
						ImageSetter setter = new ImageSetter(loader, bitmap, task.view);
						Activity activity;
						// Requires the view's context to be an Activity.
						activity = (Activity) task.view.getContext();
						activity.runOnUiThread(setter);
					}
				}
			} while (!Thread.interrupted());
		} catch (InterruptedException e) {

		}
	}
}
