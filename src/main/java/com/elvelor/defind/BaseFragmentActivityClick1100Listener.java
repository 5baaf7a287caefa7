package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openAmenities.
 */
final class BaseFragmentActivityClick1100Listener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    BaseFragmentActivityClick1100Listener( final BaseFragmentActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseFragmentActivity.openAmenities(activity);

    }

}
