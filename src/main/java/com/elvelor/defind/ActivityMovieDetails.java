/*
 * Shows one movie's detail screen. onCreate binds the views, reads the movie id, title and
 * coming-soon flag from the launching intent, and passes the id to MovieDetailsLoader, which is
 * also given this activity. The coming-soon flag decides which of the tickets button, bookmark
 * toggle, rating bar and release date are visible. The bookmark toggle starts from what
 * DatabaseHelper has saved for the id. onStart and onStop open and close an analytics session
 * around the visible period, and onStart records the id and title each time the screen starts.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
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

import com.elvelor.api.ActivityHelper;
import com.elvelor.api.DeviceTracker;
import com.elvelor.api.TrailerResult;
import com.elvelor.entity.OrderInfo;
import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;

import java.util.HashMap;
import java.util.Map;

public class ActivityMovieDetails extends BaseActivity {

    ActivityHelper helper;
    /**
     * Both are filled from intent extras in onCreate and are null when the launching intent lacks
     * them; both are also sent with the analytics event in onStart.
     */
    String movieId=null,titleExtra=null;
    TrailerResult trailer=null;
    ImageView playButton,poster;
    final String abc=getClass().getName();
    RatingBar ratingBar;
    private SharedPreferences preferences;
    
    TextView cast,movieTitle,director,description,openingLabel,openingDate,runningTime,runningLabel,classificationLabel,classification,genreLabel,
             genre,distributorLabel,distributor,directorLabel,castLabel,descriptionLabel,reviewText,releaseDate;
    RelativeLayout loadingView;
    /**
     * Read by getShareText, so it must be set before a share text is built.
     */
    OrderInfo movie;
    ImageButton getTicketsButton,shareButton;
    LinearLayout moreInfoLayout,moreInfoTable;
    ScrollView contentScroll;
    boolean comingSoon;
    ToggleButton bookmarkToggle;
    
    public void onCreate(Bundle savedInstanceState) {
        
             requestWindowFeature(Window.FEATURE_NO_TITLE);
             setContentView(R.layout.movie_details);
             super.onCreate(savedInstanceState);
             
             setTitleText("Movies");
             
             preferences = PreferenceManager.getDefaultSharedPreferences(this);
             
             movieTitle=(TextView) findViewById( R.id.tvMovieTitle );
             bookmarkToggle = (ToggleButton) findViewById(R.id.btnBookmark);
             poster=(ImageView) findViewById( R.id.imgPoster );
             cast=(TextView) findViewById( R.id.tvCast2 );
             movieTitle=(TextView) findViewById( R.id.tvMovieTitle );
             description=(TextView) findViewById( R.id.tvDescription );
             getTicketsButton=(ImageButton) findViewById( R.id.btnGetTickets );
             shareButton=(ImageButton) findViewById( R.id.btnShare );
             contentScroll=(ScrollView) findViewById( R.id.svContent );
             castLabel=(TextView) findViewById( R.id.tvCast2Text );
             descriptionLabel=(TextView) findViewById( R.id.tvDescriptionText );
             moreInfoTable=(LinearLayout) findViewById( R.id.tbMoreInfo );
             loadingView=(RelativeLayout) findViewById( R.id.load );
             reviewText = (TextView) findViewById( R.id.tvReview );
             moreInfoLayout=(LinearLayout) findViewById( R.id.llMoreInfo );
             
                Intent movieIntent = getIntent();
                // Only the id goes to the loader; the title extra is kept for the reporting in
                // onStart.
                movieId=movieIntent.getStringExtra("movieId");
                titleExtra=movieIntent.getStringExtra("movieTitle");
                helper = new ActivityHelper(this);
                new MovieDetailsLoader(this, (byte) 0).execute(new String[] { movieId });
            
             playButton=(ImageView) findViewById( R.id.imgPlay );
             ratingBar=(RatingBar) findViewById( R.id.rtBar );
             releaseDate=(TextView) findViewById( R.id.tvReleaseDate );
             
             openingLabel=(TextView) findViewById( R.id.tvOpeningText );
             openingDate=(TextView) findViewById( R.id.tvOpening );
             runningLabel=(TextView) findViewById( R.id.tvRunningText );
             runningTime=(TextView) findViewById( R.id.tvRunning );
             classificationLabel=(TextView) findViewById( R.id.tvClassificationText );
             classification=(TextView) findViewById( R.id.tvClassification );
             genreLabel=(TextView) findViewById( R.id.tvGenreText );
             genre=(TextView) findViewById( R.id.tvGenre );
             distributorLabel=(TextView) findViewById( R.id.tvDistributorText );
             distributor=(TextView) findViewById( R.id.tvDistributor );
             director=(TextView) findViewById( R.id.tvDirector );
             directorLabel=(TextView) findViewById( R.id.tvDirectorText );
            
             // A missing extra defaults to false, so a plain launch gets the now-showing layout:
             // rating bar visible, release date hidden, and the tickets button and bookmark toggle
             // left as the layout defines them.
             comingSoon=getIntent().getBooleanExtra("isComingSoon", false);
             if(comingSoon){
                 getTicketsButton.setVisibility(View.GONE);
                 bookmarkToggle.setVisibility(View.VISIBLE);
                 ratingBar.setVisibility(View.GONE);
                 releaseDate.setVisibility(View.VISIBLE);
                 
             }else{
                 ratingBar.setVisibility(View.VISIBLE);
                 releaseDate.setVisibility(View.GONE);
             }
             
             // The saved state is applied before the listener is attached, so restoring an already
             // bookmarked movie does not fire BookmarkCheckListener3; a new DatabaseHelper is
             // built just for this lookup.
             if(new DatabaseHelper(this).isMovieSaved(movieId))
                 bookmarkToggle.setChecked(true);
             bookmarkToggle.setOnCheckedChangeListener(new BookmarkCheckListener3(this));
        
    }
    
    /**
     * A Handler built with no arguments binds to the looper of the thread constructing the
     * activity, which is the main thread, so anything posted to it runs on the UI thread.
     */
    private final Handler handler4 = new Handler();
    
   
    /**
     * Built during field initialisation with a reference to this activity, so it exists before
     * onCreate runs.
     */
    final Runnable updateTask = new TweetSentRunnable(this); 
    
    /** Builds the text shared for the given movie page. */
    static String getShareText(ActivityMovieDetails details) {
        // Reads details.movie, so it throws NullPointerException if called before the movie has
        // been set; the start point is placed between the fixed lead and trailing text.
        return "Check this out " + details.movie.getStartPoint() + " Get more movie showtimes, reviews, and news at movies.showtimes.example";
    }
    
    public void onNewIntent(Intent intent) {    
    	super.onNewIntent(intent);
    	Log.i("on new intent"	, "on new intent");
    	// Only the preferences are refreshed; getIntent() still returns the first intent, so
    	// movieId and titleExtra keep their original values when a new intent arrives.
    	preferences = PreferenceManager.getDefaultSharedPreferences(this);
    	intent.getData();
	}
    
    @Override
    protected void onStart() {
        
        
        Map<String, String> movieParams = new HashMap<String, String>();
 
        
        // Either value may be null; HashMap accepts null values, so the event is still logged with
        // both keys.
        movieParams.put("Movie ID"   	,movieId);
        movieParams.put("Movie Title"	,titleExtra);
        
        AppHelper.startFlurrySession(this);
        AppHelper.logFlurryEvent("Movies",movieParams);
        
        com.flurry.android.e.a();
        
        // The label joins id and title, e.g. id 42 and title Up give "Movies Details : 42 + Up".
        DeviceTracker.report(this, 2, "Movies Details : "+movieId+" + "+titleExtra );
        super.onStart();
    }

    
    
    @Override
    protected void onStop() {
        // Closes the session opened in onStart, before the superclass stop runs.
        AppHelper.endFlurrySession( this );
        super.onStop();

        
    }

}
