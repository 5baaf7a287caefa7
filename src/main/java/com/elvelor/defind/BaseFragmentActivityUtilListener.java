package com.elvelor.defind;

import android.view.View;

/**
 * Passes the owning activity to AppHelper.openJinni on every click.
 */
final class BaseFragmentActivityUtilListener implements View.OnClickListener{

    final BaseFragmentActivity activity;

    BaseFragmentActivityUtilListener( final BaseFragmentActivity a ) {

        activity = a;

    }

    @Override
    public void onClick(final View v) {

        com.elvelor.util.AppHelper.openJinni(activity);

    }

}
