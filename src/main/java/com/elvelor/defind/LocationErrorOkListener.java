/*
 * OK handler for the location error dialog. It opens the home screen's location chooser with every
 * area name from AreaCoordinates, then dismisses the dialog it was built with.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.elvelor.entity.AreaCoordinates;

final class LocationErrorOkListener implements android.content.DialogInterface.OnClickListener
{

    LocationErrorOkListener(LocationErrorRunnable errorRunnable, AlertDialog dialog)
    {
        runnable = errorRunnable;
        alertdialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ActivityHome.showLocationChooser(runnable.activity, AreaCoordinates.getInstance().getAreaNames());
        alertdialog.dismiss();
    }

    /**
     * Gives the handler access to the home activity the error dialog belongs to.
     */
    final LocationErrorRunnable runnable;
    private final AlertDialog alertdialog;

}
