/*
 * Closes the settings screen without saving. With no result set, the caller receives
 * RESULT_CANCELED.
 */
package com.elvelor.defind;

import android.view.View;

final class SettingsCloseListener implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        activity.finish();
    }

    final ActivityTaxiSettings activity;

    SettingsCloseListener(ActivityTaxiSettings activitytaxisettings) {
        activity = activitytaxisettings;
    }
}
