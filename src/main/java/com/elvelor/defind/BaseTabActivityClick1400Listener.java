package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openHome.
 */
final class BaseTabActivityClick1400Listener implements View.OnClickListener {

    final BaseTabActivity activity;

    BaseTabActivityClick1400Listener( final BaseTabActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseTabActivity.openHome(activity);

    }

}
