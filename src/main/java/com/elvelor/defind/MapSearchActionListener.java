package com.elvelor.defind;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class MapSearchActionListener implements android.widget.TextView.OnEditorActionListener
{
    final ActivityTaxiBookingMap map;

    MapSearchActionListener(ActivityTaxiBookingMap activitytaxibookingmap) {
        map = activitytaxibookingmap;
    }

    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        if(i == 3) {
        	ActivityTaxiBookingMap.searchAddress(map, map.searchEdit.getText().toString());
            InputMethodManager imm;
            try {
                imm = (InputMethodManager)map.getSystemService("input_method");
                imm.hideSoftInputFromWindow(map.searchEdit.getWindowToken(), 0);
            } catch(Exception exception) { }
            return true;
        } else
        {
            return false;
        }
    }
}
