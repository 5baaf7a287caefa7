package com.elvelor.defind;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.androidquery.AQuery;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.elvelor.api.ActivityHelper;
import com.elvelor.api.DeviceTracker;
import com.elvelor.api.FoodSearchApi;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;
import com.elvelor.tools.CustomiseListView;
import com.elvelor.util.AppHelper;
import com.elvelor.util.Util;
import com.torleria.support.PinItemizedOverlay;

import java.util.ArrayList;
import java.util.List;

public class ActivityFoodAroundMe extends BaseMapActivity
{

    BusinessListAdapter adapter;
    BusinessListTask searchTask;
    LayoutInflater inflater2;
    ActivityHelper helper;
    RelativeLayout loadLayout2;
    /**
     * Starts as LIST in onCreate; the back key from the details panel and onNewIntent both return
     * it to LIST.
     */
    ViewMode viewMode;
    ImageView dividerView, logoView, headerImage, smallMapView;
    RadioButton listRadio, mapRadio;
    ImageButton searchButton3, callButton, shareButton, reserveButton, taxiButton, clearSearchButton, searchButton2, locateButton;
    ToggleButton bookmarkButton;
    Button backButton, voiceButton;
    LinearLayout reviewsLayout, detailsLayout;
    RadioButton restaurantsRadio, hawkerRadio, recommendRadio;
    RadioGroup modeGroup, tabGroup;
    /**
     * Holds the current page of results and is reset to 1 by resetResults; firstPage holds the
     * same starting value.
     */
    int page = 1;
    final int firstPage = 1;
    
    String cuisineFilter = "";
    
    TextView loadingText, errorText, tradingNameView, addressView, websiteLabel, websiteView, nearestMrtLabel,
    					nearestMrtView, neighbourhoodLabel, neighbourhoodView, openingHourLabel, openingHourView, reviewView;
    EditText searchEdit2;
    RelativeLayout searchLayout, mallLayout;
    Gallery imageGallery;
    ImageGalleryAdapter galleryAdapter;
    /**
     * Positions in this list are the indexes written into overlay titles, so it must not be
     * replaced or reordered while those pins are shown.
     */
    ArrayList businessList;
    ArrayList tempList;
    ArrayList galleryItems;
    RatingBar ratingBar;
    AQuery aQuery;
    Util app;
    /**
     * Static, so one list is shared by every instance of this activity.
     */
    public static ArrayList reviews;
    CustomiseListView browseList;
    ArrayList extraList;
    View popupView;
    PinItemizedOverlay pinOverlay;
    String[] tokens;
    int currentTab = 0;
    String keyword = "";
    boolean locked;
    boolean searching = false;
    int batchSize = 20;
    FoodSearchApi foodSearchApi;
    BusinessDetails selectedBusiness;
    com.google.android.maps.MapView mapView;
    /**
     * Copied from MapState once, when the activity is constructed. Later changes in MapState do
     * not update these doubles.
     */
    double currentLatitude = MapState.getInstance().getCurrentLatitude(), 
                    currentLongitude = MapState.getInstance().getCurrentLongitude();
    
    // Shows the assembled address, with the postal code appended when one is given
    void showAddress(String streetName, String buildingName, String blockNumber, String unitNumber, String postalCode)
    {
	// String concatenation writes null parts as the text null. postalCode is trimmed before the
	// try, so a null postal code throws out of this method.
	String address = blockNumber + " " + streetName + " " + buildingName + " " + unitNumber;
	if (!postalCode.trim().equals(""))
	{
	    address = address + " Singapore " + postalCode;
	}
	try
	{
	    // The view is hidden when every part is empty, so the address trims to nothing, or when
	    // all four parts are null. Otherwise it is shown.
	    if (!address.trim().equals("") && (blockNumber != null || streetName != null || buildingName != null || unitNumber != null))
	    {
		if (address != null)
		{
		    addressView.setText(address);
		    addressView.setVisibility(View.VISIBLE);
		}
	    }
	    else
	    {
		addressView.setVisibility(View.GONE);
	    }
	}
	catch (Exception exc) { }
    }

    // Overlay item titles have the form "<index>--<name>"
    static String[] splitOverlayTitle(String title)
    {
	// The index is at [0] and the name at [1], e.g. "3--Ah Lee" gives ["3", "Ah Lee"]. A name containing
	// "--" yields more than two parts.
	return title.split("--");
    }

