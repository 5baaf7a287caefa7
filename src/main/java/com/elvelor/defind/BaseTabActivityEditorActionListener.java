/*
 * Triggers BaseTabActivity.search when the keyboard's search action arrives and returns true; any
 * other action id yields false, so the text field's default handling proceeds unchanged.
 */
package com.elvelor.defind;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class BaseTabActivityEditorActionListener implements TextView.OnEditorActionListener {

    final BaseTabActivity activity;

    BaseTabActivityEditorActionListener( final BaseTabActivity owner ) {

        activity = owner;

    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent event) {

        boolean handled = false;
        // The KeyEvent argument is ignored; for IME actions it can be null.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BaseTabActivity.search(activity);
            handled = true;
        }
        return handled;
    }

}
