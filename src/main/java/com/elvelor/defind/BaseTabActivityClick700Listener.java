package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openDeals.
 */
final class BaseTabActivityClick700Listener implements View.OnClickListener{

    final BaseTabActivity activity;

    BaseTabActivityClick700Listener( final BaseTabActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( View view ) {

        BaseTabActivity.openDeals(activity);

    }

}
