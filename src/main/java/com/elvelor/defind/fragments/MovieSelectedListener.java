/*
 * Replaces the movie screen background with a blurred, screen-sized copy of the selected movie's
 * cached poster. The body first turns light gray, and if any later step throws, that gray stays.
 */
package com.elvelor.defind.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.androidquery.AQuery;

final class MovieSelectedListener implements AdapterView.OnItemSelectedListener {

	MovieSelectedListener(Movies movies) {
		
		this.movies = movies;
	}
	final Movies movies;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		try
		{
			AQuery query=new AQuery(movies);
			movies.bodyLayout.setBackgroundColor(Color.LTGRAY);
			// Uses only the image AQuery already cached for the poster URL; no download is started
			// here.
			Bitmap bitmap = query.getCachedImage(movies.movies.get(position).getNotes());
			Bitmap blurBitmap=Movies.stackBlur(bitmap);
			bitmap=android.graphics.Bitmap.createScaledBitmap(blurBitmap, movies.display.getWidth(),movies.display.getHeight(), true);
			BitmapDrawable backImage = new BitmapDrawable(bitmap);
			movies.bodyLayout.setBackgroundDrawable(backImage);
			blurBitmap.recycle();
		} catch(Exception e){
			
			
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
