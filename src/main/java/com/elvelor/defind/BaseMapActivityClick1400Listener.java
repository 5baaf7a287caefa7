package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openHome.
 */
final class BaseMapActivityClick1400Listener implements View.OnClickListener {

    final BaseMapActivity activity;

    BaseMapActivityClick1400Listener( final BaseMapActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseMapActivity.openHome(activity);

    }

}
