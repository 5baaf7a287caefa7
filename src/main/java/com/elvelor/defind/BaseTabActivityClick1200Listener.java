package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openTaxiBooking.
 */
final class BaseTabActivityClick1200Listener implements View.OnClickListener {

    final BaseTabActivity activity;

    BaseTabActivityClick1200Listener( final BaseTabActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseTabActivity.openTaxiBooking(activity);

    }

}
