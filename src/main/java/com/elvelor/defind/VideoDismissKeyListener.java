/*
 * Any key pressed while the loading dialog is up dismisses the shared static dialog and finishes
 * the video activity. Returning false lets default key handling still run.
 */
package com.elvelor.defind;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class VideoDismissKeyListener implements android.content.DialogInterface.OnKeyListener {

    public boolean onKey(DialogInterface dialoginterface, int keyCode, KeyEvent keyevent) {
        ActivityVideoView.loadingDialog.dismiss();
        view.finish();
        return false;
    }

    final ActivityVideoView view;

    VideoDismissKeyListener(ActivityVideoView activityvideoview) {
        view = activityvideoview;
    }
}
