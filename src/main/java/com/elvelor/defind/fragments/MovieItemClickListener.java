/*
 * Handles a tap: position 0 goes to AppHelper.openJinni while the leading slot exists. Every other
 * position goes unchanged to openMovieDetails.
 */
package com.elvelor.defind.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.elvelor.util.AppHelper;

final class MovieItemClickListener implements AdapterView.OnItemClickListener {

	MovieItemClickListener(Movies movies) {
		
		this.movies = movies;
	}

	final Movies movies;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		
		if(index == 0 && (! AppHelper.isJinniFinished(movies)) && !movies.comingSoon){
			AppHelper.openJinni(movies);
		}
		else
		{
			movies.openMovieDetails(index);
		}
	}
}
