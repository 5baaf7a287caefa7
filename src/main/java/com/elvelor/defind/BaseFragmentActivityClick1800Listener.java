package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openBookmark.
 */
final class BaseFragmentActivityClick1800Listener implements View.OnClickListener {

    final BaseFragmentActivity activity;

    BaseFragmentActivityClick1800Listener( final BaseFragmentActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseFragmentActivity.openBookmark(activity);

    }

}
