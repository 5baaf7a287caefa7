/*
 * Sets the movie screen background to a blurred, screen-sized copy of the first movie's cached
 * poster. MoviesLoadTask2 posts it after a delay. It always uses index 0, and if any step throws,
 * the light gray set first remains.
 */
package com.elvelor.defind.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.androidquery.AQuery;

final class SetBackgroundRunnable implements Runnable {
	SetBackgroundRunnable(MoviesLoadTask2 task2) {
		
		this.task2 = task2;
	}

	final MoviesLoadTask2 task2;

	@Override
	public void run() {
		try{
			AQuery query=new AQuery(task2.movies);
			task2.movies.bodyLayout.setBackgroundColor(Color.LTGRAY);
			Bitmap bitmap = query.getCachedImage(task2.movies.movies.get(0).getNotes());
			Bitmap blurBitmap=Movies.stackBlur(bitmap);
			bitmap=android.graphics.Bitmap.createScaledBitmap(blurBitmap, task2.movies.display.getWidth(),task2.movies.display.getHeight(), true);
			BitmapDrawable backImage = new BitmapDrawable(bitmap);
			task2.movies.bodyLayout.setBackgroundDrawable(backImage);
			blurBitmap.recycle();
		}
		catch(Exception e){
			e.getMessage();
		}
	}
}
