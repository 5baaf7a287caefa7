package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openFoodAroundMe.
 */
final class BaseActivityClick1000Listener implements View.OnClickListener {

    final BaseActivity activity;

    BaseActivityClick1000Listener( final BaseActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseActivity.openFoodAroundMe(activity);

    }

}
