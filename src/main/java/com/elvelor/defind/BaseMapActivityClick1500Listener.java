package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openBookmark.
 */
final class BaseMapActivityClick1500Listener implements View.OnClickListener {

    final BaseMapActivity activity;

    BaseMapActivityClick1500Listener( final BaseMapActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( final View v ) {

        BaseMapActivity.openBookmark(activity);

    }

}
