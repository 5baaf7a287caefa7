/*
 * Shows deal categories in a tabbed pager with a filter button and a refreshing ad banner. A
 * "CreditCard" intent extra selects credit-card mode, and only outside that mode is the stored
 * deal list reset before the pager is built. The ad manager is configured in onCreate, asked for
 * an ad on every resume and dropped in onDestroy. A guide overlay is shown when
 * AppHelper.isDealsEnabled returns true.
 */
package com.elvelor.defind;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.amobee.adsdk.AdManager;
import com.torleria.support.TabPageIndicator;

import com.elvelor.util.AppHelper;

public class FActivityDeals extends com.elvelor.defind.BaseFragmentActivity {
	int displayWidth = 540;

	DealsPagerAdapter pagerAdapter;
	ViewPager viewPager;
	TabPageIndicator tabIndicator;
	String[] categories = new String[] { "All",
			"Men's Apparel & Accessories", "Ladies Apparel & Accessories",
			"Beauty & Spa", "Electronic & Electrical Appliances",
			"Children & Infant Wear", "Home & Garden", "Restaurants" };
	Button filterButton;
	boolean creditCardMode = false;
	private AdManager adManager;

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.amenities_host);

		TextView titleView = (TextView) this.findViewById(R.id.tvTitle);
		titleView.setText("Deals");

		// A missing extra reads as false, so a plain launch resets the deal list.
		creditCardMode = getIntent().getBooleanExtra("CreditCard", false);
		if (!creditCardMode) {
			// The reset runs before the pager adapter is created.
			AppHelper.resetDealList(this);
		}
		super.onCreate(savedInstanceState);
		pagerAdapter = new DealsPagerAdapter(this,
				this.getSupportFragmentManager());
		viewPager = (ViewPager) this.findViewById(R.id.pager);

		viewPager.setAdapter(pagerAdapter);
		tabIndicator = (TabPageIndicator) this.findViewById(R.id.indicator);
		tabIndicator.setViewPager(viewPager);

		filterButton = (Button) findViewById(R.id.btnFilter);
		// The shared host layout has a filter button that is made visible only on this screen.
		filterButton.setVisibility(View.VISIBLE);
		filterButton
				.setOnClickListener(new DealsCreditCardsClickListener(this));

		adManager = AdManager.getInstance(this);
		adManager.setServerURL("http://afpapacprod.amobee.com/upsteed/wap/adrequest");
		adManager.parameters().setAdSpace("13149");
		adManager.parameters().setTargetingParameter("acc", "1025419");

		/* Show guide : Begin */
		final View guideView = findViewById(R.id.guide);
		// The guide is shown only when the check returns true; its click listener receives the
		// guide view.
		if (AppHelper.isDealsEnabled(this)) {
			guideView.setVisibility(View.VISIBLE);
			guideView.setOnClickListener(new DealsHideClickListener(this, guideView));
		}
		/* Show guide : End */
	}// onCreate

	@Override
	protected void onDestroy() {
		// onResume dereferences adManager, which onCreate sets; the lifecycle runs onCreate before
		// any onResume, and this reference is cleared only on destroy.
		adManager = null;
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The refresh interval is set again and a new ad requested each time the screen resumes,
		// not only on first start.
		adManager.setRefreshInterval(60);
		adManager.getAd();
	}

}
