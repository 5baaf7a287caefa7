/*
 * Adapter that shows each MovieShowTime as a centred text cell holding only its start time. Cells
 * are plain TextViews built in code and reused when a convert view is passed in. Each session
 * string is parsed from a long date form and shown again as hours and minutes.
 */
package com.elvelor.defind;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvelor.entity.MovieShowTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class ShowTimeAdapter extends BaseAdapter {
	final ActivityMovieShowTime activity;
	
    public ShowTimeAdapter(final ActivityMovieShowTime activity, final ArrayList<MovieShowTime> showTimes) {   	
        items = showTimes;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    ArrayList<MovieShowTime> items;
	LayoutInflater inflater = null;
    public int getCount() {
        return items.size();
    }
    public Object getItem(int position) {
        return items.get(position);
    }
    public long getItemId(int position) {
        return position;
    }
    public View getView(final int position, View convertView, ViewGroup parent) {
    	TextView btn = null;
    	if(convertView == null) {
			// A new cell gets its layout, gravity, background and text colour once. Recycled cells
			// keep these, so only the text is set below.
			btn = new TextView(activity);
    		btn.setLayoutParams(new AbsListView.LayoutParams(
							 AbsListView.LayoutParams.FILL_PARENT,
							 AbsListView.LayoutParams.FILL_PARENT));
    		btn.setGravity(Gravity.CENTER);
    		btn.setBackgroundResource(R.drawable.showtime_bg_xml);
    		btn.setTextColor(activity.getResources().getColor(R.color.blacktext));        
        }
    	else {
    		btn = (TextView)convertView;
    	}
    	
		// The SGT token is removed because the parse pattern has no zone field, so "EEE MMM d
		// H:m:s SGT yyyy" text becomes "EEE MMM d H:m:s yyyy" text.
		String sessionText =items.get(position).getSessionOn().replace("SGT ", "");
		
		Date date;
		// Locale.ENGLISH lets English day and month names parse on devices whose default locale is
		// different.
		SimpleDateFormat spdf1 = new SimpleDateFormat("EEE MMM d H:m:s yyyy", Locale.ENGLISH);
		try {
			date = spdf1.parse(sessionText);
			// H:mm prints 19:05:00 as 19:05 and 9:05:00 as 9:05; this formatter uses the default
			// locale.
			SimpleDateFormat spdf2= new SimpleDateFormat("H:mm");
			btn.setText(spdf2.format(date));
            
		} catch (ParseException e) {
			// When parsing fails the cell is left blank, so a recycled view shows no earlier time.
			btn.setText("");
			Log.e("Error ", e.getMessage() + " ");
		}

        return btn;
    }
}
