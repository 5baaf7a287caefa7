/*
 * Lists user reviews for one movie. onCreate reads the movie id and title from the intent, binds
 * the list and loading views, and starts ReviewLoaderTask with this activity as its argument. The
 * static helpers let a caller holding the activity show or hide the loading layout. onStart
 * records a device report and an analytics event keyed by id and title, and onStop ends the
 * analytics session.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvelor.api.ActivityHelper;
import com.elvelor.api.DeviceTracker;
import com.elvelor.util.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityMovieReview extends Activity {

    ListView reviewsList;
    ArrayList reviewItems,pendingReviews;
    LayoutInflater inflater;
    int page=1;
    Button backButton;
    TextView loadingText,noReviewText;
    RelativeLayout loadingLayout;
    ReviewAdapter2 adapter;
    String movieId="",movieTitle="";
    int reviewCount=0;
    boolean finished=false;
    ActivityHelper helper;
    
    /**
     * Uses INVISIBLE rather than GONE, so the loading layout keeps its space while hidden.
     */
    static void hideLoading(ActivityMovieReview review) {
        review.loadingLayout.setVisibility(View.INVISIBLE);
    }
    
    static void showLoading(ActivityMovieReview review) {
        review.loadingLayout.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.user_review);
        
        // Created before the loader task is started, so it is never null once the task has begun.
        reviewItems = new ArrayList();
        
        
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        
        Intent reviewIntent = getIntent();
        // getStringExtra returns null for a missing extra, replacing the empty-string defaults of
        // these fields.
        movieId=reviewIntent.getStringExtra("movieId");
        movieTitle=reviewIntent.getStringExtra("movieTitle");
        
        reviewsList=(ListView) findViewById( R.id.lvReviews );
        backButton=(Button) findViewById( R.id.btnBack );
        loadingText=(TextView) findViewById( R.id.tvLoading );
        loadingLayout=(RelativeLayout) findViewById( R.id.load );
        noReviewText=(TextView) findViewById( R.id.tvNoReview );
        
        new ReviewLoaderTask(this, (byte) 0).execute( this );
        
    }

    
    
    
    @Override
    protected void onStart() {
        Map<String, String> reviewParams = new HashMap<String, String>();
        
        reviewParams.put("Movie ID"   	,movieId);
        reviewParams.put("Movie Title"	,movieTitle);
        
        // The label joins id and title, e.g. id 7 and title Up give "Movies Review : 7 + Up".
        DeviceTracker.report(this, 3, "Movies Review : "+movieId+" + "+movieTitle );
        
        AppHelper.startFlurrySession(this);
        
        AppHelper.logFlurryEvent("Movies Review",reviewParams);
        com.flurry.android.e.a();
        super.onStart();
    }




    @Override
    protected void onStop() {
        AppHelper.endFlurrySession(this);
        super.onStop();
    }
    
    
    
}
