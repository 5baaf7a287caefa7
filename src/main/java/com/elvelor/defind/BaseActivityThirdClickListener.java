/*
 * Holds the BaseActivity it was built with and passes that activity to the home-opening helper on
 * each click of its view.
 */
package com.elvelor.defind;

import android.view.View;

final class BaseActivityThirdClickListener implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        // Delegates to BaseActivity.openHome for the owning activity.
        BaseActivity.openHome(baseactivity);
    }

    final BaseActivity baseactivity;

    BaseActivityThirdClickListener(BaseActivity owner) {
        baseactivity = owner;
    }
}
