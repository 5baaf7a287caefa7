/*
 * Dismisses the home screen's food promo image on click. It calls AppHelper.disableDashFood first,
 * then hides the image.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.ImageView;

import com.elvelor.util.AppHelper;

final class HomeImageDismissClickListener implements View.OnClickListener {
	
	final ActivityHome home;
	private final ImageView image; 

	HomeImageDismissClickListener(ActivityHome home, ImageView image){
		this.home = home;
		this.image = image;
	}
	
	
	@Override
	public final void onClick(View v) { 
		AppHelper.disableDashFood(home);
		image.setVisibility(View.GONE);
	}

}
