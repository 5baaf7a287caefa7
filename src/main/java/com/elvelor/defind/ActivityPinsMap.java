/*
 * Draws pins on a map for a list of businesses passed in the intent, plus one marker for a stored
 * place position. onCreate hides the two title-bar buttons and shows the category extra as the
 * title. It then builds an overlay of red pins whose snippets are the joined address lines, and a
 * second overlay holding a blue marker; both overlays share one focus listener. A popup view is
 * added to the map hidden, and the map zooms to level 14 and animates to the place marker.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;
import com.torleria.support.PinItemizedOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows current location on the map. Also shows all the pins based on the search.
 */
public class ActivityPinsMap extends MapActivity {
	
    MapView mapView;
    View popupView;
    /**
     * One listener instance serves both overlays, so focus changes on a business pin and on the
     * place marker reach the same handler.
     */
    private final ItemizedOverlay.OnFocusChangeListener focusListener = new PinFocusListener(this);
    TextView titleText;
    Button slideButton,battleButton;
    ArrayList businesses = new ArrayList();
	
	/**
	 * MapActivity requires this override; false reports that no route is being displayed.
	 */
	protected boolean isRouteDisplayed() {
	    return false;
	}
	
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    
	    setContentView(R.layout.pins_map);
	    slideButton = (Button)findViewById(R.id.BtnSlide);
        battleButton = (Button)findViewById(R.id.BtnMovieBattle);
        slideButton.setVisibility(Button.GONE);
        battleButton.setVisibility(Button.GONE);
        titleText = (TextView)findViewById(R.id.tvTitle);
        Intent intent = getIntent();
        String category = intent.getStringExtra("category");
        titleText.setText(category);
        
       
        mapView = (MapView) findViewById(R.id.map_view); 
	    mapView.setBuiltInZoomControls(true);
	    // Replaces the empty list set at construction. The intent must carry a bizList extra,
	    // because a missing extra yields null and the loop below calls size() on it.
	    businesses = getIntent().getParcelableArrayListExtra("bizList");
	    List overlays = mapView.getOverlays();
	    Drawable drawable = this.getResources().getDrawable(R.drawable.redpin);
	    PinItemizedOverlay itemizedOverlay = new PinItemizedOverlay(drawable, (byte) 0);
	    BusinessDetails location=null;
	    for(int iterator=0;iterator<businesses.size();iterator++){
	        location = (BusinessDetails) businesses.get(iterator);
	    	// Joins the non-empty address lines with ", " after each, e.g. lines "10 Main St", ""
	    	// and "#02-01" give "10 Main St, #02-01, " before the trailing separator is cut.
	    	String temp = "";
	    	if(!location.getLocation().getAddressLine1().equals(""))
	    		temp = temp + location.getLocation().getAddressLine1() + ", ";
		    if(!location.getLocation().getAddressLine2().equals(""))
		    	temp = temp + location.getLocation().getAddressLine2() + ", ";
		    if(!location.getLocation().getAddressLine3().equals(""))
		    	temp = temp + location.getLocation().getAddressLine3() + ", ";
		    // Drops the last two characters, the trailing ", ". When all three lines are empty the
		    // string is empty, substring(0, -2) throws, and the catch leaves temp as the empty
		    // string.
		    try{
		    	temp=temp.substring(0, temp.length()-2);
	    	}catch(Exception e){
	    		String message = e.getMessage();
	    	}
	    	String temp2	=	temp+" = "+location.getLatitude()+" : "+location.getLongitude();
	    	
	        // GeoPoint takes integer microdegrees, so degrees are multiplied by a million and
	        // truncated, e.g. latitude 1.3521 becomes 1352100.
	        GeoPoint point = new GeoPoint((int)(location.getLatitude() * 1E6),(int)(location.getLongitude() * 1E6));
	        // The business subtitle becomes the item title and the joined address becomes its
	        // snippet.
	        OverlayItem overlayItem = new OverlayItem(point,location.getSubtitle(),temp);
	        itemizedOverlay.addOverlay(overlayItem);
	    }
	    MapController mapController = mapView.getController();
	    mapController.setZoom(14);
	    popupView = getLayoutInflater().inflate(R.layout.overlay_pop, null);
	    // The popup is attached to the map at bottom centre with no geographic anchor, and it
	    // starts hidden.
	    mapView.addView(popupView,new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null,MapView.LayoutParams.BOTTOM_CENTER));
	    popupView.setVisibility(View.GONE);
	    itemizedOverlay.setOnFocusChangeListener(focusListener);
	    overlays.add(itemizedOverlay);
	    //Overlay to show current location
	    Drawable defaultmarker = this.getResources().getDrawable(R.drawable.blue_dot);
	    PinItemizedOverlay currentlocationOverlay = new PinItemizedOverlay(defaultmarker, (byte) 0);
	    currentlocationOverlay.setOnFocusChangeListener(focusListener);
	    overlays.add(currentlocationOverlay);
	    // The marker uses the place coordinates held in MapState, not the current coordinates, and
	    // this same point is where the map is centred below.
	    GeoPoint point = new GeoPoint((int) (MapState.getInstance().getPlaceLatitude() * 1E6),(int) (MapState.getInstance().getPlaceLongitude() * 1E6));
	    OverlayItem overlayItem = new OverlayItem(point, "I am here", "");
	  
	    currentlocationOverlay.addOverlay(overlayItem);
	    
	    mapController.animateTo(point);
	}

	
}
