/*
 * Supplies a support-library view pager with one Amenities fragment per entry of the activity's
 * categories array, and uses that same entry as the page title, so valid positions run from zero
 * to the array length minus one.
 */
package com.elvelor.defind;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elvelor.defind.fragments.Amenities;
import com.torleria.support.TitleProvider;

final class AmenitiesPagerAdapter extends android.support.v4.app.FragmentPagerAdapter implements TitleProvider {

    final FActivityAmenities amenities;

    public AmenitiesPagerAdapter( final FActivityAmenities activity, final FragmentManager fragmentManager ) {

        super( fragmentManager );
        amenities = activity;

    }

    @Override
    public final String getPageTitle( final int position ) {

        return amenities.categories[position];

    }

    @Override
    public final int getCount() {

        return amenities.categories.length;

    }

    @Override
    public final Fragment getItem( final int position ) {

        // A new fragment is built on each call; FragmentPagerAdapter calls this only when it has
        // no fragment already attached for the position.
        return new Amenities( amenities.categories[position] );

    }

}
