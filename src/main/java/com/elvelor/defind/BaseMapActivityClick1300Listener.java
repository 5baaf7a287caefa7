package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openSettings.
 */
final class BaseMapActivityClick1300Listener implements View.OnClickListener {

    final BaseMapActivity activity;

    BaseMapActivityClick1300Listener( final BaseMapActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseMapActivity.openSettings(activity);

    }

}
