package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openMovies.
 */
final class BaseMapActivityClick1100Listener implements View.OnClickListener {

    final BaseMapActivity activity;

    BaseMapActivityClick1100Listener( final BaseMapActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseMapActivity.openMovies(activity);

    }

}