    final void startSearch()
    {
	// The soft keyboard is closed first only in SEARCH mode. Any failure there is ignored so the
	// search still starts.
	if (viewMode == ViewMode.SEARCH)
	{
		try
        {
	        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
        catch (Exception exc) { } 
	}
	// No new task starts while searching is true; resetResults clears the flag.
	if (!searching)
	{
	    searchTask = new BusinessListTask(this, (byte) 0);
	    searchTask.execute(this);
	}
    }

    void resetResults()
    {
	// Together these put paging back to the first batch with an empty list, so the next search
	// starts over.
	offset = 0;
	businessList = new ArrayList<BusinessDetails>();
	page = 1;
	searching = false;
	// The try also swallows failures from views or an adapter that are not yet available, and the
	// reset state above is kept.
	try
	{
	    errorText.setVisibility(View.GONE);
	    adapter.notifyDataSetChanged();
	    browseList.setVisibility(View.GONE);
	}
	catch (Exception exc) { }
    }

    void showMapOverlays()
    {
	// Everything on the map is removed first, so each call rebuilds the pins from businessList
	// alone.
	List overlays = mapView.getOverlays();
	Drawable pin = getResources().getDrawable(R.drawable.redpin);
	overlays.clear();
	pinOverlay = new PinItemizedOverlay(pin, (byte) 0);
	String snippet = "";
	for (int i = 0; i < businessList.size(); i++)
	{
	    BusinessDetails details = (BusinessDetails) businessList.get(i);
	    // Businesses without a location get an empty snippet but are still pinned from their
	    // latitude and longitude.
	    if (details.getLocation() != null)
	    {
		if (!details.getLocation().getAddressLine1().equals(""))
		{
		    snippet = details.getLocation().getAddressLine1() + ", ";
		}
		if (!details.getLocation().getAddressLine2().equals(""))
		{
		    snippet = snippet + details.getLocation().getAddressLine2() + ", ";
		}
		if (!details.getLocation().getAddressLine3().equals(""))
		{
		    snippet = snippet + details.getLocation().getAddressLine3() + ", ";
		}
		// With address lines A, empty and C, the snippet becomes "A, C, " and then "A, C". If no
		// line was set, the snippet is empty and substring gets an end of -2 and throws; the catch
		// leaves the snippet empty.
		try
		{
		    // drop the trailing ", "
		    snippet = snippet.substring(0, snippet.length() - 2);
		}
		catch (Exception exc)
		{
		    exc.getMessage();
		}
	    }
	    // Degrees become integer microdegrees: 1.3 gives 1300000, and the cast truncates toward
	    // zero.
	    GeoPoint point = new GeoPoint((int) (details.getLatitude() * 1E6), (int) (details.getLongitude() * 1E6));
	    // The "i--name" title lets splitOverlayTitle recover the position in businesses and the name.
	    OverlayItem item = new OverlayItem(point, i + "--" + details.getSubtitle(), snippet);
	    pinOverlay.addOverlay(item);
	    // Cleared so the next business does not inherit this one's address.
	    snippet = "";
	}
	MapController controller = mapView.getController();
	// Zoom 14 is set before the map is centred on the user's place at the end of this method.
	controller.setZoom(14);
	// The popup is attached to the map at bottom centre and starts hidden.
	popupView = getLayoutInflater().inflate(R.layout.overlay_pop, null);
	mapView.addView(popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, MapView.LayoutParams.BOTTOM_CENTER));
	popupView.setVisibility(View.GONE);
	// The same focusListener serves both the business pins and the location marker.
	pinOverlay.setOnFocusChangeListener(focusListener);
	overlays.add(pinOverlay);
	Drawable dot = getResources().getDrawable(R.drawable.blue_dot);
	PinItemizedOverlay locationOverlay = new PinItemizedOverlay(dot, (byte) 0);
	locationOverlay.setOnFocusChangeListener(focusListener);
	overlays.add(locationOverlay);
	// The marker uses MapState's place coordinates, not currentLatitude and currentLongitude.
	GeoPoint here = new GeoPoint((int) (MapState.getInstance().getPlaceLatitude() * 1E6),
		(int) (MapState.getInstance().getPlaceLongitude() * 1E6));
	locationOverlay.addOverlay(new OverlayItem(here, "I am here", ""));
	controller.animateTo(here);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	Log.e("on create", "on create");
    	// layoutId is set before super.onCreate, and no setContentView call appears here. The
    	// lookups below depend on the content view being in place once super.onCreate returns.
    	layoutId = R.layout.recommand_me;
        super.onCreate(savedInstanceState);
        aQuery=new AQuery(this);
        app = (Util) getApplication();
        viewMode = ViewMode.LIST; 
        locateButton = (ImageButton) findViewById(R.id.btnLocateInside);
        smallMapView = (ImageView) findViewById(R.id.smallMap);
        smallMapView.setOnClickListener(new SmallMapClickListener(this));
        callButton = (ImageButton) findViewById(R.id.btnCall);
        mallLayout = (RelativeLayout) findViewById(R.id.sgMall);
        bookmarkButton = (ToggleButton) findViewById(R.id.btnBookmark);
        shareButton = (ImageButton) findViewById(R.id.btnShare);
		searchLayout = (RelativeLayout) findViewById(R.id.searchLayout);
		taxiButton = (ImageButton) findViewById(R.id.btnTaxi);
		reserveButton = (ImageButton) findViewById(R.id.btnReserve);
		reserveButton.setOnClickListener(new ReserveClickListener(this));
		locateButton.setOnClickListener(new LocateClickListener2(this));
		taxiButton.setOnClickListener(new TaxiClickListener2(this));
        bookmarkButton.setOnCheckedChangeListener(new BookmarkCheckListener2(this));
        shareButton.setOnClickListener(new ShareClickListener2(this));
        callButton.setOnClickListener(new CallClickListener2(this));
        imageGallery = (Gallery) findViewById(R.id.imgGallery);
        inflater2 =(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        reviewsLayout = (LinearLayout) findViewById(R.id.llReviews);
        setTitleText("Food Around Me");
        dividerView = (ImageView) findViewById(R.id.hr);
        listRadio = (RadioButton) findViewById(R.id.rbtList);
        mapRadio = (RadioButton) findViewById(R.id.rbtMap);
        browseList = (CustomiseListView) findViewById(R.id.browse_lv);
        loadLayout2 = (RelativeLayout) findViewById(R.id.load);
        searchButton3 = (ImageButton) findViewById(R.id.btnSearch);
        loadingText = (TextView) findViewById(R.id.tvLoading);
        errorText = (TextView) findViewById(R.id.tvErrorMsg);
        backButton = (Button) findViewById(R.id.btnBack);
        voiceButton = (Button) findViewById(R.id.btnVoice);
        headerImage = (ImageView) findViewById(R.id.imgHeader);
        restaurantsRadio = (RadioButton) findViewById(R.id.btnRestaurants);
        hawkerRadio = (RadioButton) findViewById(R.id.btnHawker);
        recommendRadio = (RadioButton) findViewById(R.id.btnRecommandMe);
        modeGroup = (RadioGroup) findViewById(R.id.radioGroup);
        tradingNameView = (TextView) findViewById(R.id.tvTradingName);
        addressView = (TextView) findViewById(R.id.tvAddress);
        websiteLabel = (TextView) findViewById(R.id.tvWebsiteText);
        websiteView = (TextView) findViewById(R.id.tvWebsite);
        nearestMrtLabel = (TextView) findViewById(R.id.tvNearestMRT);
        nearestMrtView = (TextView) findViewById(R.id.tvNearestMRTText);
        neighbourhoodLabel = (TextView) findViewById(R.id.tvNeighbourhood);
        neighbourhoodView = (TextView) findViewById(R.id.tvNeighbourText);
        openingHourLabel = (TextView) findViewById(R.id.tvOpeningHourText);
        openingHourView = (TextView) findViewById(R.id.tvOpeningHour);
        reviewView = (TextView) findViewById(R.id.tvReview);
        logoView = (ImageView) findViewById(R.id.imgLogo);
        
        tabGroup = (RadioGroup) findViewById(R.id.tabGroup);
        
    	clearSearchButton = (ImageButton) findViewById(R.id.btnClearSearch2);
        searchButton2 = (ImageButton) findViewById(R.id.btnSearch2);
        searchEdit2 = (EditText) findViewById(R.id.edtSearch2);
        
        ratingBar = (RatingBar) findViewById(R.id.rtBar);
        detailsLayout = (LinearLayout) findViewById(R.id.detailsLayout);
		// parseBoolean gives true only for the text true, in any letter case, so any other value
		// of this string hides the voice button.
		if(Boolean.parseBoolean(getString(R.string.nova))){
	        voiceButton.setVisibility(View.VISIBLE);
		}else{
			voiceButton.setVisibility(View.GONE);
		}

        clearSearchButton.setOnClickListener(new ClearClickListener(this));
        searchButton2.setOnClickListener(new FoodSearchClickListener(this));
        searchEdit2.setOnEditorActionListener(new SearchEditorActionListener2(this));
		listRadio.setOnClickListener(new RefreshClickListener(this));
		modeGroup.setOnCheckedChangeListener(new ViewModeCheckedListener(this));
		
		tabGroup.setOnCheckedChangeListener(new CategoryCheckedListener(this));
		
		app.getSearchCategory();
		// The list must exist before startSearch starts the first search.
		businessList = new ArrayList<BusinessDetails>();
		
		// mapView is looked up only after this first search has been started.
		startSearch();
		browseList.setOnItemClickListener(new FoodResultItemClickListener(this));

    	AppHelper.getDefaultRadius();
    	mapView = (com.google.android.maps.MapView) findViewById(R.id.map_view);
		mapView.setBuiltInZoomControls(true);
		
    }

    /**
     * resetResults sets offset back to 0 together with page.
     */
    int offset = 0, total = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent key)
    {
	boolean result = false;
	// Back from the details panel returns to the list and consumes the key. In any other mode, and
	// for every other key, the default handling runs.
	if (keyCode == KeyEvent.KEYCODE_BACK)
	{
	    if (viewMode == ViewMode.DETAILS)
	    {
	    	detailsLayout.setVisibility(View.GONE);
	    	browseList.setVisibility(View.VISIBLE);
	    	mapView.setVisibility(View.GONE);
	    	modeGroup.setVisibility(View.VISIBLE);
	    	viewMode = ViewMode.LIST;
	    	result = true;
	    }
	    else result = super.onKeyDown(keyCode, key);
	}
	else
	{
	    result = super.onKeyDown(keyCode, key);
	}
	return result;
    }

