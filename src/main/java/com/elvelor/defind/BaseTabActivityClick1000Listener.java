package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openFoodAroundMe.
 */
final class BaseTabActivityClick1000Listener implements View.OnClickListener {

    final BaseTabActivity activity;

    BaseTabActivityClick1000Listener( final BaseTabActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseTabActivity.openFoodAroundMe(activity);

    }

}
