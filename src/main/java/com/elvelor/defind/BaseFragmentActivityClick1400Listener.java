package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openMovies.
 */
final class BaseFragmentActivityClick1400Listener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    BaseFragmentActivityClick1400Listener( final BaseFragmentActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseFragmentActivity.openMovies(activity);

    }

}
