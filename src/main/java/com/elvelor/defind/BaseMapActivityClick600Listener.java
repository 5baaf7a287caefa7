package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's search.
 */
final class BaseMapActivityClick600Listener implements View.OnClickListener{

    final BaseMapActivity activity;

    BaseMapActivityClick600Listener( final BaseMapActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( View view ) {

        BaseMapActivity.search(activity);

    }

}
