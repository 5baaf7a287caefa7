/*
 * Dismisses the shared loading dialog and the error alert, reached through the
 * VideoErrorListener's activity, then finishes that activity.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

final class VideoErrorOkListener implements android.content.DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialoginterface, int which) {
        ActivityVideoView.loadingDialog.dismiss();
        view.view.errorDialog.dismiss();
        view.view.finish();
    }

    final VideoErrorListener view;

    VideoErrorOkListener(VideoErrorListener videoerrorlistener) {
        view = videoerrorlistener;
    }
}
