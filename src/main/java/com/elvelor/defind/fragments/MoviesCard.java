/*
 * Shows a swipeable stack of movie pages for one nearby cinema. MoviesLoadTask fills cinema,
 * movieShowTimes, movieInfos and matches in the background and then calls showNextCard. Swipes
 * reach gestureDetector through the touch listeners, and MoviesFlingListener starts a slide-out
 * animation. That animation's end listener steps index forward (showNextCard) or back
 * (MoviesPreviousCardListener) and rebinds through updateCard. index cycles through the
 * more-movies panel at 0, the Jinni card at 1 while the quiz is unfinished, and the movie pages up
 * to the bound 7 - cardOffset; views come from onCreateView and animations from onCreate, so
 * stepping needs both to have run.
 */
package com.elvelor.defind.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elvelor.api.ActivityHelper;
import com.elvelor.defind.ActivityHome;
import com.elvelor.defind.R;
import com.elvelor.defind.VoidAction;
import com.elvelor.entity.Cinema;
import com.elvelor.entity.Contact;
import com.elvelor.entity.OrderInfo;
import com.elvelor.util.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MoviesCard extends Fragment {

	TextView titleText;
	TextView cinemaText;
	TextView showTimesText;
	/**
	 * Refreshed from AppHelper.isJinniFinished in onCreateView and on every onResume; it decides
	 * whether index 1 is the Jinni card and what cardOffset becomes on the next step.
	 */
	boolean jinniFinished;

	AQuery imageLoader = null;
	ActivityHelper movieRepository;

	Cinema cinema;
	/**
	 * Both maps are keyed by movie id: movieInfos holds each movie's OrderInfo, and movieShowTimes
	 * holds its list of HH:mm strings. Pages come from the movieShowTimes keys, so updateCard
	 * needs a movieInfos entry for each of them.
	 */
	HashMap movieInfos = new HashMap<>();
	HashMap movieShowTimes = new HashMap<>();

	LinearLayout leftPanel, baseHolder, errorPanel, holder;
	ImageView poster, thermometer;
	RelativeLayout loadingPanel, rightPanel;
	Button moreInfoButton, errorButton;
	/**
	 * index modulo 4 picks the stack background, so index 5 uses the second entry and index 4 the
	 * first.
	 */
	int[] backgrounds = { R.drawable.fake_stack1, R.drawable.fake_stack2,
			R.drawable.fake_stack3, R.drawable.fake_stack4 };
	TextView pageNumber, matchValue;
	int index = 0;
	boolean loaded = false;
	/**
	 * Registered with ActivityHome in onCreateView; running it restarts index at 0 and loads
	 * again.
	 */
	public VoidAction refreshListener = new MoviesRefreshListener(this);
	TextView moreText, errorText;
	RatingBar ratingBar;
	/**
	 * Contacts from the match fetch: email holds the movie id, name the level (high, low or other)
	 * and phone a numeric score. It stays null until a fetch made after the quiz is finished
	 * succeeds.
	 */
	ArrayList matches;
	ImageView jinniCard;
	// 1 when the Jinni card is not shown, else 0
	int cardOffset = 1;
	// ANIMATIONS ///////////////////////////////////////////////////
	Animation fadeIn;
	/**
	 * onCreateView attaches these to slideLeftOut and slideRightOut, so a left slide ends on the
	 * next page and a right slide on the previous one.
	 */
	Animation.AnimationListener slideLeftListener = new MoviesNextCardListener(
			this);
	Animation.AnimationListener slideRightListener = new MoviesPreviousCardListener(
			this);

	Animation slideRightOut;
	Animation slideLeftOut;

	// GESTURE DETECTOR ///////////////////////////////////////////////
	final GestureDetector gestureDetector = new GestureDetector(
			new MoviesFlingListener(this, (byte) 0));

	/**
	 * Moves one card forward. Once index reaches 7 - cardOffset (6 when Jinni is finished, 7
	 * before), it shows the more-movies panel and sets index to 0. Until Jinni is finished, index 1
	 * shows the Jinni card. Exceptions are swallowed, so a failed bind leaves the view half updated.
	 */
	final void showNextCard() {
		try {
			// MoviesPreviousCardListener leaves index at the bound while the more-movies panel
			// shows; resetting it here makes the next forward step land on 1.
			if (index >= (7 - cardOffset)) {
				index = 0;
			}

			index = index + 1;
			// cardOffset is refreshed only after the first bound check, so a change in jinniFinished only
			// affects the second check.
			cardOffset = jinniFinished ? 1 : 0;

			// The Jinni card covers the movie panels (the more-movies panel is hidden), and
			// updateCard is skipped, so the hidden movie data stays as it was.
			if (index == 1 && (!jinniFinished)) {
				showMoviesPanel();
				jinniCard.setVisibility(View.VISIBLE);
			} else {
				jinniCard.setVisibility(View.GONE);
				if (index >= (7 - cardOffset)) {
					index = 0;
					showMoreMovies();
				} else {
					showMoviesPanel();
				}
				// Runs for the more-movies panel too, so the hidden movie panels are rebound with
				// index 0.
				updateCard();
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}

	final void showMoviesPanel() {
		errorPanel.setVisibility(View.GONE);
		leftPanel.setVisibility(View.VISIBLE);
		rightPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * The error panel and its button double as the more-movies panel; the button's
	 * MoreMoviesClickListener opens FActivityMovies.
	 */
	final void showMoreMovies() {
		errorPanel.setVisibility(View.VISIBLE);
		moreText.setVisibility(View.VISIBLE);
		errorButton.setText("View More Movies");
		leftPanel.setVisibility(View.GONE);
		rightPanel.setVisibility(View.GONE);
	}

	/**
	 * Unfinished example: cardOffset is 0, so index 2 shows "1 of 5" and index 6 shows "5 of 5".
	 * Finished example: index 5 gives 0, which is shown as "5 of 5".
	 */
	final void updateCard() {
		if (jinniFinished) {
			// The added term is 0 inside this branch, so num is index % 5, with 0 shown as 5.
			int num = (index % 5) + (jinniFinished ? 0 : 1);
			if (num == 0) {
				num = 5;
			}
			pageNumber.setText(num + " of 5");
		} else {
			pageNumber.setText((index - cardOffset - 1) + " of 5");
		}

		cinemaText.setText(cinema.getCinemaName());
		baseHolder.setBackgroundResource(backgrounds[index
				% backgrounds.length]);

		// Pages follow the HashMap's key order and wrap by key count: with 3 movies, index 4 shows
		// the key at position 1 (4 % 3). An empty map throws here, and showNextCard's catch ends
		// the bind.
		ArrayList<String> keySet = new ArrayList<String>(
				movieShowTimes.keySet());
		String movieKey = keySet.get(index % keySet.size());
		OrderInfo order = (OrderInfo) (movieInfos.get(movieKey));
		order.getStartPoint();
		order.getRouteName();
		titleText.setText(order.getStartPoint());
		imageLoader.id(poster).image(order.getNotes());
		// Each time gets a trailing separator, so 13:00 and 15:30 become "13:00| 15:30| ".
		String times = "";
		for (String time : (ArrayList<String>) (movieShowTimes
				.get(movieKey))) {
			times = times + time + "| ";
		}
		showTimesText.setText(times);
		// The service fee string is parsed as the star rating; a non-numeric value throws before
		// the match views below are updated.
		ratingBar.setRating(Float.parseFloat(order.getServiceFee()));
		if(matches != null) {
		// Every entry checked hides the match views first, so they end hidden when no email equals
		// movieKey; the first equal entry shows them and stops the loop.
		for (int i = 0; i < matches.size(); i++) {
			matchValue.setVisibility(View.GONE);
			thermometer.setVisibility(View.GONE);
			if (((Contact) matches.get(i)).getEmail().equals(
					movieKey)) {
				((Contact) matches.get(i)).getName();
				((Contact) matches.get(i)).getPhone();
				if (((Contact) matches.get(i)).getName().equals(
						"high")) {
					thermometer.setImageResource(R.drawable.therm_high);
				} else if (((Contact) matches.get(i)).getName()
						.equals("low")) {
					thermometer.setImageResource(R.drawable.therm_low);
				} else {
					thermometer.setImageResource(R.drawable.therm_med);
				}
				// The score is multiplied by 10 and truncated: 5 gives 50 and reads High, while
				// 4.5 gives 45 and reads Low.
				int val = (int) (Float.parseFloat(((Contact) matches
						.get(i)).getPhone()) * 10);
				matchValue.setText((val >= 50 ? "High" : "Low") + "\n"
						+ "Match");
				matchValue.setVisibility(View.VISIBLE);
				thermometer.setVisibility(View.VISIBLE);
				break;
			}
		}
		}
	}

	/** Shows the loading indicator. */
	protected final void showLoading() {
		loadingPanel.setVisibility(View.VISIBLE);
	}

	/** Hides the loading indicator. */
	protected final void hideLoading() {
		loadingPanel.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The animations must exist before onCreateView, which attaches the slide listeners to
		// them.
		movieRepository = new ActivityHelper(getActivity());
		imageLoader = new AQuery(getActivity());
		fadeIn = AnimationUtils.loadAnimation(getActivity(),
				android.R.anim.fade_in);
		slideRightOut = AnimationUtils.loadAnimation(getActivity(),
				R.anim.slide_right_out);
		slideLeftOut = AnimationUtils.loadAnimation(getActivity(),
				R.anim.slide_left_out);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedState) {
		View view = inflater.inflate(R.layout.front_movie, container, false);
		titleText = (TextView) view.findViewById(R.id.tvMovieTitle);
		this.cinemaText = (TextView) view.findViewById(R.id.tvCinema);
		this.showTimesText = (TextView) view.findViewById(R.id.tvShowTimes);
		((ActivityHome) getActivity()).setTargetCallback(refreshListener);
		jinniFinished = AppHelper.isJinniFinished(getActivity());

		errorText = (TextView) view.findViewById(R.id.tvError);
		ratingBar = (RatingBar) view.findViewById(R.id.rtBar);
		errorPanel = (LinearLayout) view.findViewById(R.id.llError);
		leftPanel = (LinearLayout) view.findViewById(R.id.llleft);
		moreText = (TextView) view.findViewById(R.id.tvMore);

		rightPanel = (RelativeLayout) view.findViewById(R.id.llRight);
		errorButton = (Button) view.findViewById(R.id.btnError);

		jinniCard = (ImageView) view.findViewById(R.id.jinniCard);
		poster = (ImageView) view.findViewById(R.id.imgPoster);
		baseHolder = (LinearLayout) view.findViewById(R.id.baseHolder);
		holder = (LinearLayout) view.findViewById(R.id.llHolder);
		moreInfoButton = (Button) view.findViewById(R.id.btnMoreInfo);

		loadingPanel = (RelativeLayout) view.findViewById(R.id.load);

		thermometer = (ImageView) view.findViewById(R.id.imgTherm);

		matchValue = (TextView) view.findViewById(R.id.tvValue);

		pageNumber = (TextView) view.findViewById(R.id.tvPageNo);

		moreInfoButton.setOnClickListener(new MovieDetailsClickListener(this));

		jinniCard.setOnClickListener(new JinniCardClickListener(this));

		errorButton.setOnClickListener(new MoreMoviesClickListener(this));

		// After a load with show times, MoviesLoadTask swaps in MoviesCardTouchListener; both
		// listeners feed gestureDetector and consume the touch.
		holder.setOnTouchListener(new MoviesTouchListener(this));

		slideRightOut.setAnimationListener(slideRightListener);
		slideLeftOut.setAnimationListener(slideLeftListener);

		// Returning false lets the Jinni card's own click handling still run after the detector
		// sees the touch.
		jinniCard.setOnTouchListener(new MoviesPassTouchListener(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		jinniFinished = AppHelper.isJinniFinished(getActivity());

		// The first resume loads data. Later resumes step back one and call showNextCard, which
		// redraws the same card with the current quiz state. The more-movies panel (index 0) steps
		// back from the upper bound, as a backward swipe does.
		if (movieInfos.size() == 0) {
			// The check uses movieInfos, which stays empty when no details came back, so such a
			// card loads again on each resume.
			new MoviesLoadTask(this, (byte) 0).execute(new Context[0]);
		} else {
			if (index == 0) {
				index = 7 - cardOffset;
			}
			--index;
			showNextCard();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// No card state is saved, so a recreated fragment starts with empty maps and loads again.
		super.onSaveInstanceState(savedInstanceState);
	}
}
