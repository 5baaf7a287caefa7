package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openDeals.
 */
final class BaseActivityClick700Listener implements View.OnClickListener{

    final BaseActivity activity;

    BaseActivityClick700Listener( final BaseActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( View view ) {

        BaseActivity.openDeals(activity);

    }

}
