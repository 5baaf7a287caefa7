/*
 * Supplies the two home pages to the view pager. Position 0 is a new RestaurantsCard and position
 * 1 a new MoviesCard.
 */
package com.elvelor.defind;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elvelor.defind.fragments.MoviesCard;
import com.elvelor.defind.fragments.RestaurantsCard;

final class HomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter implements
		com.torleria.support.TitleProvider {

	final ActivityHome activity;
	
	
	public HomePagerAdapter(ActivityHome activity,FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	// Page title shown by the tab indicator
	@Override
	public final String getPageTitle(int position) {

		// Every position gets an empty title.
		return "";
	}

	@Override
	public final int getCount() {
		return 2;
	}
	
	@Override
	public final Fragment getItem(int position) {
        if (position ==0) {
        	return new RestaurantsCard();
        }else if (position==1) {
        	return new MoviesCard();
        }
        // Positions other than 0 and 1 get null. getCount returns 2, so the pager only asks for
        // those two.
        return null;
    }

}
