/*
 * Reacts to the home screen's category radio buttons. Checking food or movies switches the pager
 * page and the background image. Checking movies also shows a promo image, when AppHelper reports
 * it enabled, whose click listener dismisses it.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.elvelor.util.AppHelper;

final class HomeCategoryCheckedListener implements
		RadioGroup.OnCheckedChangeListener {
	
	final ActivityHome home;
	private final ImageView image; 


	HomeCategoryCheckedListener(ActivityHome activity, ImageView imageView){
		this.home = activity;
		this.image = imageView;
	}
	
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.food:
			ActivityHome.selectPage(home, 0);
			home.background.setImageResource(R.drawable.food_selected);
			break;
		case R.id.movies:
			ActivityHome.selectPage(home, 1);
			home.background.setImageResource(R.drawable.movie_selected);
			if (AppHelper.isDashMovieEnabled(home)) {
				image.setVisibility(View.VISIBLE);
				image.setImageResource(R.drawable._dashmovie);
				// setOnClickListener replaces any earlier listener, so re-checking movies leaves
				// one handler on the image.
				image.setOnClickListener(new MoviesPromoClickListener(this, image));

			}
			break;
		
		}
	}
	
	
}
