/*
 * Plays a trailer from the intent's url extra using a MediaController. An indeterminate loading
 * dialog is kept in a static field where the prepared, error and key listeners can reach it. The
 * movieID and movieTitle extras go to DeviceTracker in onCreate and into analytics parameters in
 * onStart.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.MediaController;

import com.elvelor.api.DeviceTracker;
import com.elvelor.util.AppHelper;
import com.elvelor.util.MyVideoView;

import java.util.HashMap;

public class ActivityVideoView extends Activity {
	MyVideoView videoView;
	String movieId, movieTitle;
	AlertDialog errorDialog;
	/**
	 * Static, so one dialog reference is shared across instances, and each onCreate replaces it.
	 */
	static ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String videoUrl = intent.getStringExtra("url");
		movieId = intent.getStringExtra("movieID");
		movieTitle = intent.getStringExtra("movieTitle");
		// Shown before the layout is set, so it covers the screen while the video loads.
		loadingDialog = ProgressDialog.show(this, "", "Loading video...", true);
		loadingDialog.setOnKeyListener(new VideoDismissKeyListener(this));
		setContentView(R.layout.videoview);
		videoView = (MyVideoView) findViewById(R.id.videoView);

		MediaController mediaController = new MediaController(ActivityVideoView.this);
		mediaController.setAnchorView(videoView);
		// Uri.parse throws NullPointerException on null, so the url extra must be present.
		Uri video = Uri.parse(videoUrl);
		videoView.setMediaController(mediaController);
		videoView.setVideoURI(video);

		videoView.setOnPreparedListener(new VideoPreparedListener(ActivityVideoView.this));

		videoView.setOnErrorListener(new VideoErrorListener(ActivityVideoView.this));

		// Missing extras concatenate as the text "null".
		DeviceTracker.report(this, 3, "Movies Trailer : " + movieId + " + " + movieTitle);
	}

	@Override
	protected void onStart() {
		HashMap<String, String> params = new HashMap<String, String>();
		// The same two extras become analytics parameters; the session opened here is ended in
		// onStop.
		params.put("Movie ID", movieId);
		AppHelper.startFlurrySession(this);
		params.put("Movie Title", movieTitle);

		AppHelper.logFlurryEvent("Movies Trailer", params);

		com.flurry.android.e.a();

		super.onStart();
	}

	@Override
	protected void onStop() {

		AppHelper.endFlurrySession(this);
		super.onStop();
	}
}
