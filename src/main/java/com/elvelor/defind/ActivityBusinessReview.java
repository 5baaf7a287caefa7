package com.elvelor.defind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvelor.api.DeviceTracker;

import java.util.ArrayList;

/**
 * ActivityBusinessReview extends Activity and lists the user reviews of a
 * business.
 */
public class ActivityBusinessReview extends Activity {

	int reviewCount = 0;
	ListView reviewList;
	RelativeLayout loadingLayout;
	boolean isLoading = false;
	String businessId = "";
	LayoutInflater inflater;
	ReviewAdapter reviewAdapter;
	ArrayList reviews;
	TextView noReviewText, loadingText;
	/**
	 * Review pages are numbered from 1.
	 */
	int pageNumber = 1;
	ArrayList reviewerItems;

	void hideLoading() {
		// INVISIBLE keeps the overlay's layout space, unlike GONE.
		loadingLayout.setVisibility(View.INVISIBLE);
	}

	void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Called when the activity is first created.
	 * 
	 * @param savedInstanceState
	 *            If the activity is being re-initialized after previously
	 *            being shut down then this Bundle contains the data it most
	 *            recently supplied in onSaveInstanceState(Bundle). Note:
	 *            Otherwise it is null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Allowed after super.onCreate, since it still comes before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_review);
		reviews = new ArrayList();
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Intent viewIntent = getIntent();
		businessId = viewIntent.getStringExtra("businessID");
		reviewList = (ListView) findViewById(R.id.lvReviews);
		loadingText = (TextView) findViewById(R.id.tvLoading);
		loadingLayout = (RelativeLayout) findViewById(R.id.load);
		noReviewText = (TextView) findViewById(R.id.tvNoReview);

		// The adapter is set just below. The task's result is delivered on the main thread, which
		// cannot happen until onCreate returns.
		new MoreReviewsTask(this, (byte) 0).execute();

		try {
			reviewAdapter = new ReviewAdapter(this, (byte) 0);
			reviewList.setAdapter(reviewAdapter);
		} catch (Exception ex) {
			Log.e("Exception ", ex.getMessage());
		}
	}

	@Override
	protected void onStart() {
		com.flurry.android.e.a();
		super.onStart();
		// Code 4 is used for this screen. A missing businessID extra shows as "null".
		DeviceTracker.report(this, 4, "Biz Review : " + businessId);
	}
}
