package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openSettings.
 */
final class BaseTabActivityClick1300Listener implements View.OnClickListener {

    final BaseTabActivity activity;

    BaseTabActivityClick1300Listener( final BaseTabActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseTabActivity.openSettings(activity);

    }

}
