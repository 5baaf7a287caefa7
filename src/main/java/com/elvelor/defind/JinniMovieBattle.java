/*
 * Runs a rating screen where movies appear as a stack of blurred posters and are rated one at a
 * time. onCreate binds the three rating buttons and the coach overlay to their listeners, then
 * starts JinniBattleLoadTask with DAYS. The static helpers give those listeners and the task
 * access to the batch stored in the local database. markMovieSeen drops one movie's row and
 * showNextMovie advances the stack. movies and currentIndex are shared state: the list is walked
 * from its last element to its first.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.androidquery.AQuery;
import com.elvelor.api.MovieApi;
import com.elvelor.defind.fragments.Movies;
import com.elvelor.entity.OrderInfo;
import com.elvelor.util.AppHelper;
import com.elvelor.util.CardStackView;
import com.elvelor.util.DatabaseHelper;
import com.gigya.socialize.android.GSSession;

import java.util.ArrayList;

/**
 * The movie battle: the user rates a batch of movies one poster at a time (like, dislike, unsure).
 * The batch is kept in Jinni_Table until each movie is rated; the last rating opens JinniResult.
 */
public class JinniMovieBattle extends BaseActivity {
	/** How many days of releases the movie service puts in one batch. */
	static final int DAYS = 30;

	/**
	 * Filled by the load task. showCard positions are indexes into this list, counted from its
	 * end.
	 */
	ArrayList movies;
	String token;
	String userId;
	MovieApi dataHelper;
	Button likeButton;
	Button dislikeButton;
	Button unsureButton;
	int likeCount;
	int dislikeCount;
	int unsureCount;
	/** The current movie is movies.get(movies.size() - currentIndex). */
	int currentIndex = 1;
	View coachImage;
	ArrayList<String> imageUrls = new ArrayList<String>();
	CardStackView stackView;
	View bodyLayout;
	Display display;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, because Android throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jinni_battle);
		super.onCreate(savedInstanceState);
		setTitleText("Movie Battle");
		userId = AppHelper.getFbId(this);
		// The sign-in session's token; after a restart, the one the movie service last accepted.
		GSSession session = AppHelper.getGigya(this).getSession();
		token = session == null ? AppHelper.getAccessToken(this) : session.getToken();
		dataHelper = new MovieApi();
		display = getWindowManager().getDefaultDisplay();
		bodyLayout = findViewById(R.id.jinniBody);
		stackView = (CardStackView) findViewById(R.id.stackView);
		likeButton = (Button) findViewById(R.id.btnLike);
		dislikeButton = (Button) findViewById(R.id.btnDislike);
		unsureButton = (Button) findViewById(R.id.btnUnsure);
		coachImage = findViewById(R.id.jinniCoach);
		// The coach overlay stays hidden once the guide is marked seen; otherwise it covers the
		// screen until JinniBattleDismissClickListener handles a tap on it.
		if (!AppHelper.isJinniGuideSeen(this)) {
			coachImage.setVisibility(View.VISIBLE);
		}
		likeButton.setOnClickListener(new JinniLikeClickListener(this));
		dislikeButton.setOnClickListener(new JinniDislikeClickListener(this));
		unsureButton.setOnClickListener(new JinniUnsureClickListener(this));
		coachImage.setOnClickListener(new JinniBattleDismissClickListener(this));
		new JinniBattleLoadTask(this, (byte) 0).execute(new Integer[] { DAYS });
	}

	/** The movie's poster from AQuery's cache (or the fallback art), blurred. */
	Bitmap loadBlurredBitmap(String url) {
		// getCachedImage only looks in AQuery's memory and file cache and never downloads, hence
		// the fallback art when a poster has not been fetched yet.
		Bitmap bitmap = new AQuery(this).getCachedImage(url);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jinni_icon_fallback);
		}
		return Movies.stackBlur(bitmap);
	}

	/** The batch not yet rated, from Jinni_Table. */
	static ArrayList loadMovies(JinniMovieBattle battle) {
		return new DatabaseHelper(battle).getJinnis();
	}

	static void storeMovies(JinniMovieBattle battle, ArrayList movies) {
		DatabaseHelper helper = new DatabaseHelper(battle);
		for (int i = 0; i < movies.size(); i++) {
			OrderInfo movie = (OrderInfo) movies.get(i);
			// Each row keeps id, title and poster URL, the fields movie() fills from the id, title
			// and posterUrl tags.
			helper.insertJinni(movie.getRouteName(), movie.getStartPoint(), movie.getNotes());
		}
		helper.closeDatabase();
	}

	/** A rated movie leaves the stored batch. */
	static void markMovieSeen(JinniMovieBattle battle, String movieId) {
		DatabaseHelper helper = new DatabaseHelper(battle);
		// Deleting by id right after a rating means a restarted battle offers only the movies
		// still unrated.
		helper.deleteJinniByMovieId(movieId);
		helper.closeDatabase();
	}

	/** Shows the next poster; after the last one, the result. */
	static void showNextMovie(JinniMovieBattle battle) {
		// With 3 movies, indexes 1, 2 and 3 show cards 2, 1 and 0. The increment to 4 exceeds the
		// size, so JinniResult opens instead.
		battle.currentIndex++;
		if (battle.currentIndex > battle.movies.size()) {
			battle.startActivity(new Intent(battle, JinniResult.class));
			battle.finish();
		} else {
			battle.stackView.showCard(battle.movies.size() - battle.currentIndex);
		}
	}
}
