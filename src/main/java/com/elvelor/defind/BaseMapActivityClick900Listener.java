package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openEvents.
 */
final class BaseMapActivityClick900Listener implements View.OnClickListener {

    final BaseMapActivity activity;

    BaseMapActivityClick900Listener( final BaseMapActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseMapActivity.openEvents(activity);

    }

}
