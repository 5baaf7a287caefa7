package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openAmenities.
 */
final class BaseActivityClick800Listener implements View.OnClickListener{

    final BaseActivity activity;

    BaseActivityClick800Listener( final BaseActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( View view ) {

        BaseActivity.openAmenities(activity);

    }

}
