package com.elvelor.defind;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class BaseActivityEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    public final boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        // The search action runs the search and consumes the event; other actions return false for
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            BaseActivity.search(baseactivity);
            return true;
        } else {
            return false;
        }
    }

    final BaseActivity baseactivity;

    BaseActivityEditorActionListener(BaseActivity owner) {
        baseactivity = owner;
    }
}
