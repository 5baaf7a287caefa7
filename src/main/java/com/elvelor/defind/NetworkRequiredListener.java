/*
 * Dialog button handler that opens a second dialog explaining that the app needs wireless networks
 * and GPS. That dialog's OK button uses NetworkRequiredOkListener, which does nothing on click.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class NetworkRequiredListener implements android.content.DialogInterface.OnClickListener
{

    NetworkRequiredListener(ActivityHome home)
    {
        activity = home;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        AlertDialog dialog = (new android.app.AlertDialog.Builder(activity)).create();
        dialog.setMessage("Sorry for the inconvenience, but this app won't work without turning on wireless networks and GPS.");
        dialog.setButton("OK", new NetworkRequiredOkListener(this));
        dialog.show();
    }

    final ActivityHome activity;
}
