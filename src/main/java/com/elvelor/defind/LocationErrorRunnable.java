/*
 * Builds and shows a dialog saying the location could not be found. It passes itself and the
 * dialog to LocationErrorOkListener, so the OK button can reach the home activity, open the manual
 * chooser and dismiss the dialog.
 */
package com.elvelor.defind;

import android.app.AlertDialog;

final class LocationErrorRunnable implements Runnable
{

    LocationErrorRunnable(ActivityHome home)
    {
        activity = home;
    }

    @Override
    public final void run()
    {
        AlertDialog alertdialog = (new android.app.AlertDialog.Builder(activity)).create();
        alertdialog.setMessage("We're having trouble finding your location. Please set your location manually.");
        alertdialog.setButton("Ok", new LocationErrorOkListener(this, alertdialog));
        alertdialog.show();
    }

    final ActivityHome activity;
}
