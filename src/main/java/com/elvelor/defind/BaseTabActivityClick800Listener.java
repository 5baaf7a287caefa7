package com.elvelor.defind;

import android.view.View;

/**
 * Forwards every click on its view to the activity's openAmenities.
 */
final class BaseTabActivityClick800Listener implements View.OnClickListener{

    final BaseTabActivity activity;

    BaseTabActivityClick800Listener( final BaseTabActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick( View view ) {

        BaseTabActivity.openAmenities(activity);

    }

}
