/*
 * Click listener that, on any click, calls AppHelper.openJinni with its owning map activity; the
 * clicked view is ignored.
 */
package com.elvelor.defind;

import android.view.View;

final class BaseMapActivityUtilListener implements View.OnClickListener{

    final BaseMapActivity activity;

    BaseMapActivityUtilListener( final BaseMapActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick(final View v) {

        com.elvelor.util.AppHelper.openJinni(activity);

    }

}
