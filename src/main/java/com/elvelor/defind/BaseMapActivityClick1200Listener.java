package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openTaxiBooking.
 */
final class BaseMapActivityClick1200Listener implements View.OnClickListener {

    final BaseMapActivity activity;

    BaseMapActivityClick1200Listener( final BaseMapActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseMapActivity.openTaxiBooking(activity);

    }

}
