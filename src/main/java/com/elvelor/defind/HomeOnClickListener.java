/*
 * Forwards a click on its view straight to ActivityHome.requestLocation, with no other work.
 */
package com.elvelor.defind;

import android.view.View;

final class HomeOnClickListener implements View.OnClickListener {
	
	final ActivityHome home;
	
	HomeOnClickListener(ActivityHome home){
		this.home = home;
	}
	
	@Override
    public final void onClick(View v) {
    	home.requestLocation();
    }

}
