/*
 * Shows the saved favourite pickup addresses from DatabaseHelper.getFavouritePickUps in a list,
 * with a no-favourites message when that result is null or empty. FavouriteAdapter and the click
 * and long-click listeners each receive this activity, so they work on its favourites list; the
 * long-click listener also gets the adapter.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.elvelor.util.DatabaseHelper;

import java.util.ArrayList;

public class ActivityTaxiFavouritePickup extends Activity {

	ArrayList favourites = new ArrayList();
	ListView listView;
	LayoutInflater inflater;
	Button backButton;
	TextView noFavouriteView;
	final int resultCode = 1;
	/**
	 * Read from the isFromTaxiBooking extra and false when absent.
	 */
	boolean fromTaxiBooking = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favouritepickup);
		listView = (ListView) findViewById(R.id.lvPickup);
		backButton = (Button) findViewById(R.id.btnBack);
		noFavouriteView = (TextView) findViewById(R.id.tvNoFavouritePickup);

		// Back closes the screen through FavouritePickupCloseListener, which holds this activity.
		fromTaxiBooking = getIntent().getBooleanExtra("isFromTaxiBooking", false);
		backButton.setOnClickListener(new FavouritePickupCloseListener(ActivityTaxiFavouritePickup.this));
		DatabaseHelper helper = new DatabaseHelper(ActivityTaxiFavouritePickup.this);
		favourites = helper.getFavouritePickUps();
		// The null check covers a helper that returns no list; the adapter is attached either way.
		if (favourites == null || favourites.size() <= 0) {
			noFavouriteView.setVisibility(View.VISIBLE);
		}

		FavouriteAdapter adapter = new FavouriteAdapter(ActivityTaxiFavouritePickup.this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FavouritePickupItemClickListener(ActivityTaxiFavouritePickup.this));
		listView.setOnItemLongClickListener(new FavouritePickupLongClickListener(ActivityTaxiFavouritePickup.this,
				adapter));
	}
}
