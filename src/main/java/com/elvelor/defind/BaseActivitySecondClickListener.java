/*
 * Holds the BaseActivity it was built with and passes that activity to the settings-opening helper
 * on each click of its view.
 */
package com.elvelor.defind;

import android.view.View;

final class BaseActivitySecondClickListener implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        // Delegates to BaseActivity.openSettings for the owning activity.
        BaseActivity.openSettings(baseactivity);
    }

    final BaseActivity baseactivity;

    BaseActivitySecondClickListener(BaseActivity owner) {
        baseactivity = owner;
    }
}
