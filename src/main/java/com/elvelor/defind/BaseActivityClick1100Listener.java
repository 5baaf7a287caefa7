package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openMovies.
 */
final class BaseActivityClick1100Listener implements View.OnClickListener {

    final BaseActivity activity;

    BaseActivityClick1100Listener( final BaseActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseActivity.openMovies(activity);

    }

}
