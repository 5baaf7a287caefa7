/*
 * Holds the BaseActivity it was built with and passes that activity to the bookmark-opening helper
 * on each click of its view.
 */
package com.elvelor.defind;

import android.view.View;

final class BaseActivityFourthClickListener implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        // Delegates to BaseActivity.openBookmark for the owning activity.
        BaseActivity.openBookmark(baseactivity);
    }

    final BaseActivity baseactivity;

    BaseActivityFourthClickListener(BaseActivity owner) {
        baseactivity = owner;
    }
}
