/*
 * Builds the movies screen on the base tab activity, with two child tabs that both run the Movies
 * activity, the second with "isComingSoon" set to true. A radio group and a toggle button report
 * changes through listener classes, and other components register BooleanCallback listeners
 * through the setters. onCreate repeats the base slide-menu sizing on its own fields and replaces
 * the click listeners the base class set on the slide and movie-battle buttons. onKeyDown checks
 * menuOpen2 first and otherwise falls through to the base handler, which checks the base menuOpen.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elvelor.defind.fragments.Movies;
import com.elvelor.util.AppHelper;

public class FActivityMovies extends com.elvelor.defind.BaseTabActivity {
	String[] tabTitles = new String[] { "Now Showing", "Coming Soon" };

	TabHost tabHost;
	TabHost.TabSpec tabSpec;

	RadioButton firstRadio;
	RadioButton secondRadio;

	BooleanCallback nowShowingListener;
	BooleanCallback comingSoonListener;

	ToggleButton toggleButton;

	HorizontalScrollView scrollView3;
	LinearLayout menuLayout2;
	boolean menuOpen2 = false;
	Handler handler5 = new Handler();
	LayoutInflater inflater4;
	LinearLayout baseLayout3;
	EditText searchEdit3;

	Button slideButton2;
	Button movieBattleButton2;

	public final void setNowShowingListener(BooleanCallback listener) {
		nowShowingListener = listener;
	}

	/**
	 * Reports the toggle's current state; the toggle starts checked.
	 */
	public final boolean isToggleChecked() {
		return toggleButton.isChecked();
	}

	public final void setComingSoonListener(BooleanCallback listener) {
		this.comingSoonListener = listener;
	}

	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.movie_host);
		// The layout is set before super.onCreate because the base onCreate looks up its views in
		// the current content.
		super.onCreate(savedInstanceState);
		((TextView) this.findViewById(R.id.tvTitle)).setText("Movies");
		toggleButton = (ToggleButton) this.findViewById(R.id.tgBtn);
		toggleButton.setVisibility(View.VISIBLE);
		// The initial checked state is set before the change listener is attached below, so this
		// call does not reach MoviesToggleListener.
		toggleButton.setChecked(true);
		tabHost = getTabHost();

		Intent intent = new Intent().setClass(this, Movies.class);
		tabSpec = tabHost.newTabSpec(tabTitles[0]).setIndicator(tabTitles[0])
				.setContent(intent);
		tabHost.addTab(tabSpec);
		// A fresh Intent is built for the second tab so the "isComingSoon" extra is set only
		// there.
		intent = new Intent().setClass(this, Movies.class);
		intent.putExtra("isComingSoon", true);
		tabSpec = tabHost.newTabSpec(tabTitles[1]).setIndicator(tabTitles[1])
				.setContent(intent);
		tabHost.addTab(tabSpec);
		firstRadio = (RadioButton) findViewById(R.id.first);
		secondRadio = (RadioButton) findViewById(R.id.second);
		RadioGroup group = (RadioGroup) findViewById(R.id.states);
		// Radio changes for the two tab buttons go to the listener, which receives this activity.
		group.setOnCheckedChangeListener(new MoviesTabCheckListener(this));
		
		
		inflater4 = LayoutInflater.from(this);
		scrollView3 = (HorizontalScrollView) findViewById(R.id.customScrollView);
		menuLayout2 = (LinearLayout) findViewById(R.id.menu);
		baseLayout3 = (LinearLayout) findViewById(R.id.baseLayout);

		// These are the same view ids the base class bound, so the listeners set below replace the
		// base ones on those buttons.
		slideButton2 = (Button) findViewById(R.id.BtnSlide);
		movieBattleButton2 = (Button) findViewById(R.id.BtnMovieBattle);

		movieBattleButton2.setVisibility(View.VISIBLE);

		searchEdit3 = (EditText) findViewById(R.id.edtSearch);

		// Same sizing as the base class: full display width for the content and width minus 80 for
		// the menu.
		final LinearLayout.LayoutParams contentLayoutParams2 = new LinearLayout.LayoutParams(
				this.getWindowManager().getDefaultDisplay().getWidth(),
				LinearLayout.LayoutParams.FILL_PARENT);
		baseLayout3.setLayoutParams(contentLayoutParams2);

		final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				this.getWindowManager().getDefaultDisplay().getWidth() - 80,
				LinearLayout.LayoutParams.FILL_PARENT);
		menuLayout2.setLayoutParams(layoutParams2);

		// utility slide
		slideButton2
				.setOnClickListener(new BaseTabActivityScrollToggle(this,
						scrollView3, menuLayout2));

		// movie battle
		movieBattleButton2
				.setOnClickListener(new MoviesQuizClickListener(this));

		TextView transparentTxt2 = new TextView(this);
		transparentTxt2.setBackgroundResource(android.R.color.transparent);
		baseLayout3.requestFocus();

		// Queued on the UI thread instead of running inside onCreate.
		scrollView3.post(new MoviesScrollRunnable(this));

		// The background is set before the change listener is attached.
		toggleButton.setBackgroundResource(R.drawable.movie_toggle_list);
		toggleButton.setOnCheckedChangeListener(new MoviesToggleListener(this));

		/* Show guide : Begin */
		final View guideView = findViewById(R.id.guide);
		// The guide overlay appears only when the check returns true, and its listener receives
		// the guide view.
		if (AppHelper.isMovieEnabled(this)) {
			guideView.setVisibility(View.VISIBLE);
			guideView.setOnClickListener(new MoviesDismissClickListener(this, guideView));
		}
		/* Show guide : End */
	}// onCreate

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean val = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only menuOpen2 is checked here; when it is false, the base onKeyDown runs and checks
			// the base menuOpen.
			if (menuOpen2) {
				int menuWidth = menuLayout2.getMeasuredWidth();
				scrollView3.smoothScrollTo(menuWidth, 0);
				menuOpen2 = !menuOpen2;
			} else {
				val = super.onKeyDown(keyCode, event);
			}
		} else {
			val = super.onKeyDown(keyCode, event);
		}
		return val;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// super.onStart has already started the base analytics tracker; a Flurry session is opened
		// on top of it and closed in onStop.
		AppHelper.startFlurrySession(this);
		com.flurry.android.e.a();
	}

	@Override
	protected void onStop() {
		super.onStop();
		AppHelper.endFlurrySession(this);
	}

}
