package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openMovies.
 */
final class BaseTabActivityClick1100Listener implements View.OnClickListener {

    final BaseTabActivity activity;

    BaseTabActivityClick1100Listener( final BaseTabActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseTabActivity.openMovies(activity);

    }

}
