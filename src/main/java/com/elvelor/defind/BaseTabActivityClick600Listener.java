package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's search.
 */
final class BaseTabActivityClick600Listener implements View.OnClickListener{

    final BaseTabActivity activity;

    BaseTabActivityClick600Listener( final BaseTabActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( View view ) {

        BaseTabActivity.search(activity);

    }

}
