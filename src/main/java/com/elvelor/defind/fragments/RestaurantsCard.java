/*
 * Shows a swipeable stack of nearby food places, one BusinessDetails from amenities per page, with
 * a "More Good Food Nearby" panel between the last page and the first. showNextCard and
 * showPreviousCard move index over 0 to count - 1, switch between the details and nearby panels,
 * and rebind the background and business. reset marks that the nearby panel is showing, so the
 * next step restarts at an end. onCreate loads the animations and restores amenities from the
 * saved bundle. onCreateView looks up the views, wires the listeners, which receive this fragment
 * and use its fields, and starts a RestaurantsLoadTask.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elvelor.api.FoodSearchApi;
import com.elvelor.defind.ActivityHome;
import com.elvelor.defind.R;
import com.elvelor.defind.VoidAction;
import com.elvelor.entity.BusinessDetails;

import java.util.ArrayList;

public class RestaurantsCard extends Fragment {

	TextView addressText, titleText, descText, distanceText;

	FoodSearchApi dataHelper;

	/**
	 * Restored in onCreate and saved in onSaveInstanceState under "amenities"; bindBusiness
	 * indexes it modulo its size, so an empty list makes a bind throw.
	 */
	ArrayList amenities;
	BusinessDetails business;
	AQuery imageLoader;
	LinearLayout leftPanel, rightPanel, baseHolder, holder, errorPanel;
	ImageView poster;
	RelativeLayout loadingPanel;
	TextView moreText, errorText;
	Button moreInfoButton, errorButton, locationButton, micButton;
	RatingBar ratingBar;
	int[] backgrounds = { R.drawable.fake_stack1, R.drawable.fake_stack2,
			R.drawable.fake_stack3, R.drawable.fake_stack4 };
	int index = 0;
	TextView pageNumber;
	int count = 0;
	/**
	 * Set by showNearbyPanel and cleared when a details page shows; while it is set, the next step
	 * starts over at the first page going forward or the last page going back.
	 */
	boolean reset = false;
	/**
	 * ActivityHome receives this as the location callback in onCreateView.
	 */
	public VoidAction refreshListener = new RestaurantsRefresher(this);
	SeekBar priceSeekbar;
	// ANIMATIONS ///////////////////////////////////////////////////
	Animation fadeIn;
	Animation.AnimationListener slideLeftListener = new FirstCardAnimationListener(
			this);
	Animation.AnimationListener slideRightListener = new SecondCardAnimationListener(
			this);

	Animation slideRightOut;
	Animation slideLeftOut;

	// GESTURE DETECTOR ///////////////////////////////////////////////
	final GestureDetector gestureDetector = new GestureDetector(
			new CardFlingListener(this));

	final void showNextCard() {
		try {
			// Example with count 3: from index 2 the step reaches 3, shows the nearby panel and
			// stores 0. The next step gives 1, then reset brings it back to 0, shown as "1 of 3".
			// With count 0 every step shows the nearby panel.
			index++;
			if (reset) {
				index = 0;
			}
			if (index >= count) {
				index = 0;
				showNearbyPanel();
			} else {
				reset = false;
				pageNumber.setText((index + 1) + " of " + count);
				showDetailsPanel();
			}
			updateBackground();
			// Also runs for the nearby panel, filling the hidden details; any exception ends the
			// step, leaving the views as changed so far.
			bindBusiness();
		} catch (Exception e) {
		}
	}

	final void showPreviousCard() {
		try {
			// Example with count 3: from index 0 the step reaches -1, shows the nearby panel and
			// stores 2. The next step gives 1, then reset restores 2, shown as "3 of 3".
			index--;
			if (reset) {
				index = count - 1;
			}
			if (index < 0) {
				index = count - 1;
				showNearbyPanel();
			} else {
				reset = false;
				pageNumber.setText((index + 1) + " of " + count);
				showDetailsPanel();
			}
			updateBackground();
			bindBusiness();
		} catch (Exception e) {
		}
	}

	final void showDetailsPanel() {
		errorPanel.setVisibility(View.GONE);
		leftPanel.setVisibility(View.VISIBLE);
		rightPanel.setVisibility(View.VISIBLE);
	}

	final void showNearbyPanel() {
		reset = true;

		errorPanel.setVisibility(View.VISIBLE);
		moreText.setVisibility(View.VISIBLE);
		errorButton.setText("More Good Food Nearby");
		leftPanel.setVisibility(View.GONE);
		rightPanel.setVisibility(View.GONE);
	}

	final void bindBusiness() {
		// The entry is picked by index modulo the list size, so an index past the list's end wraps
		// around to its start.
		business = (BusinessDetails) (amenities.get(index % amenities.size()));

		titleText.setText(business.getSubtitle());
		descText.setText("Must Try - " + business.getRegion());
		distanceText.setText(business.getDistance() + " km");
		addressText.setText(business.getLocation().getAddress());
		ratingBar.setRating(business.getRating());
		// The postal code field serves as the image URL; AQuery caches the image in memory and on
		// file and shows food_icon_fallback when it fails to load.
		imageLoader.id(poster).image(business.getPostalCode(), true, true, 0,
				R.drawable.food_icon_fallback);
	}

	final void updateBackground() {
		// With four backgrounds, index 5 uses the second one.
		baseHolder.setBackgroundResource(backgrounds[index
				% backgrounds.length]);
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
		dataHelper = new FoodSearchApi();
		imageLoader = new AQuery(getActivity());
		fadeIn = AnimationUtils.loadAnimation(getActivity(),
				android.R.anim.fade_in);
		slideRightOut = AnimationUtils.loadAnimation(getActivity(),
				R.anim.slide_right_out);
		slideLeftOut = AnimationUtils.loadAnimation(getActivity(),
				R.anim.slide_left_out);

		// Starts empty and is replaced by the saved list only when the fragment is recreated.
		amenities = new ArrayList<BusinessDetails>();

		if (savedInstanceState != null) {
			amenities = savedInstanceState
					.getParcelableArrayList("amenities");
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedState) {
		int display = getActivity().getWindowManager().getDefaultDisplay()
				.getHeight();
		String space = display + " ";

		View view = inflater.inflate(R.layout.front_restaurant, container,
				false);

		((ActivityHome) getActivity()).setLocationCallback(refreshListener);

		errorButton = (Button) view.findViewById(R.id.btnError);
		ratingBar = (RatingBar) view.findViewById(R.id.rtBar);
		errorPanel = (LinearLayout) view.findViewById(R.id.llError);
		errorText = (TextView) view.findViewById(R.id.tvError);
		leftPanel = (LinearLayout) view.findViewById(R.id.llleft);
		moreText = (TextView) view.findViewById(R.id.tvMore);
		rightPanel = (LinearLayout) view.findViewById(R.id.llRight);
		poster = (ImageView) view.findViewById(R.id.imgPoster);
		baseHolder = (LinearLayout) view.findViewById(R.id.baseHolder);
		holder = (LinearLayout) view.findViewById(R.id.llHolder);
		moreInfoButton = (Button) view.findViewById(R.id.btnMoreInfo);
		loadingPanel = (RelativeLayout) view.findViewById(R.id.load);
		titleText = (TextView) view.findViewById(R.id.tvTitle);
		descText = (TextView) view.findViewById(R.id.tvDesc);
		distanceText = (TextView) view.findViewById(R.id.tvDistance);
		priceSeekbar = (SeekBar) view.findViewById(R.id.priceSeekbar);
		addressText = (TextView) view.findViewById(R.id.tvAddress);
		micButton = (Button) view.findViewById(R.id.btnMic);
		pageNumber = (TextView) view.findViewById(R.id.tvPageNo);
		// The mic button shows only when the nova string resource reads true, ignoring case; any
		// other text hides it.
		if (Boolean.parseBoolean(getString(R.string.nova))) {
			micButton.setVisibility(View.VISIBLE);
		} else {
			micButton.setVisibility(View.GONE);
		}

		locationButton = (Button) view.findViewById(R.id.btnLocationMap);

		// The error button also serves the nearby panel, so this listener handles both states.
		errorButton.setOnClickListener(new FoodAroundMeClickListener(this));

		moreInfoButton.setOnClickListener(new BestAroundClickListener(this));

		locationButton.setOnClickListener(new BusinessMapClickListener(this));

		holder.setOnTouchListener(new CardTouchListener(this));

		slideRightOut.setAnimationListener(slideRightListener);
		slideLeftOut.setAnimationListener(slideLeftListener);

		// A load starts on every view creation, even when amenities was just restored.
		new RestaurantsLoadTask(this).execute(new Context[0]);

		priceSeekbar.setThumbOffset(0);
		priceSeekbar
				.setOnSeekBarChangeListener(new PriceSeekBarListener(this));
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Only amenities is saved; index, count and reset start from their initial values after
		// recreation.
		savedInstanceState.putParcelableArrayList("amenities", amenities);
		super.onSaveInstanceState(savedInstanceState);

	}
}
