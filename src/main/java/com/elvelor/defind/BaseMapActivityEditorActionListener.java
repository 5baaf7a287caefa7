/*
 * Calls BaseMapActivity.search when the soft keyboard sends its search action and reports the
 * event as consumed; for every other action id it returns false and leaves handling to the
 * platform.
 */
package com.elvelor.defind;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class BaseMapActivityEditorActionListener implements TextView.OnEditorActionListener {

    final BaseMapActivity activity;

    BaseMapActivityEditorActionListener( final BaseMapActivity owner ) {

        activity = owner;

    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent event) {

        boolean handled = false;
        // Only the action id is compared; the KeyEvent may be null for IME actions and is never
        // touched.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BaseMapActivity.search(activity);
            handled = true;
        }
        return handled;
    }

}
