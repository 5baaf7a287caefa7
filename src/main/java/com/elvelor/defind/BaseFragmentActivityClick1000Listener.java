package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openDeals.
 */
final class BaseFragmentActivityClick1000Listener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    BaseFragmentActivityClick1000Listener( final BaseFragmentActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseFragmentActivity.openDeals(activity);

    }

}
