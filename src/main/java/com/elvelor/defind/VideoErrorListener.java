/*
 * When playback fails, shows an alert stored in the activity's errorDialog field. Its OK button is
 * handled by VideoErrorOkListener, which reaches the dialog through this listener.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.media.MediaPlayer;

final class VideoErrorListener implements android.media.MediaPlayer.OnErrorListener {

    public boolean onError(MediaPlayer mediaplayer, int what, int extra) {
        view.errorDialog = (new android.app.AlertDialog.Builder(view)).create();
        view.errorDialog.setMessage("Video can not be play on this device");
        view.errorDialog.setButton("OK", new VideoErrorOkListener(this));
        view.errorDialog.show();
        // Returning true marks the error as handled, so the media player does not also call its
        // completion listener.
        return true;
    }

    final ActivityVideoView view;

    VideoErrorListener(ActivityVideoView activityvideoview) {
        view = activityvideoview;
    }
}
