/*
 * Fetches the movie list off the UI thread, then binds it to both the cover flow and the grid.
 * Once they are bound, it posts SetBackgroundRunnable 1.5 seconds later to blur the first poster
 * into the background.
 */
package com.elvelor.defind.fragments;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.elvelor.util.GalleryAdapter;

final class MoviesLoadTask2 extends AsyncTask {
	final Movies movies;
MoviesLoadTask2(Movies movies) {
		super();
		this.movies = movies;
	}

protected Object doInBackground(Object... params) {
	return this.loadMovies();
}

private Void loadMovies() {
	try
    {
		movies.movies=movies.repository.getMovies(movies.comingSoon);
    }
    catch(Exception e)
    { 
    	// On failure movies.movies keeps its earlier value, so onPostExecute may rebind an old
    	// list, or bind nothing if it is null.
    	Log.e("Error",e.getMessage() + " ");
    }
	return null;
}

protected void onPostExecute(Object result) {
	if(movies.movies!=null)
	{
		movies.imageLoader = new GalleryAdapter(movies,movies.movies,movies.comingSoon);
		movies.coverFlow.setAdapter(movies.imageLoader);
		movies.movieGrid.setAdapter(new MovieGalleryAdapter(movies));
		
		final Handler handler = new Handler();
		Runnable r = new SetBackgroundRunnable(this);
		handler.postDelayed(r, 1500);
	}
}
protected void onPreExecute() {
	super.onPreExecute();
}
}
