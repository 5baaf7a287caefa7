/*
 * Saves the phone number typed in the settings screen, reports RESULT_OK without data to the
 * caller, and closes the screen.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.view.View;

import com.elvelor.util.AppHelper;

final class SaveSettingsClickListener implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        // The number is saved before finish, so it is stored even if the activity is torn down
        // right after.
        AppHelper.setTaxiBookingPhone(activity, activity.phoneEdit.getText().toString());
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    final ActivityTaxiSettings activity;

    SaveSettingsClickListener(ActivityTaxiSettings activitytaxisettings) {
        activity = activitytaxisettings;
    }
}
