/*
 * Routes a tap: position 0 calls AppHelper.openJinni while the extra leading slot is shown. Any
 * other tap passes the raw position to openMovieDetails.
 */
package com.elvelor.defind.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.elvelor.util.AppHelper;

final class MovieClickListener implements AdapterView.OnItemClickListener {

	MovieClickListener(Movies movies) {
		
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
