package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openTaxiBooking.
 */
final class BaseFragmentActivityClick1500Listener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    BaseFragmentActivityClick1500Listener( final BaseFragmentActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseFragmentActivity.openTaxiBooking(activity);

    }

}
