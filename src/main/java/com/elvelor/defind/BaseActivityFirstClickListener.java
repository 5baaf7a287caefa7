/*
 * Click listener tied to one BaseActivity at construction. It keeps no other state, so every click
 * acts on that same activity.
 */
package com.elvelor.defind;

import android.view.View;

final class BaseActivityFirstClickListener implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        // Delegates to BaseActivity.openTaxiBooking for the owning activity.
        BaseActivity.openTaxiBooking(baseactivity);
    }

    final BaseActivity baseactivity;

    BaseActivityFirstClickListener(BaseActivity owner) {
        baseactivity = owner;
    }
}
