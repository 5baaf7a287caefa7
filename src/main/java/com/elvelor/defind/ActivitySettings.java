/*
 * Lets the user pick the search radius, switch push on or off, see login state and choose between
 * current and custom location. onCreate binds the views, attaches click listeners and swaps the
 * location icons when a saved location exists. onResume re-reads the radius, push state and login
 * state from AppHelper each time the screen returns, so changes made elsewhere show up. Location
 * lookups report to the shared listener field, and showAreaChooser offers the named areas sorted
 * alphabetically.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elvelor.api.DeviceTracker;
import com.elvelor.entity.AreaCoordinates;
import com.elvelor.util.AppHelper;
import com.elvelor.util.LocationCallback;
import com.elvelor.util.LocationFinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
* DEFIND Settings screen. Shows radius change, push on/off, TNC, login, current location, custom location.
*/

public class ActivitySettings extends BaseActivity {
    
	ToggleButton pushToggle;
	TextView radiusText,termsText,currentLocationText,customiseLocationText,pushLabel;
	ImageView currentLocationIcon,customiseLocationIcon;
	ImageButton loginButton;
	/**
	 * Labels picked by index in onResume for stored radius values 1, 2, 5 and 10.
	 */
	String[] radiusOptions = { "1 km","2 km","5 km","10 km" };
	
	static void requestCurrentLocation(ActivitySettings settings) {
		// The activity's listener receives the location result, and the loading screen is shown
		// right after the request is made.
		new LocationFinder().requestLocation(settings, settings.listener);
		settings.showLoading();
	}
	
	static void setPushEnabled(ActivitySettings settings, boolean enabled) {
		// Stores the toggle state through AppHelper; onResume reads it back through isPushEnabled.
		AppHelper.setPushEnabled(settings, enabled);
	}
	
	//Called when the activity is first created. 
	public void onCreate(Bundle savedInstanceState) {
	    
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.settings);
	    
	    super.onCreate(savedInstanceState);
	        
	    setTitleText("Settings");

	    DeviceTracker.report(this, 1, "Settings");
	    
	    radiusText 			=(TextView) findViewById(R.id.tvRadius );
		pushToggle 			=(ToggleButton) findViewById(R.id.tgPush);
		currentLocationIcon	=(ImageView) findViewById( R.id.imgCurrentLocation );
		customiseLocationIcon	=(ImageView) findViewById( R.id.imgCustomiseLocation );
		termsText 			=(TextView) findViewById(R.id.tvTNC);
		loginButton			=(ImageButton) findViewById(R.id.login);
		currentLocationText	=(TextView) findViewById(R.id.tvCurrentLocation);
		customiseLocationText	=(TextView) findViewById(R.id.tvCustomiseLocation);
		pushLabel			=(TextView) findViewById(R.id.tvPush);
		pushLabel.setOnClickListener(new SettingsToggleClickListener(this));	
		radiusText.setOnClickListener(new DistanceDialogClickListener(this));
		currentLocationText.setOnClickListener(new SettingsResetClickListener(this));
		customiseLocationText.setOnClickListener(new SettingsUpdateClickListener(this));
		
		// With a saved location the custom-location icon is shown and the current-location icon
		// hidden; otherwise both keep the visibility the layout gives them.
		if(AppHelper.getSavedLocation(this)!=null){
			currentLocationIcon.setVisibility(ImageView.GONE);
			customiseLocationIcon.setVisibility(ImageView.VISIBLE);
		}
		
		
	    termsText.setOnClickListener( new TermsClickListener(this) );
	    
	    
	}

	//Called when the activity resumes from a paused state, after onRestart() when the activity is being restarted, and after onCreate() when the activity is being first created. 
	@Override
    protected void onResume() {
	    super.onResume();
	    
	    String radiusName = null;
	    
	    // Unlisted radius values fall back to the 5 km label, e.g. a stored 3 shows "5 km".
	    switch(AppHelper.getSearchRadius(this)){
	    case 1: 
	        radiusName = radiusOptions[0];
	        break;
	    case 2: 
	        radiusName = radiusOptions[1];
	        break;
	    case 5:
	        radiusName = radiusOptions[2];
	        break;
	    case 10: 
	        radiusName = radiusOptions[3];
	        break;
	    default:
	        radiusName = radiusOptions[2];  
	    }
	        
		radiusText.setText(radiusName);
		// setChecked runs before this resume attaches its listener; on the first resume no
		// listener exists yet, so restoring the stored state does not trigger the change listener.
		pushToggle.setChecked(AppHelper.isPushEnabled(this));
		pushToggle.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this));	
		
		updateLoginIcon();
		loginButton.setOnClickListener(new LoginClickListener(this));
    }

	final void updateLoginIcon(){
	    //updates the button based on login status
		if (AppHelper.isGigyaLoggedIn(this))
			loginButton.setImageResource(R.drawable.settings_on);
		else
			loginButton.setImageResource(R.drawable.settings_off);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {}

	final void showAreaChooser(){
        AreaCoordinates areaCoords = AreaCoordinates.getInstance();
        // The array is sorted in place below and the same array goes to LocationChoiceListener2,
        // so a clicked position maps to the name shown at that position.
        String[] areaNames = areaCoords.getAreaNames();
		AlertDialog.Builder menuBuilder = new AlertDialog.Builder(this);
		  
		//Set the menu title.
		menuBuilder.setTitle("Choose your location");
		
		//Sort the areas alphabetically.
		Arrays.sort(areaNames);
		
		//Load the menu with all the Area names.
		menuBuilder.setItems(areaNames, new LocationChoiceListener2(this,areaNames));
		
		//Display the menu.
		AlertDialog menuDialog = menuBuilder.create();
		menuDialog.show();
	}

	@Override
	protected void onStart() {
	    AppHelper.startFlurrySession(this);
        Map<String, String> settingsParams = new HashMap<String, String>();
        // A fixed key and value pair sent under the "Others" event each time the screen starts.
        settingsParams.put("Settings", "Setting");
        AppHelper.logFlurryEvent("Others", settingsParams);
        com.flurry.android.e.a();
	    super.onStart();
    }

	@Override
    protected void onStop() {
        // Ends the analytics session started in onStart.
        AppHelper.endFlurrySession( this );
        super.onStop();

    }
	
	String[] facebookPermissions = {"user_activities", "user_birthday", "user_checkins", "user_hometown", "user_interests", "user_likes", "user_location", "user_relationships", "user_relationship_details", "user_status", "user_subscriptions", "user_videos", "user_website", "email"};

	/**
	 * Created at construction with this activity, so it exists before requestCurrentLocation
	 * passes it to LocationFinder.
	 */
	public LocationCallback listener = new LocationUpdateListener2(this);
	
}
