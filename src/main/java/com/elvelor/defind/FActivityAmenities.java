/*
 * Hosts a swipeable pager of amenity categories under a tab indicator titled "Amenities". onCreate
 * requests no title and sets the content view before super.onCreate, then binds the adapter to the
 * pager and the indicator to the pager.
 */
package com.elvelor.defind;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.TextView;

import com.torleria.support.TabPageIndicator;

public class FActivityAmenities extends com.elvelor.defind.BaseFragmentActivity {

	AmenitiesPagerAdapter pagerAdapter;
	ViewPager viewPager;
	TabPageIndicator tabIndicator;
	String[] categories = new String[] { "ATM", "Banks", "Clinics",
			"Supermarket", "Petrol Kiosk", "Minimarts",
			"Car Repair & Services", "Courier & Postal Services",
			"Money Changer", "Florist", "Laundry Service",
			"Hospitals / Polyclinics", "Singapore Pools" };

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.amenities_host);
		((TextView) this.findViewById(R.id.tvTitle)).setText("Amenities");
		super.onCreate(savedInstanceState);
		pagerAdapter = new AmenitiesPagerAdapter(this,
				this.getSupportFragmentManager());
		viewPager = (ViewPager) this.findViewById(R.id.pager);
		// The adapter is set on the pager before the indicator is bound to it.
		viewPager.setAdapter(pagerAdapter);
		tabIndicator = (TabPageIndicator) this.findViewById(R.id.indicator);
		tabIndicator.setViewPager(viewPager);
	}// onCreate

}
