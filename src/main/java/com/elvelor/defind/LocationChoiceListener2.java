/*
 * Handles a manual area choice from a list of addresses. It looks up the area's latitude and
 * longitude strings in AreaCoordinates and stores them in MapState as the search place, along with
 * the address and DropDown view mode. It then swaps the GPS icon for the custom-location icon and
 * saves the coordinates and the address through AppHelper.
 */
package com.elvelor.defind;

import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.elvelor.entity.AreaCoordinates;
import com.elvelor.entity.MapState;
import com.elvelor.entity.ViewMode;
import com.elvelor.util.AppHelper;

final class LocationChoiceListener2 implements DialogInterface.OnClickListener
{
	final ActivitySettings settings;
	private final String[] addresses;
	LocationChoiceListener2(ActivitySettings settings, String[] addresses) {
		this.settings = settings;
		this.addresses = addresses;
	}

	public void onClick(DialogInterface dialog, int which) {
		final AreaCoordinates coordinates = AreaCoordinates.getInstance();
		// The same address, picked by the dialog index, keys both coordinate lookups and becomes
		// the search text. The lookups return strings that are parsed to doubles below.
		final String latitude = coordinates.getLatitude(
				this.addresses[which]);
		final String longitude = coordinates.getLongitude(
				this.addresses[which]);
		MapState.getInstance().setPlaceLatitude(Double.parseDouble(latitude));
		MapState.getInstance().setPlaceLongitude(Double.parseDouble(longitude));
		MapState.getInstance().setSearchText(this.addresses[which]);
		MapState.getInstance().setViewMode(ViewMode.DropDown);

		// Hide GPS icon, show custom icon
		this.settings.currentLocationIcon.setVisibility(View.GONE);
		this.settings.customiseLocationIcon.setVisibility(View.VISIBLE);
		
		// The provider name is NETWORK_PROVIDER, although the coordinates come from the chosen
		// area and not from a location fix.
		Location manualLocation = new Location(LocationManager.NETWORK_PROVIDER);
		manualLocation.setLatitude(Double.parseDouble(latitude));
		manualLocation.setLongitude(Double.parseDouble(longitude));
		
		// The location is saved before the custom address, and both calls use the settings
		// activity as their context.
		AppHelper.saveLocation(this.settings, manualLocation);
		AppHelper.setCustomAddress(this.settings, this.addresses[which]);
	}

}
