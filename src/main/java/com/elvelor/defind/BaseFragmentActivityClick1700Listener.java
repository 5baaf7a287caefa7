package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openHome.
 */
final class BaseFragmentActivityClick1700Listener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    BaseFragmentActivityClick1700Listener( final BaseFragmentActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseFragmentActivity.openHome(activity);

    }

}
