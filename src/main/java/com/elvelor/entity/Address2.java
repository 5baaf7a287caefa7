/*
 * Holds a postal-style address plus coordinates; text parts start as empty strings and coordinates
 * as 0. getAddress returns formatAddress, which prefers a whole address string set through
 * setAddress and otherwise joins street, unit, city and postal code with commas. Level, building,
 * room and suite are stored but left out of that text. The getAddressLine methods each trim a
 * fixed subset of parts.
 */
package com.elvelor.entity;

import android.text.TextUtils;

public final class Address2 {
	/**
	 * Read only by formatAddress, where any non-empty value replaces the joined parts entirely.
	 */
	private String address = "";
	private String street="";
	private String postalCode="";
	private String city="";
	private String unit="";
	private String level="";
	private String building="";
	private String room="";
	private String suite="";
	private double latitude=0;
	private double longitude= 0;
		
	
	public final String getCity() {
		return city;
	}

	public final void setCity(String city) {
		this.city = city;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public final String getPostalCode() {
		return this.postalCode;
	}

	public final void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public final double getLatitude() {
		return this.latitude;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final String getStreet() {
		return this.street;
	}

	public final void setStreet(String street) {
		this.street = street;
	}
	
	public final String getUnit() {
		return this.unit;
	}

	public final void setUnit(String unit) {
		this.unit = unit;
	}
	
	public final String getLevel() {
		return this.level;
	}

	public final void setLevel(String level) {
		this.level = level;
	}
	
	public final String getBuilding() {
		return this.building;
	}

	public final void setBuilding(String building) {
		this.building = building;
	}
	
	public final String getRoom() {
		return this.room;
	}

	public final void setRoom(String room) {
		this.room = room;
	}
	
	public final String getSuite() {
		return this.suite;
	}

	public final void setSuite(String suite) {
		this.suite = suite;
	}
	
	/** Block and street name, e.g. "1 Main St"; "" when both are empty. */
	public final String getAddressLine1() {
		// trim drops the joining space when either part is empty, so city "X" with postal code ""
		// gives "X", and two empty parts give "".
		return (city + " " + postalCode).trim();
	}

	/** Unit number and building name, e.g. "#02-03 Ion". */
	public final String getAddressLine2() {
		return (street + " " + unit).trim();
	}

	/** The postal code. */
	public final String getAddressLine3() {
		return room.trim();
	}

	public Address2() {
		
	}

	
	/**
	 * Returns the formatted text, not the raw field, so it is empty only when the set address and
	 * all four joined parts are empty.
	 */
	public final String getAddress() {
		return formatAddress();
	}

	
	public final void setAddress(String address) {
		this.address = address;
	}

	
	public final String formatAddress() {
		String addr = "";
		
		// A set address wins even when the parts are also filled. TextUtils.isEmpty is true for
		// null as well as "", so a null part is skipped like an empty one.
		if (this.address != null && !TextUtils.isEmpty(address))
		{
			addr = this.address;
		}else{
		
			if (!TextUtils.isEmpty(this.street))
			{
				addr = addr + this.street + ", ";
			}
			if (this.unit != null && !TextUtils.isEmpty(this.unit))
			{
				addr = addr + this.unit + ", ";
			}
			if (this.city != null && !TextUtils.isEmpty(this.city))
			{
				addr = addr + this.city + ", ";
			}
			if (this.postalCode != null && !TextUtils.isEmpty(this.postalCode))
			{
				addr = addr + this.postalCode;
			}
			// Every part except the postal code appends ", ", so an empty postal code leaves a
			// trailing separator. For example, street "1 Main St" and city "X" build "1 Main St,
			// X, ", which is cut here to "1 Main St, X".
			if (addr.endsWith(", "))
			{
				addr = addr.substring(0, addr.length() - 2);
			}
		}
		return addr;
	}
	
}
