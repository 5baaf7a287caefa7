package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openDeals.
 */
final class BaseMapActivityClick700Listener implements View.OnClickListener{

    final BaseMapActivity activity;

    BaseMapActivityClick700Listener( final BaseMapActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( View view ) {

        BaseMapActivity.openDeals(activity);

    }

}
