/*
 * When the media is prepared, dismisses the shared loading dialog and starts playback in the
 * activity's video view.
 */
package com.elvelor.defind;

import android.media.MediaPlayer;

final class VideoPreparedListener implements android.media.MediaPlayer.OnPreparedListener {

    public void onPrepared(MediaPlayer mediaplayer) {
        ActivityVideoView.loadingDialog.dismiss();
        view.videoView.start();
    }

    final ActivityVideoView view;

    VideoPreparedListener(ActivityVideoView activityvideoview) {
        view = activityvideoview;
    }
}
