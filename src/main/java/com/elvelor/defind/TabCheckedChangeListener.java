/*
 * Keeps a tab host in step with a radio group. The first button selects tab 0 and the second
 * selects tab 1.
 */
package com.elvelor.defind;

import android.widget.RadioGroup;

final class TabCheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final void onCheckedChanged(RadioGroup radiogroup, int checkedId) {
        switch (checkedId) {
            case R.id.first:
                tab.getTabHost().setCurrentTab(0);
                break;
            case R.id.second:
                tab.getTabHost().setCurrentTab(1);
                break;
            // Any other checked id, including -1 when the selection is cleared, leaves the current
            // tab as it is.
            default:
                break;
        }
    }

    final ActivityTaxiTab tab;

    TabCheckedChangeListener(ActivityTaxiTab activitytaxitab) {
        tab = activitytaxitab;
    }
}
