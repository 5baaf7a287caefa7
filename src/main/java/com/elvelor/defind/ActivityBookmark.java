/*
 * Shows the user's saved bookmarks in five lists: food, movies, deals, events and amenities.
 * onCreate binds each ListView to its own adapter, attaches item listeners and then starts a
 * BookmarkLoadTask; amenities gets a long-click listener but no click listener. The place
 * coordinates are read from the MapState singleton once, at creation. onStart and onStop open and
 * close a Flurry analytics session, and onStart also logs a visit event and reports the screen to
 * DeviceTracker.
 */
package com.elvelor.defind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.elvelor.api.DeviceTracker;
import com.elvelor.entity.MapState;
import com.elvelor.util.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ActivityBookmark Activity displays the bookmarks made by the user.
 */
public class ActivityBookmark extends BaseActivity {

    ListView foodList, movieList, dealList, eventList, amenityList;
    LayoutInflater layoutInflater;
    BookmarkAdapter foodAdapter;
    MovieBookmarkAdapter movieAdapter;
    HotDealsAdapter dealAdapter;
    EventsAdapter eventAdapter;
    AmenitiesAdapter amenityAdapter;
    /**
     * Raw, untyped lists that start empty; nothing in this class adds to them.
     */
    ArrayList foodBookmarks = new ArrayList();
    ArrayList amenityBookmarks = new ArrayList();
    ArrayList dealBookmarks = new ArrayList();
    ArrayList eventBookmarks = new ArrayList();
    ArrayList movieBookmarks = new ArrayList();
    AQuery androidQuery;
    /**
     * Both default to 0 and are overwritten in onCreate with the MapState place position, so they
     * hold where the map pointed when the screen opened, not any later change.
     */
    double latitude = 0, longitude = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView or Android throws, so this call
        // has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bookmark);
        super.onCreate(savedInstanceState);
        androidQuery = new AQuery(this);
        layoutInflater = getLayoutInflater();
        latitude = MapState.getInstance().getPlaceLatitude();
        longitude = MapState.getInstance().getPlaceLongitude();
        foodList = (ListView) findViewById(R.id.lvFood);
        movieList = (ListView) findViewById(R.id.lvMovies);
        dealList = (ListView) findViewById(R.id.lvDeals);
        eventList = (ListView) findViewById(R.id.lvEvents);
        amenityList = (ListView) findViewById(R.id.lvAmenities);
        amenityAdapter = new AmenitiesAdapter(this);
        amenityList.setAdapter(amenityAdapter);
        eventAdapter = new EventsAdapter(this);
        eventList.setAdapter(eventAdapter);
        dealAdapter = new HotDealsAdapter(this);
        dealList.setAdapter(dealAdapter);
        movieAdapter = new MovieBookmarkAdapter(this, (byte) 0);
        movieList.setAdapter(movieAdapter);
        foodAdapter = new BookmarkAdapter(this, (byte) 0);
        foodList.setAdapter(foodAdapter);
        // Amenity rows react only to long clicks; the other four lists get both click and
        // long-click listeners.
        dealList.setOnItemClickListener(new DealClickListener(this));
        eventList.setOnItemClickListener(new BookmarkItemClickListener2(this));
        foodList.setOnItemClickListener(new BookmarkItemClickListener3(this));
        movieList.setOnItemClickListener(new BookmarkItemClickListener4(this));
        movieList.setOnItemLongClickListener(new BookmarkLongClickListener(this));
        foodList.setOnItemLongClickListener(new BookmarkLongClickListener2(this));
        dealList.setOnItemLongClickListener(new BookmarkLongClickListener3(this));
        eventList.setOnItemLongClickListener(new BookmarkLongClickListener4(this));
        amenityList.setOnItemLongClickListener(new BookmarkLongClickListener5(this));
        // Started last, once every list already has its adapter and listeners.
        new BookmarkLoadTask(ActivityBookmark.this).execute();
    }

    @Override
    protected void onStart() {
        // One-entry map sent with the Others event; its key and value are both the screen label.
        HashMap parameters = new HashMap();
        parameters.put("Bookmarks", "Bookmarks");
        AppHelper.startFlurrySession(this);
        AppHelper.logFlurryEvent("Others", parameters);
        com.flurry.android.e.a();
        super.onStart();
        setTitleText("Bookmarks");
        DeviceTracker.report(this, 1, "Bookmarks");
    }

    @Override
    protected void onStop() {
        AppHelper.endFlurrySession(this);
        super.onStop();
    }
}
