/*
 * Runs an address search when the keyboard's search action fires, then hides the soft keyboard.
 * Other editor actions return false so that default handling continues.
 */
package com.elvelor.defind;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class MapSearchActionListener implements android.widget.TextView.OnEditorActionListener
{
    final ActivityTaxiBookingMap map;

    MapSearchActionListener(ActivityTaxiBookingMap activitytaxibookingmap) {
        map = activitytaxibookingmap;
    }

    public final boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
        	ActivityTaxiBookingMap.searchAddress(map, map.searchEdit.getText().toString());
            InputMethodManager imm;
            try {
                imm = (InputMethodManager)map.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(map.searchEdit.getWindowToken(), 0);
            } catch(Exception exception) { }
            // Returning true marks the action as consumed.
            return true;
        } else
        {
            return false;
        }
    }
}
