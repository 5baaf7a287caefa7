package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openBookmarks.
 */
final class BaseTabActivityClick1500Listener implements View.OnClickListener {

    final BaseTabActivity activity;

    BaseTabActivityClick1500Listener( final BaseTabActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseTabActivity.openBookmarks(activity);

    }

}
