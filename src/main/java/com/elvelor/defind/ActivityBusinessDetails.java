/*
 * Shows one business, with its name, address, map pin, web link and action buttons, using values
 * passed in the launching Intent. onCreate copies those extras into a BusinessDetails object,
 * reusing several of its setters for other data, and then starts a DetailsLoadTask; processDetails
 * and showBusinessOnMap work on that same object afterwards. A boolean intent flag switches the
 * screen to a second style: larger orange bookmark and share buttons, visible call, taxi and
 * reserve buttons, and the page URL as the bookmark key instead of the ID extra. onStart and
 * onStop wrap the screen in a Flurry session.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.elvelor.api.ActivityHelper;
import com.elvelor.api.DeviceTracker;
import com.elvelor.api.FoodSearchApi;
import com.elvelor.entity.Address2;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;
import com.elvelor.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ActivityBusinessDetails extends BaseMapActivity. Provides details about the business.
 * 
 */
public class ActivityBusinessDetails extends BaseMapActivity {
	/**
	 * Static, so one list is shared by every instance of this screen and outlives it; nothing in
	 * this class writes to it.
	 */
	public static ArrayList reviews;
	String businessUrl, shareText, fromActivity;
	LinearLayout moreInfoBase, servicesLayout, productsLayout, moreInfoLayout, occasionsLayout, contentLayout,
			amenitiesLayout2, marketLayout, dishesLayout, placeTypeLayout, drinksLayout, suitableForLayout,
			surroundingsLayout, hotDealsLayout, reviewsLayout, specialtiesLayout;
	RelativeLayout pieHolder, mallLayout, loadingLayout;
	TextView moreInfoText, categoryLabel, openingText, neighbourhoodText, categoryText, cuisineText, nameText,
			addressText, websiteText, hotDealsTitleText, remarksText, hotDealsDateText, nearestMrtText, openingLabel,
			neighbourLabel, nearestMrtLabel, cuisineLabel, websiteLabel, pricePaxText, pricePaxLabel, recommendText,
			reviewCountText, voteText;
	ArrayList reviewItems, photoItems, hotDealItems, tagItems, offerItems, menuItems, eventItems, specialtyItems,
			serviceItems, occasionItems, productItems, marketItems, amenityItems, dishItems, drinkItems,
			placeTypeItems, surroundingItems, suitableForItems;
	/**
	 * Starts false; processDetails sets it from the stored reservation URL, and onCreate copies
	 * its current value into the reserve button's enabled state.
	 */
	boolean reserveEnabled = false;
	ImageView pieChart, logoView, divider1, divider2, divider3;
	ImageButton locateInsideButton, checkInButton, callButton, taxiButton, reserveButton;
	TextView hotDealsDescText, specialtiesText, servicesText, occasionsText, productsText, marketText, amenitiesText,
			dishesText, drinksText, placeTypeText, surroundingsText, suitableForText;
	String businessId, businessName;
	FoodSearchApi foodSearchApi;
	RatingBar ratingBar;
	/**
	 * Created at the start of onCreate and then used to hold the intent data; several setters
	 * store values other than the ones their names suggest, as listed where onCreate fills it.
	 */
	BusinessDetails businessDetails;
	ActivityHelper helper;
	ToggleButton bookmarkToggle;
	DetailsLoadTask loadTask;
	MapView mapView;
	ScrollView scrollView2;

	Boolean isFavourite = false;

