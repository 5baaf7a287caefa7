package com.elvelor.defind;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * Asks before removing a bookmark. The pressed position goes to the remove listener; true consumes
 * the long press, so no item click opens the deal behind the dialog.
 */
final class BookmarkLongClickListener3 implements AdapterView.OnItemLongClickListener {

    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l) {
        AlertDialog alertDialog = (new android.app.AlertDialog.Builder(bookmark)).create();
        alertDialog.setMessage("Are you sure you want to delete this??");
        alertDialog.setButton("Yes", new BusinessDetailsRemoveListener(this, i));
        alertDialog.setButton2("No", new BusinessDetailsCancelListener(this));
        alertDialog.show();
        return true;
    }

    final ActivityBookmark bookmark;

    BookmarkLongClickListener3(ActivityBookmark activitybookmark) {
        bookmark = activitybookmark;
    }
}
