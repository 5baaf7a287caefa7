/*
 * Loads images into ImageViews off the UI thread: display answers from an in-memory map or pushes
 * an ImageTask onto TaskQueue's stack, which LoaderThread drains through fetchBitmap. fetchBitmap
 * reads a file in a disk cache folder, downloads it on a miss, and decodes it downsampled
 * according to the size key.
 */
package com.elvelor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.elvelor.api.ActivityHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;

public final class ImageLoader
{
	Context context;
	/**
	 * Maps url to bitmap and is filled by LoaderThread; null results are stored too, so a url
	 * whose load failed shows no image on later display calls.
	 */
	HashMap bitmapCache = new HashMap();

	TaskQueue taskQueue = new TaskQueue(this);

	LoaderThread loaderThread = new LoaderThread(this);

	private File cacheDir;

	public ImageLoader(Context context) {
		loaderThread.setPriority(4);
		this.context = context;

		if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
			cacheDir = new File(android.os.Environment.getExternalStorageDirectory(), "Def!ND_Cache");
		else
			cacheDir = context.getCacheDir();
		if(!cacheDir.exists())
			cacheDir.mkdirs();
	}

	/**
	 * Returns null for a missing or undecodable file or on out-of-memory, and fetchBitmap treats
	 * that null as a cache miss.
	 */
	private static Bitmap decodeSampled(File file, String size) {
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inJustDecodeBounds = true;
			decodeOptions.inPurgeable = true;
			decodeOptions.inInputShareable = true;
			InputStream in = new FileInputStream(file);
			try {
				BitmapFactory.decodeStream(in, null, decodeOptions);
			} finally {
				in.close();
			}
			// halve the image until it would drop below this size
			int REQUIRED_SIZE = size.equals("stb_50x50") ? 70 : 140;
			int width_tmp = decodeOptions.outWidth, height_tmp = decodeOptions.outHeight;
			int scale = 1;
			// Example with key stb_50x50 (limit 70) and a 600x400 file: 300x200 gives scale 2,
			// 150x100 gives 4, then 75x50 falls below 70 and the loop stops, so the decode is
			// about 150x100.
			while (true) {
				if (width_tmp / 2 < REQUIRED_SIZE
						|| height_tmp / 2 < REQUIRED_SIZE) {
					break;
				}
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inSampleSize = scale;
			in = new FileInputStream(file);
			try {
				bitmap = BitmapFactory.decodeStream(in, null, decodeOptions);
			} catch (Exception e) {
				System.gc();
				in.close();
				in = new FileInputStream(file);
				bitmap = BitmapFactory.decodeStream(in, null, decodeOptions);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			System.gc();
		} catch (OutOfMemoryError OOME) {
			Log.e("Out of Memory Error", OOME.getMessage() + " ");
			System.gc();
		}
		return bitmap;
	}

	Bitmap fetchBitmap(String url, String size) {
		String filePath = null;
		
		try {
			// A string that parses as a URL is used as is; anything else is resolved through
			// ActivityHelper together with the size key.
			URL parsedUrl = new URL(url);
			filePath = parsedUrl.toString();
		} catch (Exception mue) {
			ActivityHelper helper = new ActivityHelper(context);
			filePath = helper.getImageUrl(url, size);
		}

		Bitmap bitmap = null;
		if (filePath != null && !filePath.trim().toString().equals("")) {
			// The file is named by the URL's hash alone, so every size key reads the same file and
			// only the decode differs.
			String fileName = String.valueOf(filePath.hashCode());
			File file = new File(cacheDir, fileName);
			bitmap = decodeSampled(file, size);

			if (bitmap == null) {
				InputStream input = null;
				OutputStream output = null;
				try {
					input = new URL(filePath).openStream();
					output = new FileOutputStream(file);
					AppHelper.copyStream(input, output);
					output.close();

					bitmap = decodeSampled(file, size);

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						if (output != null)
							output.close();
					} catch (IOException e) {
					}
					try {
						if (input != null)
							input.close();
					} catch (IOException e) {
					}
				}
			}
		}

		return bitmap;

	}

	/**
	 * LoaderThread only shows a result if imageView's tag equals url, so callers must set that tag
	 * before calling.
	 */
	public final void display(String url, ImageView imageView, String size) {
		if (url == null || url.equals("")) return;

		if (bitmapCache.containsKey(url)) {
			imageView.setImageBitmap((Bitmap) bitmapCache.get(url));
		} else {
			// Drops queued requests for the same view, so a reused view loads only its latest url;
			// the stack serves the newest task first.
			taskQueue.removeTasksFor(imageView);
			ImageTask task = new ImageTask(this, url, imageView, size);
			synchronized (this.taskQueue.tasks) {
				taskQueue.tasks.push(task);
				taskQueue.tasks.notifyAll();
			}

			if (loaderThread.getState() == Thread.State.NEW)
				loaderThread.start();
		}
	}
}