	/**
	 * Converts a yyyy-MM-dd date to dd MMM yyyy; returns the value unchanged
	 * if it cannot be parsed.
	 */
	static String changeDateFormat(String value) {
		String result = value;
		// The parser is lenient by default, so an out-of-range month or day rolls over into a
		// valid date instead of failing, and any text after the date part is ignored.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		try {
			date = sdf.parse(value);
			SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
			// Month text follows the default locale, so the abbreviation changes with the device
			// language.
			result = sdf2.format(date);
		} catch (Exception e) {
			Log.e("Error in changedateformat", e.getMessage());
		}
		return result;
	}

	// Adds a pin at the business location and centres the map on it.
	void showBusinessOnMap() {
		// Each call adds one more pin overlay, so calling it twice draws two pins.
		List overlays = mapView.getOverlays();
		Drawable pin = getResources().getDrawable(R.drawable.redpin);
		BusinessOverlay pinOverlay = new BusinessOverlay(this, pin, this);
		// GeoPoint takes microdegrees: a latitude of 1.3 becomes 1300000, and the int cast
		// truncates toward zero, dropping digits past the sixth decimal.
		GeoPoint point = new GeoPoint((int) (businessDetails.getLatitude() * 1E6),
				(int) (businessDetails.getLongitude() * 1E6));
		pinOverlay.addItem(new OverlayItem(point, "", ""));
		overlays.add(pinOverlay);
		mapView.getController().setCenter(point);
		// Moves the view 50 pixels vertically after centring, so the pin ends up off the exact
		// centre of the map.
		mapView.getController().scrollBy(0, -50);
	}

	/**
	 * Runs on the loading thread once the details are fetched. An eatery from FoodSearch is known
	 * by its page URL alone, so that URL becomes its id, the key its bookmark is stored, found and
	 * removed under. A reservation URL enables the reserve button.
	 */
	void processDetails() {
		if (fromHungryGoWhere) {
			businessDetails.setName(businessDetails.getStreet());
		}
		// onCreate always stores a non-null value here, the empty string when no reservation URL
		// was passed, so the empty string is the case that gives false.
		reserveEnabled = businessDetails.getCode() != null && businessDetails.getCode().length() > 0;
	}

	String pendingText = "";
	String lastBusinessId = "";

	/**
	 * Built once per instance during field initialisation and holds a reference to this activity.
	 */
	private Runnable updateTask = new DetailsRefreshRunnable(this);

	boolean fromHungryGoWhere = false;

	/**
	 * Called when the activity is first created.
	 * 
	 * @param savedInstanceState
	 *            If the activity is being re-initialized after previously
	 *            being shut down then this Bundle contains the data it most
	 *            recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it is null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate, because window features cannot be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		businessDetails = new BusinessDetails();
		this.layoutId = R.layout.business_details;
		super.onCreate(savedInstanceState);
		setTitle("I Love Deals");

		divider1 = (ImageView) findViewById(R.id.hr1);
		divider2 = (ImageView) findViewById(R.id.hr2);
		divider3 = (ImageView) findViewById(R.id.hr3);

		scrollView2 = (ScrollView) findViewById(R.id.svContent);
		moreInfoBase = (LinearLayout) findViewById(R.id.llMoreInfoBase);
		helper = new ActivityHelper(ActivityBusinessDetails.this);

		mallLayout = (RelativeLayout) findViewById(R.id.sgMall);
		foodSearchApi = new FoodSearchApi();
		websiteLabel = (TextView) findViewById(R.id.tvWebsiteText);
		locateInsideButton = (ImageButton) findViewById(R.id.btnLocateInside);
		loadingLayout = (RelativeLayout) findViewById(R.id.load);
		openingLabel = (TextView) findViewById(R.id.tvOpeningText);
		neighbourLabel = (TextView) findViewById(R.id.tvNeighbourText);
		nameText = (TextView) findViewById(R.id.tv_name);
		addressText = (TextView) findViewById(R.id.tv_address1);
		ratingBar = (RatingBar) findViewById(R.id.entry_rating1);
		websiteText = (TextView) findViewById(R.id.tvWebsite);
		categoryText = (TextView) findViewById(R.id.tvCategory);
		openingText = (TextView) findViewById(R.id.tvOpening);
		logoView = (ImageView) findViewById(R.id.imgLogo);
		neighbourhoodText = (TextView) findViewById(R.id.tvNeighbourhood);
		hotDealsDescText = (TextView) findViewById(R.id.tvHotDealsDesc);
		moreInfoLayout = (LinearLayout) findViewById(R.id.llMoreInfo);
		pieHolder = (RelativeLayout) findViewById(R.id.pieHolder);
		moreInfoText = (TextView) findViewById(R.id.tvMoreInfo);
		categoryLabel = (TextView) findViewById(R.id.tvCategoryText);
		cuisineText = (TextView) findViewById(R.id.tvCuisine);
		cuisineLabel = (TextView) findViewById(R.id.tvCuisineText);
		hotDealsTitleText = (TextView) findViewById(R.id.tvHotDealsTitile);
		remarksText = (TextView) findViewById(R.id.tvRemarks);
		hotDealsDateText = (TextView) findViewById(R.id.tvHotDealsDate);
		nearestMrtText = (TextView) findViewById(R.id.tvNearestMRT);
		nearestMrtLabel = (TextView) findViewById(R.id.tvNearestMRTText);
		hotDealsLayout = (LinearLayout) findViewById(R.id.llHotDeals);
		contentLayout = (LinearLayout) findViewById(R.id.llContent);
		mapView = (MapView) findViewById(R.id.mapView);
		pricePaxText = (TextView) findViewById(R.id.tvPricePax);
		pricePaxLabel = (TextView) findViewById(R.id.tvPricePaxText);
		pieChart = (ImageView) findViewById(R.id.pie_chart);
		recommendText = (TextView) findViewById(R.id.tvRecommend);
		reviewCountText = (TextView) findViewById(R.id.tvReviewCount);
		voteText = (TextView) findViewById(R.id.tvVote);
		callButton = (ImageButton) findViewById(R.id.btnCall);
		reviewsLayout = (LinearLayout) findViewById(R.id.llReviews);

		reserveButton = (ImageButton) findViewById(R.id.btnReserve);
		taxiButton = (ImageButton) findViewById(R.id.btnTaxi);
		specialtiesText = (TextView) findViewById(R.id.tvSpecialties);
		servicesText = (TextView) findViewById(R.id.tvServices);
		occasionsText = (TextView) findViewById(R.id.tvOccations);
		productsText = (TextView) findViewById(R.id.tvProducts);
		marketText = (TextView) findViewById(R.id.tvMarket);
		amenitiesText = (TextView) findViewById(R.id.tvAmenities);
		dishesText = (TextView) findViewById(R.id.tvDishes);
		drinksText = (TextView) findViewById(R.id.tvDrinks);
		placeTypeText = (TextView) findViewById(R.id.tvPlaceType);
		surroundingsText = (TextView) findViewById(R.id.tvSurroundings);
		suitableForText = (TextView) findViewById(R.id.tvSuitableFor);
		checkInButton = (ImageButton) findViewById(R.id.btnCheckIn);
		specialtiesLayout = (LinearLayout) findViewById(R.id.llSpecialities);
		servicesLayout = (LinearLayout) findViewById(R.id.llServices);
		occasionsLayout = (LinearLayout) findViewById(R.id.llOccations);
		productsLayout = (LinearLayout) findViewById(R.id.llProducts);
		marketLayout = (LinearLayout) findViewById(R.id.llMarket);
		amenitiesLayout2 = (LinearLayout) findViewById(R.id.llAmenities);
		dishesLayout = (LinearLayout) findViewById(R.id.llDishes);
		drinksLayout = (LinearLayout) findViewById(R.id.llDrinks);
		placeTypeLayout = (LinearLayout) findViewById(R.id.llPlaceType);
		surroundingsLayout = (LinearLayout) findViewById(R.id.llSurroundings);
		suitableForLayout = (LinearLayout) findViewById(R.id.llSuitableFor);
		Intent viewIntent = getIntent();
		// Get details passed

		fromHungryGoWhere = viewIntent.getBooleanExtra("isHungryGoWhere", false);

		businessName = viewIntent.getStringExtra("name");
		businessId = viewIntent.getStringExtra("ID");
		String logoUrl = viewIntent.getStringExtra("logoURL");
		String websiteUrl = viewIntent.getStringExtra("website");
		businessUrl = viewIntent.getStringExtra("url");
		// A missing rating or missing coordinates default to 0, so an intent without coordinates
		// places the pin at latitude 0, longitude 0.
		Float rating = viewIntent.getFloatExtra("rating", 0.0F);
		double latitude = viewIntent.getDoubleExtra("latitude", 0.0);
		double longitude = viewIntent.getDoubleExtra("longitude", 0.0);
		String phoneNumber = viewIntent.getStringExtra("phoneNumber");
		String reserveUrl = viewIntent.getStringExtra("diningReservationUrl");

		// address items
		String blockNo = viewIntent.getStringExtra("blockNo");
		String streetName = viewIntent.getStringExtra("streetName");
		String buildingName = viewIntent.getStringExtra("buildingName");
		String unitNumber = viewIntent.getStringExtra("unitNumber");
		String neighbourhood = viewIntent.getStringExtra("Neighbourhood");
		String postalCode = viewIntent.getStringExtra("postalCode");

		// hot deals items
		String startDate = viewIntent.getStringExtra("startDate");
		String endDate = viewIntent.getStringExtra("endDate");
		String remark = viewIntent.getStringExtra("remark");

		fromActivity = viewIntent.getStringExtra("FROMACTIVITY");
		Address2 address = new Address2();
		// Each extra goes to the setter used here rather than the one its name suggests: blockNo
		// to setCity, streetName to setPostalCode, and so on; a null extra leaves that field at
		// its Address2 default.
		if (blockNo != null) {
			address.setCity(blockNo);
		}
		if (streetName != null) {
			address.setPostalCode(streetName);
		}
		if (buildingName != null) {
			address.setUnit(buildingName);
		}
		if (unitNumber != null) {
			address.setStreet(unitNumber);
		}
		if (neighbourhood != null) {
			address.setBuilding(neighbourhood);
		}
		if (postalCode != null) {
			address.setRoom(postalCode);
		}

		// Null extras become empty strings before they are stored, so later code sees empty text
		// rather than null for the logo, website, phone, reservation URL, dates and remark.
		String businessLogoUrl = "";
		if (logoUrl != null) {
			businessLogoUrl = logoUrl;
		}

		businessDetails.setLogoUrl(businessLogoUrl);
		String businessWebsite = "";
		if (websiteUrl != null) {
			businessWebsite = websiteUrl;
		}

		businessDetails.setWebsite(businessWebsite);
		// Field reuse on BusinessDetails: name holds the ID extra, subtitle the display name,
		// district the phone number, code the reservation URL, description and summary the start
		// and end dates, imageUrl the remark, and street the page URL.
		businessDetails.setName(businessId);
		businessDetails.setSubtitle(businessName);

		businessDetails.setRating(rating);
		String phone = "";
		if (phoneNumber != null) {
			phone = phoneNumber;
		}
		businessDetails.setDistrict(phone);
		String reservationUrl = "";
		if (reserveUrl != null) {
			reservationUrl = reserveUrl;
		}
		businessDetails.setCode(reservationUrl);
		String startDateText = "";
		if (startDate != null) {
			startDateText = startDate;
		}
		String endDateText = "";
		if (endDate != null) {
			endDateText = endDate;
		}
		businessDetails.setDescription(startDateText);
		businessDetails.setSummary(endDateText);
		String remarkText = "";
		if (remark != null) {
			remarkText = remark;
		}
		businessDetails.setImageUrl(remarkText);

		businessDetails.setLatitude(latitude);
		businessDetails.setLongitude(longitude);

		businessDetails.setLocation(address);
		// Stored as street so that processDetails can copy it into name when the intent flag is
		// set.
		businessDetails.setStreet(this.businessUrl);
		loadTask = new DetailsLoadTask(this, (byte) 0);
		// The task starts before the remaining views are filled, so it runs while the code below
		// is still filling views and reading reserveEnabled.
		loadTask.execute("");
		// A blank or all-space neighbourhood leaves the text and its label at their layout
		// visibility; only non-blank text makes both visible.
		if (neighbourhood != null && !neighbourhood.trim().equals("")) {
			neighbourhoodText.setText(neighbourhood);
			neighbourhoodText.setVisibility(View.VISIBLE);
			neighbourLabel.setVisibility(View.VISIBLE);
		}
		// Reads the same url extra as businessUrl; this local copy is used as the bookmark key and
		// is handed to the bookmark listener.
		String bizUrl = viewIntent.getStringExtra("url");
		if (websiteUrl != null && !websiteUrl.trim().equals("")) {
			websiteText.setText(websiteUrl);
			websiteText.setVisibility(View.VISIBLE);
			websiteLabel.setVisibility(View.VISIBLE);
		}
		// The website listener is attached even when no website was shown.
		websiteText.setOnClickListener(new WebsiteClickListener(this));
		nameText.setText(businessName);
		addressText.setText(businessDetails.getLocation().formatAddress());
		bookmarkToggle = (ToggleButton) findViewById(R.id.btnBookmark);
		DatabaseHelper dbHelper = new DatabaseHelper(ActivityBusinessDetails.this);
		String bookmarkId = "";
		// The default bookmark key is the ID extra stored in name; it stays empty when that extra
		// was missing.
		if (businessDetails.getName() != null) {
			bookmarkId = businessDetails.getName();
		}
		if (fromHungryGoWhere) {
			float scale = AppHelper.getDensity(this);
			bookmarkToggle.setBackgroundResource(R.drawable.orange_fav_xml);
			// Scales 52 density-independent units to pixels: density 1.5 gives 78, and density
			// 1.33 gives 69 after the int cast truncates.
			bookmarkToggle.getLayoutParams().height = (int) (52 * scale);

			callButton.setVisibility(View.VISIBLE);
			checkInButton.setBackgroundResource(R.drawable.orange_share_xml);
			checkInButton.getLayoutParams().height = (int) (52 * scale);

			taxiButton.setVisibility(View.VISIBLE);
			reserveButton.setVisibility(View.VISIBLE);
			taxiButton.setOnClickListener(new TaxiClickListener(this));
			reserveButton.setEnabled(reserveEnabled);

			// With the flag set, the page URL replaces the ID as the key checked against the
			// bookmark database.
			bookmarkId = bizUrl;
		}
		locateInsideButton.setOnClickListener(new LocateClickListener(this));
		// Bookmark state is read from the database once here; it is not read again when the screen
		// resumes.
		if (dbHelper.isBookmarked(bookmarkId)) {
			// Set before the listener is attached below, so restoring the state does not fire
			// BookmarkCheckListener.
			bookmarkToggle.setChecked(true);
		}
		bookmarkToggle.setOnCheckedChangeListener(new BookmarkCheckListener(this, bizUrl));

	}


	@Override
	protected void onResume() {
		((Util) this.getApplication()).setSearchQuery("");
		super.onResume();
	}

	@Override
	protected void onStart() {
		AppHelper.startFlurrySession(this);
		// The label combines ID and name: an ID of 42 and the name Cafe give "Business Details :
		// 42 + Cafe", and a null ID or name shows as the text null.
		DeviceTracker.report(this, 3, "Business Details : " + businessId + " + "
				+ businessName);
		com.flurry.android.e.a();
		AppHelper.logFlurryEvent("Business Details", null);
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Here the superclass stops first and then the session ends, the reverse of the order in
		// ActivityBookmark's onStop.
		super.onStop();
		AppHelper.endFlurrySession(this);
	}
}
