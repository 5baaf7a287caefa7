/*
 * Runs a business search and shows its results in a list. onCreate reads the category and query
 * from the application's Util object and uses the category to set maxResults and
 * mainCategoryMatched. It then fills the search bar and starts the first load through loadResults,
 * which runs SearchTask2 with this activity. The search button, keyboard action and clear button
 * work through listener classes, and runSearch starts a BusinessLoadTask with the trimmed text
 * from the bar. Paging values, result lists and the latitude and longitude read at construction
 * are all held as fields of the activity.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvelor.api.ActivityHelper;
import com.elvelor.api.DeviceTracker;
import com.elvelor.entity.MapState;
import com.elvelor.entity.SearchFilter;
import com.elvelor.tools.CustomiseListView;
import com.elvelor.util.AppHelper;
import com.elvelor.util.Util;

import java.util.ArrayList;

public class ActivitySearchResult extends Activity {
    
    ActivityHelper helper;
    EditText searchInput;
    CustomiseListView resultsList;
    ImageButton searchButton,clearButton;
    ArrayList results,pageResults;
    int maxResults=0;
    final int startPage=1;
    int offset=0,visibleCount=0,totalCount=0,page=startPage,pageSize=20,radiusMeters=100;
    LayoutInflater inflater;
    RelativeLayout loadingLayout;
    TextView errorText;
    SearchResultAdapter3 adapter;
    Util util;
    String keyword="",mainCategory,sortOrder;
    boolean aiml,isLoading=false,mainCategoryMatched;
    /**
     * Read once when the activity object is constructed; later MapState updates do not change
     * these fields.
     */
    double latitude =MapState.getInstance().getCurrentLatitude(); 
    double longitude =MapState.getInstance().getCurrentLongitude(); 
    SearchTask2 searchTask;
    
    /** Hides the keyboard and searches for the text typed in the search bar. */
    static void runSearch(ActivitySearchResult result) {
        // Hiding the keyboard is best effort: any exception from the input method service is
        // swallowed, so the search still starts.
        try{
            ((InputMethodManager) result.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(result.searchInput.getWindowToken(), 0);
        }catch(Exception e){}
        // Leading and trailing spaces are trimmed, so "  atm " is sent as "atm".
        new BusinessLoadTask(result).execute(result.searchInput.getText().toString().trim());
    }
    
    /** Creates a new SearchTask to run a search asynchronously, unless one is already loading. */
    final void loadResults() {                                                                            
        // A task is only started while isLoading is false, so a call made during a load is
        // ignored; searchTask always refers to the latest task started.
        if (!isLoading) {
            searchTask = new SearchTask2(this);
            searchTask.execute();
        }
    }
    
    /** Makes the loading screen visible. */
    protected final void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /** Hides the loading screen. */
    protected final void hideLoading() {
            // INVISIBLE keeps the loading layout's space reserved while hidden.
            loadingLayout.setVisibility(View.INVISIBLE);       
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.browse);
        super.onCreate(savedInstanceState);
        helper = new ActivityHelper(this);

        // The application object must be a Util, otherwise this cast throws ClassCastException.
        util         	= (Util) this.getApplication();
        inflater        = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE); 
    
        
        resultsList     = (CustomiseListView) findViewById(R.id.browse_lv);
        loadingLayout   = (RelativeLayout) findViewById( R.id.load );
        searchButton    = (ImageButton) findViewById( R.id.btnSearch );
        searchInput     = (EditText) findViewById( R.id.edtSearch );
        errorText       = (TextView) findViewById( R.id.tvErrorMsg );
        clearButton     = (ImageButton) findViewById( R.id.btnClearSearch );  
        // The starting sort order, applied until something changes it.
        sortOrder="SORT_BY_DISTANCE";
        
        //store auth token as main category.
        try{
			// A failure is only logged and leaves mainCategory null; that value is still used in
			// the device report sent in onStart.
			mainCategory    = util.getSearchCategory();
            
		}catch(Exception e){
			Log.e("Error in getting main category type", e.getMessage()+"  ");
		}		
        
		String temp = util.getSearchCategory();
		
    	// The category decides the limit. "Food Around Me" and the second group of names set
    	// mainCategoryMatched to false, and the first group sets it to true; in all of these
    	// maxResults stays 0. Any other name leaves the flag false and sets maxResults from the
    	// saved search radius.
    	if(temp.equals("Food Around Me")){
    	    mainCategoryMatched	=	false;
    	}else {
    		if (temp.equals("ATM")	|| 
    			temp.equals("Banks")	|| 
    			temp.equals("Hair & Beauty")	|| 
    			temp.equals("Car Repair & Services")	|| 
    			temp.equals("Clinics")	|| 
    			temp.equals("Florist")	|| 
    			temp.equals("Hospitals / Polyclinics")	|| 
    			temp.equals("Laundry Service")	|| 
    			temp.equals("Massage & Spas")	||
    			temp.equals("Money Changer")	|| 
    			temp.equals("Singapore Pools")	|| 
    			temp.equals("Medical Specialists")	|| 
    			temp.equals("Minimarts")	|| 
    			temp.equals("Courier & Postal Services") || 
    			temp.equals("Supermarket")	|| 
    			temp.equals("Petrol Kiosk")	||
    			temp.equals("Amenities")
    			){
    			mainCategoryMatched	=	true;    		
    		}
    		else if(
    			temp.equals("Food &amp; Drink")
    			||
    			temp.equals("Shopping &amp; Retail")
    			||
    			temp.equals("Computers &amp; Electronics")
    			||
    			temp.equals("Home &amp; Garden")
    			||
    			temp.equals("Banking &amp; Finance")
    			||
    			temp.equals("Business &amp; Professional Services")
    			||
    			temp.equals("Groceries &amp; Liquor")
    			||
    			temp.equals("Sports &amp; Recreation")
    			||
    			temp.equals("Medical &amp; Dental Services")
    			||
    			temp.equals("Government &amp; Organisations")
    			||
    			temp.equals("Arts &amp; Entertainment")
    			||
    			temp.equals("Pets &amp; Pet Care")
    			||
    			temp.equals("Real Estate &amp; Housing")
    			||
    			temp.equals("Automotive &amp; Motorcycles")
    			||	
    			temp.equals("Legal Services")
    			||
    			temp.equals("Travel &amp; Transportation")
    			||
    			temp.equals("Education")
    			||
    			temp.equals("Business Dir")
    			||
    			temp.equals("Personal Services")
    			){
    			mainCategoryMatched	=	false;
    		}else {
    			maxResults=AppHelper.getSearchRadius(this);
    		}
    	}	
        
        // The stored query fills the bar first; in AIML mode a brand can replace it below.
        searchInput.setText(util.getSearchQuery());
        
        results         = new ArrayList(); 
        
        // When isAIML is set, maxResults becomes 38, overriding the value chosen from the
        // category.
        aiml = getIntent().getBooleanExtra("isAIML", false);
        
        if(aiml){
            maxResults=38;
            // Only "restaurant_booking" and "Food &amp; Drink" survive AIML mode; any other stored
            // category is cleared to the empty string in Util, while mainCategory keeps the value
            // read earlier.
            if(!util.getSearchCategory().equals("restaurant_booking")&&
               !util.getSearchCategory().equals("Food &amp; Drink")
              )
                util.setSearchCategory("");
            
            String brand = SearchFilter.getInstance().getBrand();
            // if searching for a single brand, sets brand in the search panel
            if(brand!=null && !brand.equals("General"))
                searchInput.setText(brand);
        }
        
        clearButton.setOnClickListener(new ClearSearchClickListener(this));                           
        // The first load starts before the item click, search button and editor listeners are
        // attached.
        loadResults();
        resultsList.setOnItemClickListener( new SearchResultClickListener(this) );                           
        searchButton.setOnClickListener(new SearchButtonClickListener2(this)); 
        searchInput.setOnEditorActionListener(new SearchEditorActionListener4(this));
    }
    
    @Override
    protected void onStart() {  
        com.flurry.android.e.a();
        super.onStart();
        
        // Reports the category read in onCreate and the current search bar text, after the
        // superclass start.
        DeviceTracker.reportDeviceInfo(this, 2, "Search Result Page : "+mainCategory, "", searchInput.getText().toString());
        
    }
}
