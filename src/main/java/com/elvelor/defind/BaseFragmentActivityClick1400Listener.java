package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's startActivityRewards.
 */
final class BaseFragmentActivityClick1400Listener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    BaseFragmentActivityClick1400Listener( final BaseFragmentActivity a ) {

        activity = a;

    }

    @Override
    public void onClick( final View v ) {

        activity.startActivityRewards();

    }

}
