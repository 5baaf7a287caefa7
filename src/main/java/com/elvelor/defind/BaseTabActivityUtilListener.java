/*
 * On any click, passes the owning tab activity to AppHelper.openJinni; the view that was clicked
 * plays no part.
 */
package com.elvelor.defind;

import android.view.View;

final class BaseTabActivityUtilListener implements View.OnClickListener{

    final BaseTabActivity activity;

    BaseTabActivityUtilListener( final BaseTabActivity owner ) {

        activity = owner;

    }

    @Override
    public void onClick(final View v) {

        com.elvelor.util.AppHelper.openJinni(activity);

    }

}
