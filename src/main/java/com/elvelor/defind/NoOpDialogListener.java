/*
 * Dialog button handler that does nothing, so pressing its button only dismisses the dialog.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {

    final Object parent;

    NoOpDialogListener(Object obj)
    {
        parent = obj;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
