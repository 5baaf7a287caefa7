package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openAmenities.
 */
final class BaseMapActivityClick800Listener implements View.OnClickListener{

    final BaseMapActivity activity;

    BaseMapActivityClick800Listener( final BaseMapActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( View view ) {

        BaseMapActivity.openAmenities(activity);

    }

}
