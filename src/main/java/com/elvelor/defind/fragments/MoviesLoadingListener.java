/*
 * Switches Movies between grid and cover flow. True shows the grid and hides the cover flow, and
 * false does the reverse, so exactly one of them is visible.
 */
package com.elvelor.defind.fragments;

import android.view.View;

import com.elvelor.defind.BooleanCallback;

final class MoviesLoadingListener extends BooleanCallback {

	MoviesLoadingListener(Movies movies) {
		
		this.movies = movies;
	}
	final Movies movies;
	@Override
	public void onToggled(boolean showGrid) {
		if(showGrid)
		{
			movies.movieGrid.setVisibility(View.VISIBLE);
			movies.coverFlow.setVisibility(View.GONE);
		}
		else
		{
			movies.movieGrid.setVisibility(View.GONE);
			movies.coverFlow.setVisibility(View.VISIBLE);
		}
	}

}
