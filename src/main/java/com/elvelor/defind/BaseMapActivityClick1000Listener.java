package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openFoodAroundMe.
 */
final class BaseMapActivityClick1000Listener implements View.OnClickListener {

    final BaseMapActivity activity;

    BaseMapActivityClick1000Listener( final BaseMapActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseMapActivity.openFoodAroundMe(activity);

    }

}