    /**
     * Field initializers run when the activity is constructed, so this listener exists before
     * showMapOverlays can use it, even though it is declared below.
     */
    final ItemizedOverlay.OnFocusChangeListener focusListener = new MapItemFocusListener(this);
    
    @Override
    public void onNewIntent(Intent i)
    {
    	super.onNewIntent(i);
    	Log.e("on new intent", "new intent");
    	// A missing index means tab 0. Values other than 0, 1 and 2 leave everything as it was.
    	int tabToSet = i.getIntExtra("index", 0);
    	String category = "";
    	switch(tabToSet){
    	case 0:
    		category = "Restaurant Booking";
    		viewMode = ViewMode.LIST;
        	browseList.setVisibility(View.VISIBLE);
        	mapView.setVisibility(View.GONE);
        	detailsLayout.setVisibility(View.GONE);
        	listRadio.setChecked(true);
        	restaurantsRadio.setChecked(true);
        	// The views reset on every intent, but scrolling to the top, reporting and the refresh
        	// happen only when the tab actually changes.
        	if(tabIndex!=0){
        		tabIndex=0;
        		browseList.requestScrollToTop();
        		DeviceTracker.report(this, 1, category);
        		handler2.postDelayed(refreshRunnable, delayMillis);
        	}
    		break;
    	case 1:
    		category = "Hawker";
    		viewMode = ViewMode.LIST;
    		hawkerRadio.setChecked(true);
        	browseList.setVisibility(View.VISIBLE);
        	mapView.setVisibility(View.GONE);
        	detailsLayout.setVisibility(View.GONE);
        	listRadio.setChecked(true);
        	// If the current tab is 0, index 1 sets tabIndex to 1, reports Hawker and posts the
        	// refresh to run in 500 ms. A second intent with index 1 only resets the views.
        	if(tabIndex!=1){
        		tabIndex=1;
        		browseList.requestScrollToTop();
        		DeviceTracker.report(this, 1, category);
        		handler2.postDelayed(refreshRunnable, delayMillis);
        	}
    		break;
    	case 2:
    		category = "Cuisine";
    		viewMode = ViewMode.LIST;
    		recommendRadio.setChecked(true);
        	browseList.setVisibility(View.VISIBLE);
        	mapView.setVisibility(View.GONE);
        	detailsLayout.setVisibility(View.GONE);
        	listRadio.setChecked(true);
        		if(tabIndex!=2)
            	{
        		tabIndex=2;
            	// Switching to the cuisine tab also clears any cuisine filter before the refresh
            	// runs.
            	cuisineFilter = "";
            	DeviceTracker.report(this, 1, category);
            	browseList.requestScrollToTop();
            	handler2.postDelayed(refreshRunnable, delayMillis);
            	}
    		break;
    	}
    	
    	
    }
    
    /**
     * Created while the activity is constructed on the main thread, so refreshRunnable runs on
     * that thread.
     */
    Handler handler2 = new Handler();
    int delayMillis = 500;
    /**
     * 0, 1 and 2 select the restaurant, hawker and cuisine tabs. The field starts at 0 to match
     * the default tab.
     */
    int tabIndex = 0;
    /**
     * Holds this activity; the same instance is posted on each tab change.
     */
    Runnable refreshRunnable = new FoodSearchPollRunnable(this);
    
    @Override
	protected void onResume(){
		super.onResume();
	}

	@Override
    protected void onStart()
    {
    	com.flurry.android.e.a();
		super.onStart();
		String category = "Restaurant Booking";
		// The category follows tabIndex on every start. The initial value covers any index outside
		// 0 to 2.
		switch(tabIndex){
		case 0:
    		category = "Restaurant Booking";
    		break;
		case 1:
	    	category = "Hawker";
	    	break;
		case 2:
	    	category = "Cuisine";
	    	break;
		}
		DeviceTracker.report(this, 1, category);
    }
}
