package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's search.
 */
final class BaseFragmentActivityClick800Listener implements View.OnClickListener{

    final BaseFragmentActivity activity;

    BaseFragmentActivityClick800Listener( final BaseFragmentActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( View view ) {

        BaseFragmentActivity.search(activity);

    }

}
