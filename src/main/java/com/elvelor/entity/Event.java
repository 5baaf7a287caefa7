/*
 * Event listing made of plain text fields that all start as empty strings. compareTo orders events
 * by their date text read as yyyy-MM-dd through parseDate, so a sort puts earlier dates first.
 */
package com.elvelor.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Event  implements Parcelable, Comparable {

	
	private String title = "";
	private String venue = "";
	private String date = "";
	private String time = "";
	private String category = "";
	private String location = "";
	private String price = "";
	private String url = "";
	private String imageUrl = "";
	
	private String details = "";
	private String note = "";
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}
	
	public Event() {
		
	}
	
	/**
	 * A new formatter is built on every call, and compareTo calls this twice, so a sort parses
	 * each date many times.
	 */
	private Date parseDate() {
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
		Date OlDate=null;
		// If parsing fails, for example on the default empty date or on null, the error is logged
		// and the current moment is used instead. Such events then sort as if dated now.
		try {
			OlDate = dateformat.parse(date);

		} catch (Exception e) {
			Log.e("Error in changedateformat", e.getMessage());
			OlDate= new Date();
		}
		return OlDate;
		
	}
	
	@Override
	public int compareTo(Object another) {
		// Any argument that is not an Event throws ClassCastException. The result is negative when
		// this event's parsed date is earlier than the other's.
		return	parseDate().compareTo(((Event)another).parseDate());
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getVenue() {
		return venue;
	}

	public final void setVenue(String venue) {
		this.venue = venue;
	}

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getCategory() {
		return category;
	}

	public final void setCategory(String category) {
		this.category = category;
	}

	public final String getLocation() {
		return location;
	}

	public final void setLocation(String location) {
		this.location = location;
	}

	public final String getPrice() {
		return price;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getDetails() {
		return details;
	}

	public final void setDetails(String details) {
		this.details = details;
	}
	

	public final void setNote(String note) {
		this.note = note;
	}
}
