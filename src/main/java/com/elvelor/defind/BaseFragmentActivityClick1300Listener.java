package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openFoodAroundMe.
 */
final class BaseFragmentActivityClick1300Listener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    BaseFragmentActivityClick1300Listener( final BaseFragmentActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseFragmentActivity.openFoodAroundMe(activity);

    }

}
