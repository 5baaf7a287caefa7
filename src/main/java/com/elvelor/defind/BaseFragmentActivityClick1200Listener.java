package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openEvents.
 */
final class BaseFragmentActivityClick1200Listener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    BaseFragmentActivityClick1200Listener( final BaseFragmentActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseFragmentActivity.openEvents(activity);

    }

}
