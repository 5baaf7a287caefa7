package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openEvents.
 */
final class BaseTabActivityClick900Listener implements View.OnClickListener {

    final BaseTabActivity activity;

    BaseTabActivityClick900Listener( final BaseTabActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseTabActivity.openEvents(activity);

    }

}
