/*
 * OK handler for the network-required dialog. Its click body is empty, so pressing OK only lets
 * the dialog close as alert buttons normally do.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

final class NetworkRequiredOkListener implements android.content.DialogInterface.OnClickListener
{

    NetworkRequiredOkListener(NetworkRequiredListener networkListener)
    {
        listener = networkListener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    final NetworkRequiredListener listener;
}
