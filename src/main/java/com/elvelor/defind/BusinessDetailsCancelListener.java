/*
 * Dialog button handler with an empty onClick: pressing its button adds no work of its own, and
 * any dismissal comes from the dialog itself.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

final class BusinessDetailsCancelListener implements DialogInterface.OnClickListener {

    final BookmarkLongClickListener3 parent;

    BusinessDetailsCancelListener( final BookmarkLongClickListener3 p ) {

        parent = p;

    }

    @Override
    public final void onClick( DialogInterface dialog, int which ) {

    }

}
