/*
 * Dialog button handler that deletes one bookmarked business: it removes the database row matching
 * the item's name, drops the same index from the parent's dealBookmarks list, refreshes
 * dealAdapter and then closes the database.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

import com.elvelor.entity.BusinessDetails;
import com.elvelor.util.DatabaseHelper;

final class BusinessDetailsRemoveListener implements DialogInterface.OnClickListener {

    /**
     * Index into dealBookmarks, fixed when the dialog was built; the element at that index must be
     * a BusinessDetails.
     */
    private final int position;

    final BookmarkLongClickListener3 parent;

    BusinessDetailsRemoveListener( final BookmarkLongClickListener3 p, final int i ) {

        parent = p;
        position = i;

    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        final DatabaseHelper dh = new DatabaseHelper( parent.bookmark );
        // The name is read before the list removal below, since after it this index points at the
        // following item.
        dh.deleteBookmark( ( (BusinessDetails) parent.bookmark.dealBookmarks.get( position ) ).getName() );
        parent.bookmark.dealBookmarks.remove( position );
        parent.bookmark.dealAdapter.notifyDataSetChanged();
        dh.closeDatabase();
    }

}
