package com.elvelor.defind;

import android.view.View;

/**
 * Passes the owning activity to AppHelper.openJinni on every click.
 */
final class BaseMapActivityUtilListener implements View.OnClickListener{

    final BaseMapActivity activity;

    BaseMapActivityUtilListener( final BaseMapActivity a ) {

        activity = a;

    }

    @Override
    public void onClick(final View v) {

        com.elvelor.util.AppHelper.openJinni(activity);

    }

}
