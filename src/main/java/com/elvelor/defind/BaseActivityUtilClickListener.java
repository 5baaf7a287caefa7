/*
 * On click, passes the owning BaseActivity to AppHelper.openJinni. The clicked view is not used,
 * and the listener keeps no other state.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.util.AppHelper;

final class BaseActivityUtilClickListener implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        AppHelper.openJinni(baseactivity);
    }

    final BaseActivity baseactivity;

    BaseActivityUtilClickListener(BaseActivity owner) {
        baseactivity = owner;
    }
}
