package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

final class LocationPickerClickListener implements View.OnClickListener {
	
	final ActivityHome home;
	
	LocationPickerClickListener(ActivityHome home){
		this.home = home;
	}

	@Override
	public final void onClick(View v) {
		// Opens the location chooser with request code 0, seeded with the map state's current fix.
		Intent intent = new Intent(home, ActivityChooseLocation.class);
		intent.putExtra("Latitude", com.elvelor.entity.MapState.getInstance().getCurrentLatitude());
		intent.putExtra("Longitude", com.elvelor.entity.MapState.getInstance().getCurrentLongitude());
		home.startActivityForResult(intent, 0);
	}

}
