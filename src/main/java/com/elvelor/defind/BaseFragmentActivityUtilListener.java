/*
 * Click listener that passes its owning activity to AppHelper.openJinni on every click, without
 * looking at which view was clicked.
 */
package com.elvelor.defind;

import android.view.View;

final class BaseFragmentActivityUtilListener implements View.OnClickListener{

    final BaseFragmentActivity activity;

    BaseFragmentActivityUtilListener( final BaseFragmentActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick(final View v) {

        com.elvelor.util.AppHelper.openJinni(activity);

    }

}
