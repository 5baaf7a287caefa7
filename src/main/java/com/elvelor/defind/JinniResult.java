/*
 * Shows the personality result of a finished movie battle. onCreate binds the description and
 * personality labels, the gallery of picks, and the like, dislike and replay buttons to their
 * listeners. It then starts JinniResultLoadTask; userId, token, dataHelper, loader and results are
 * the shared state these helpers work with.
 */
package com.elvelor.defind;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Gallery;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elvelor.api.MovieApi;
import com.elvelor.util.AppHelper;

import java.util.ArrayList;

/**
 * The quiz result: the user's movie personality from the movie service with its picks; the user
 * says whether it fits (feedback) or plays again.
 */
public class JinniResult extends BaseActivity {
	String userId;
	String token;
	MovieApi dataHelper;
	ArrayList results;
	AQuery loader;
	View loadingImage;
	TextView descriptionText;
	TextView personalityText;
	Gallery gallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title bar must be dropped before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jinni_result);
		super.onCreate(savedInstanceState);
		setTitleText("Movie Battle");
		userId = AppHelper.getFbId(this);
		// Unlike JinniMovieBattle, the token comes only from AppHelper's stored value, never from
		// the live sign-in session.
		token = AppHelper.getAccessToken(this);
		dataHelper = new MovieApi();
		loader = new AQuery(this);
		loadingImage = findViewById(R.id.resultLoading);
		descriptionText = (TextView) findViewById(R.id.tvDescription);
		personalityText = (TextView) findViewById(R.id.tvPersonality);
		gallery = (Gallery) findViewById(R.id.resultGallery);
		gallery.setOnItemClickListener(new JinniResultItemClickListener(this));
		findViewById(R.id.btnResultLike).setOnClickListener(new JinniLikeResultClickListener(this));
		findViewById(R.id.btnResultDislike).setOnClickListener(new JinniDislikeResultClickListener(this));
		findViewById(R.id.btnReplay).setOnClickListener(new JinniReplayClickListener(this));
		new JinniResultLoadTask(this, (byte) 0).execute();
	}
}
