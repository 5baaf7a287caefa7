/*
 * Shows one place on a map. onCreate reads "latitude", "longitude", "name" and "streetName" from
 * the intent extras, pins that point with a PinItemizedOverlay, and centres on it at zoom 17. It
 * then opens a pop-up bubble with the name as title and the street name as text.
 * moveToCurrentLocation instead pins the current position held in MapState. The bubble view is
 * added to the MapView once and repositioned by showBubble from currentItem, which each placing
 * routine sets first.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.elvelor.entity.MapState;
import com.torleria.support.PinItemizedOverlay;

import java.util.List;

public class ActivityGoogleMap extends MapActivity {
	
	View bubbleView;
	MapView mapView;
	MapController mapController;
	private int zoomLevel = 17;
	OverlayItem currentItem;
	double latitude = 0, longitude = 0;
	Button locationButton;
	Button backButton; 
	AlertDialog.Builder radiusDialog;
	
	/**
	 * Coordinates in microdegrees, the integer unit GeoPoint takes.
	 */
	double longitudeE6, latitudeE6;
	
	/**
	 * A field initializer, so the listener exists before onCreate and moveToCurrentLocation attach
	 * it to their overlays.
	 */
	final ItemizedOverlay.OnFocusChangeListener focusListener = new MapFocusChangeListener(this);

   protected static void noOp() {
   }

   // Places a marker at the stored current position and centres the map on it
   static void moveToCurrentLocation(ActivityGoogleMap map) {
    // Degrees are multiplied by 1E6 and truncated by the int cast, e.g. 103.8198 becomes
    // 103819800.
    map.longitude = MapState.getInstance().getCurrentLongitude();
    map.latitude = MapState.getInstance().getCurrentLatitude();
    map.longitudeE6 = map.longitude*1E6;
    map.latitudeE6 = map.latitude*1E6;
    GeoPoint p = new GeoPoint((int)map.latitudeE6,(int)map.longitudeE6);
    // Each call adds a further overlay to the map's list, so earlier pins stay on the map.
    List mapOverlays = map.mapView.getOverlays();
    Drawable drawable = map.getResources().getDrawable(R.drawable.point);
    PinItemizedOverlay itemizedoverlay = new PinItemizedOverlay(drawable, (byte) 0);
    itemizedoverlay.setOnFocusChangeListener(map.focusListener);
    // Empty title with snippet "Current position"; this routine doesn't call showBubble itself.
    map.currentItem = new OverlayItem(p, "", "Current position");
    itemizedoverlay.addOverlay(map.currentItem);
    mapOverlays.add(itemizedoverlay);
    map.mapView.setBuiltInZoomControls(true);
    map.mapController.animateTo(p);
   }
 
   protected boolean isRouteDisplayed() {
    return false;
   }
     
   final void showBubble() {
    // Needs bubbleView to carry MapView.LayoutParams, as set when it is added in onCreate, and
    // currentItem to be non-null; the bubble is anchored to the item's point and shifted by the x
    // and y pixel offsets.
    MapView.LayoutParams params = (MapView.LayoutParams) bubbleView.getLayoutParams();
    params.point = currentItem.getPoint();
    params.x = -2; 
    params.y = -20; 
    ( (TextView) bubbleView.findViewById( R.id.map_bubbleTitle)).setText(currentItem.getTitle());
    TextView snippet = (TextView) bubbleView.findViewById(R.id.map_bubbleText);
    // A null or empty snippet hides the text line, and GONE frees its space, so the bubble shrinks
    // to the title alone.
    if (currentItem.getSnippet() == null || currentItem.getSnippet().length() == 0)
     snippet.setVisibility(View.GONE); 
    else {
     snippet.setVisibility(View.VISIBLE);
     snippet.setText(currentItem.getSnippet());
    }
    bubbleView.setVisibility(View.VISIBLE); 
   }
   
   protected final void closeScreen(){
	   finish();
   }
   
   protected final void openSettings(){
	   
	   Intent intent = new Intent(this,ActivitySettings.class);
	   startActivity(intent);
   }
   	
  @Override
  protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState); 
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  setContentView(R.layout.map);
	  
	  backButton = (Button)findViewById(R.id.btnBack);
	  backButton.setOnClickListener(backListener);

	  radiusDialog = new AlertDialog.Builder(ActivityGoogleMap.this);
	  radiusDialog.setTitle("Choose radius");
	  
	  mapView = (MapView)findViewById(R.id.myMapView1);
	  mapController = mapView.getController();
	  mapView.setBuiltInZoomControls(true);
	  mapController.setZoom(zoomLevel);
	    
	  // Inflated without a parent, then added to the MapView with BOTTOM_CENTER alignment, which
	  // gives it the MapView.LayoutParams that showBubble casts to.
	  bubbleView = getLayoutInflater().inflate(R.layout.overlay_pop, null);
	  mapView.addView(bubbleView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, MapView.LayoutParams.BOTTOM_CENTER));
	    
      locationButton = (Button) findViewById(R.id.map_location);
      locationButton.setOnClickListener(new MapNavigateClickListener(this)); 
	  
	  new Bundle();
	  // A missing numeric extra reads as 0.0, which puts the pin at latitude 0, longitude 0.
	  Bundle bundle = getIntent().getExtras();
	  longitudeE6 = (bundle.getDouble("longitude")*1E6);
	  latitudeE6 = (bundle.getDouble("latitude")*1E6);
	  Log.v("====longitude====latitude", bundle.getDouble("longitude")+"---------"+bundle.getDouble("latitude"));
	    
	  GeoPoint p = new GeoPoint((int)latitudeE6,(int)longitudeE6);
	  List mapOverlays = mapView.getOverlays();
	  Drawable drawable = this.getResources().getDrawable(R.drawable.point);
	  PinItemizedOverlay itemizedoverlay = new PinItemizedOverlay(drawable, (byte) 0);
	  itemizedoverlay.setOnFocusChangeListener(focusListener);
	  // The "name" extra becomes the bubble title and "streetName" its snippet line.
	  currentItem= new OverlayItem(p, bundle.getString("name"), bundle.getString("streetName"));
	  itemizedoverlay.addOverlay(currentItem);
	  mapOverlays.add(itemizedoverlay);
	  mapController.animateTo(p);
	  // Runs after currentItem is set, because showBubble reads it.
	  showBubble();
  }
  
  @Override
  protected void onDestroy() {
	  if (mapView != null) {
	   	mapView = null;
	   }
	   System.gc();
	   super.onDestroy();
	  }
  
  @Override
  protected void onResume() {
	  super.onResume();
  }

  @Override
  protected void onStart() {
	com.flurry.android.e.a(); 
    super.onStart();
  }
  
  public View.OnClickListener settingsListener = new MapSettingsClickListener(this);
  
  public View.OnClickListener backListener  = new MapBackClickListener(this);
  
  public View.OnClickListener  locationListener  = new MapCenterClickListener(this);
 
}
