/*
 * Handles a long press on a bookmark row by asking for confirmation in an AlertDialog built on the
 * ActivityBookmark. Yes hands the pressed position to EventDeleteConfirmListener, and No gets a
 * NoOpClickListener.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class BookmarkLongClickListener4
  implements AdapterView.OnItemLongClickListener
{
  final ActivityBookmark activity;

  BookmarkLongClickListener4(ActivityBookmark paramActivityBookmark)
  {
    this.activity = paramActivityBookmark;
  }

  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    AlertDialog localAlertDialog = new AlertDialog.Builder(this.activity).create();
    localAlertDialog.setMessage("Are you sure you want to delete this??");
    // paramInt is the adapter position, not the row id, so the delete listener receives the index
    // of the pressed row.
    localAlertDialog.setButton("Yes", new EventDeleteConfirmListener(this, paramInt));
    localAlertDialog.setButton2("No", new NoOpClickListener(this));
    localAlertDialog.show();
    // Returning true consumes the long press, so no item click opens the event behind the dialog.
    return true;
  }
}
