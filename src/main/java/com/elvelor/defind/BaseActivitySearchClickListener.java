/*
 * When the attached view is clicked, runs BaseActivity.search for the activity given at
 * construction. The clicked view itself is ignored.
 */
package com.elvelor.defind;

import android.view.View;

final class BaseActivitySearchClickListener implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        BaseActivity.search(baseactivity);
    }

    final BaseActivity baseactivity;

    BaseActivitySearchClickListener(BaseActivity owner) {
        baseactivity = owner;
    }
}
