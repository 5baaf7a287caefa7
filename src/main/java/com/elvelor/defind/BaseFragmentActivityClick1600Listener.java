package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openSettings.
 */
final class BaseFragmentActivityClick1600Listener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    BaseFragmentActivityClick1600Listener( final BaseFragmentActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseFragmentActivity.openSettings(activity);

    }

}
