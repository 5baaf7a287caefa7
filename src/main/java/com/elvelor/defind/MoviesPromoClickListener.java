/*
 * Dismisses the movies promo image on click. It calls AppHelper.disableDashMovie with the activity
 * reached through the parent category listener, then hides the image.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.ImageView;

import com.elvelor.util.AppHelper;

final class MoviesPromoClickListener implements View.OnClickListener {
	
	final HomeCategoryCheckedListener parent;
	
	private final ImageView image; 


	MoviesPromoClickListener(HomeCategoryCheckedListener parent, ImageView image){
		this.parent = parent;
		this.image = image;
	}

	
	@Override
	public final void onClick(View v) {
        AppHelper.disableDashMovie(parent.home);
        image.setVisibility(View.GONE);
		
	}

}
