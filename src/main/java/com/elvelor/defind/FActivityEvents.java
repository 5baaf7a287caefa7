/*
 * Shows event categories in a tabbed pager with a horizontal gallery of dates and a date panel
 * above it. onCreate sets the layout before super.onCreate, binds the pager and indicator, fills
 * the gallery with dates, shows the first date's day number with the label "Today", and attaches
 * click and page-change listeners. Other components register IndexSelectListener callbacks through
 * the setters, which store one listener per role in fields. setGalleryMargin shifts the gallery
 * left by a pixel amount derived from the display width and the density scale.
 */
package com.elvelor.defind;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torleria.support.TabPageIndicator;

import com.elvelor.util.AppHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FActivityEvents extends com.elvelor.defind.BaseFragmentActivity {
	EventsPagerAdapter pagerAdapter;
	ViewPager viewPager;
	TabPageIndicator tabIndicator;
	Gallery dateGallery;
	DateAdapter galleryAdapter;
	RelativeLayout holderLayout;
	RelativeLayout selectionView;
	TextView dateText;
	TextView dayText;
	SimpleDateFormat dateFormat;
	/**
	 * Holds 1.5 until onCreate replaces it with the device density, which happens before
	 * setGalleryMargin reads it.
	 */
	float scale = 1.5f;
	RelativeLayout selectionLayout;

	IndexSelectListener pageListener;
	IndexSelectListener dayListener;
	IndexSelectListener selectionListener;
	IndexSelectListener scrollListener;
	IndexSelectListener tabListener;
	IndexSelectListener filterListener;
	public int selectedPosition;
	/**
	 * The titles keep "&amp;", matching the category strings the push receiver sends.
	 */
	String[] categories = new String[] { "Events Calendar",
			"Art &amp; Performing Arts", "Fairs &amp; Festivals",
			"Kids &amp; Family", "Leisure &amp; Sport",
			"Music &amp; Nightlife", "Night Out" };
	public String tag = "TAG";
	View selectedView;

	/**
	 * Puts a line break after the first and the second character
	 */
	static String insertLineBreaks(String text) {
		String withFirstBreak = new StringBuffer(text).insert(1, "\n").toString();
		return new StringBuffer(withFirstBreak).insert(3, "\n").toString();
	}

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.amenities_host);
		((TextView) this.findViewById(R.id.tvTitle)).setText("Events");
		super.onCreate(savedInstanceState);
		pagerAdapter = new EventsPagerAdapter(this,
				this.getSupportFragmentManager());
		viewPager = (ViewPager) this.findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		dateGallery = (Gallery) this.findViewById(R.id.listview);
		tabIndicator = (TabPageIndicator) this.findViewById(R.id.indicator);
		tabIndicator.setViewPager(viewPager);

		dateText = (TextView) findViewById(R.id.tvDate);
		dayText = (TextView) findViewById(R.id.tvDay);
		holderLayout = (RelativeLayout) findViewById(R.id.holder);
		selectionView = (RelativeLayout) findViewById(R.id.selection);
		holderLayout.setVisibility(View.VISIBLE);
		scale = AppHelper.getDensity(this);
		dateGallery.setVisibility(View.VISIBLE);
		galleryAdapter = new DateAdapter(this, (byte) 0);
		dateGallery.setSpacing(2);
		dateGallery.setAdapter(galleryAdapter);
		setGalleryMargin(dateGallery, 0);
		// The first adapter item is a Date whose day of month is shown, e.g. 7 for the seventh,
		// while the label is fixed to "Today".
		Date date = (Date) galleryAdapter.getItem(0);
		SimpleDateFormat dayFormat = new SimpleDateFormat("d");
		dateText.setText(dayFormat.format(date));
		dayText.setText("Today");
		selectionLayout = (RelativeLayout) findViewById(R.id.selection);
		// Four-digit year, then month and day, each two digits, joined by hyphens.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		selectionLayout.setOnClickListener(new EventsClickListener(this));

		tabIndicator.setOnPageChangeListener(new EventsPageChangeListener(this));

		// The holder, made visible above, ends onCreate hidden.
		holderLayout.setVisibility(View.GONE);

		dateGallery.setOnItemClickListener(new DateItemClickListener(this));

		// The initial gallery selection is position 1.
		dateGallery.setSelection(1);
	}// onCreate

	/**
	 * Set the margins of the gallery for merging on the first and the last
	 * images
	 * 
	 * @param gallery
	 * @param getllaryValue
	 */
	final void setGalleryMargin(Gallery gallery, int getllaryValue) {

		// Worked example: width 480 and scale 1.5 give 80 × 1.5 = 120, total = 480 − 120 − 4 =
		// 356, diff = 120 − 0 = 120, total = 236, so the left margin becomes −236. In short the
		// margin is −(width − 2 × (int)(80 × scale) − 4 + getllaryValue).
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();

		int total = width - (int) (80f * scale) - 4;// for margin
		int diff = ((int) (80f * scale)) - getllaryValue;
		total = total - diff;// total number of pixels left on left margin and
								// the right

		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) gallery
				.getLayoutParams();

		// The cast throws ClassCastException if the gallery's layout params do not support
		// margins; only the left margin changes, and the change is written into the existing
		// params object.
		mlp.setMargins(-total, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);

	}

	/**
	 * When a page is selected only the days are to be changed
	 * 
	 * @param listener
	 */
	public final void setPageListener(IndexSelectListener listener) {
		// Each setter replaces the previous listener for its role; passing null clears it.
		pageListener = listener;
	}

	public final void setDayListener(IndexSelectListener listener) {
		dayListener = listener;
	}

	public final void setFilterListener(IndexSelectListener listener) {
		filterListener = listener;
	}

	public final void setSelectionListener(IndexSelectListener listener) {
		selectionListener = listener;
	}

	public final void setScrollListener(IndexSelectListener listener) {
		scrollListener = listener;
	}

	public final void setTabListener(IndexSelectListener listener) {
		tabListener = listener;
	}

}
