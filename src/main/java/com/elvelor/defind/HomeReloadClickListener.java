package com.elvelor.defind;

import android.view.View;

import com.elvelor.entity.AreaCoordinates;

final class HomeReloadClickListener implements View.OnClickListener {
	
	final ActivityHome home;
	
	HomeReloadClickListener(ActivityHome home){
		this.home = home;
	}

	@Override
	public final void onClick(View v) {
		// Opens the location chooser with the area names held in the shared area coordinates.
		ActivityHome.showLocationChooser(home, AreaCoordinates.getInstance().getAreaNames());		
	}

}
