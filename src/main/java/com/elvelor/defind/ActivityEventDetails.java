/*
 * Shows one event's details from string extras of the launching intent, with an image, a share
 * button and a bookmark button. The extras are copied into an Event through its setters and read
 * back through the paired getters to fill the views. Each view therefore shows whichever extra its
 * getter's setter received. Start and end dates are reformatted by formatDate, and every start
 * reports the event id and name to DeviceTracker.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elvelor.api.DeviceTracker;
import com.elvelor.entity.Event;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityEventDetails extends BaseActivity
{
    TextView eventNameView, eventDateView, eventAddressView, hoursView, descriptionView, descriptionHeaderView;
    ImageView logoView;
    Button bookmarkButton, shareButton, directionButton;
    String eventId, category, eventName, venue; 
    Event event;
    AQuery imageQuery;

    /**
     * Turns a value that starts with year-month-day into day, short month name in the default
     * locale, and year. parse reads only the leading date, so any trailing time text is dropped.
     * Any failure is logged and the input is returned unchanged.
     */
    private static String formatDate(String date_timeString)
    {
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
	try
	{
	    Date date = formatter.parse(date_timeString);
	    formatter = new SimpleDateFormat("dd MMM yyyy");
	    date_timeString = formatter.format(date); 
	}
	catch (Exception exc)
	{
	    Log.e("Error in changedateformat", exc.getMessage());
	}
	return date_timeString;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.event_details);
        super.onCreate(savedInstanceState);

	descriptionHeaderView = (TextView) findViewById(R.id.tvDescriptionHeader);
	eventAddressView = (TextView) findViewById(R.id.tvEventAddress);
	eventDateView = (TextView) findViewById(R.id.tvEventDate);
	eventNameView = (TextView) findViewById(R.id.tvEventName);
	hoursView = (TextView) findViewById(R.id.tvEventHours);
	descriptionView = (TextView) findViewById(R.id.tvDescription);
	logoView = (ImageView) findViewById(R.id.imgLogo);
	bookmarkButton = (Button) findViewById(R.id.btnBookmark);
	shareButton = (Button) findViewById(R.id.btnShare); 
	directionButton = (Button) findViewById(R.id.btnDirection); 

	// The direction button is hidden on this screen and gets no listener here.
	directionButton.setVisibility(View.GONE);
	
	shareButton.setOnClickListener(new EventShareClickListener(this));
	directionButton = (Button) findViewById(R.id.btnDirection);
	Intent i = getIntent();
	
	try
    {
	    eventId = i.getStringExtra("id");
    }
    catch (Exception exc) { }
	setTitleText("Events");
	category = i.getStringExtra("category");
	String channelName = i.getStringExtra("channelName");
	String description = i.getStringExtra("description");
	String endDate = i.getStringExtra("endDate");
	String startDate = i.getStringExtra("startDate");
        String eventUrl = i.getStringExtra("eventURL");
        String hours = i.getStringExtra("hours");
        String imageUrl = i.getStringExtra("imageURL");
	eventName = i.getStringExtra("name");
	venue = i.getStringExtra("venue"); 
	
	
	// The slots do not match the extras' names: description goes into price, startDate into date,
	// endDate into time, hours into location, imageURL into url and venue into category. The
	// getters below read them back by the same pairing.
	event = new Event();
        event.setDetails(channelName);
        event.setPrice(description);
        event.setTime(endDate);
        event.setDate(startDate);
        event.setImageUrl(eventUrl);
        event.setLocation(hours);
        event.setUrl(imageUrl);
        event.setVenue(eventName);
        event.setCategory(venue);
        event.setTitle(eventName);
        imageQuery = new AQuery(this);
        
        eventAddressView.setText(Html.fromHtml(event.getCategory()));
        // Shows start and end joined by a dash, each passed through formatDate.
        eventDateView.setText(Html.fromHtml(formatDate(event.getDate()) + " - " + formatDate(event.getTime())));
        hoursView.setText(Html.fromHtml(event.getLocation()));
        eventNameView.setText(Html.fromHtml(event.getVenue()));
        descriptionView.setText(Html.fromHtml(event.getPrice()));
        descriptionHeaderView.setText(Html.fromHtml(event.getDetails()));
        // AQuery loads the image from the imageURL extra, held in the url slot, into the logo
        // view.
        imageQuery.id(logoView).image(event.getUrl());
        
        bookmarkButton.setOnClickListener(new BookmarkClickListener(this, imageUrl, channelName, description, endDate, startDate, eventUrl, hours));
	
    }   
    
	@Override
    protected void onStart()
    {
	com.flurry.android.e.a();
	super.onStart();
	// eventId stays null when the id extra is absent, and the concatenation then writes the text
	// null.
	DeviceTracker.report(this, 3, "Event Details : " + eventId + " + " + eventName);
    }
}
