package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openEvents.
 */
final class BaseActivityClick900Listener implements View.OnClickListener{

    final BaseActivity activity;

    BaseActivityClick900Listener( final BaseActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( View view ) {

        BaseActivity.openEvents(activity);

    }

}
