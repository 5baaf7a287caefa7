/*
 * Data record for one listed place: names, contact text, coordinates, an Address2 location, a
 * distance and many raw lists. As a Parcelable it moves only the name, subtitle, distance, both
 * coordinates and eight location strings, in one fixed order. writeToParcel writes them and the
 * Parcel constructor reads them back, reached through CREATOR. compareTo orders instances by
 * distance, so a sort puts smaller distances first.
 */
package com.elvelor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BusinessDetails implements Parcelable,Comparable{

	/**
	 * Null until setCode; unlike the string fields below, it has no "" default.
	 */
	private String code;
	private String name = "";
	private String subtitle = "";
	/**
	 * Null after the no-argument constructor. writeToParcel dereferences it, so setLocation must
	 * be called before the object is parcelled.
	 */
	private Address2 location = null;
	private String region = "";
	private String area = "";
	private String district = "";
	private String note = "";
	private String phone = "";
	private String website = "";
	/**
	 * The place's own coordinates, separate from location's latitude and longitude. Only these two
	 * are parcelled, so location's coordinates come back as 0.
	 */
	private double latitude=0;
	private double longitude= 0;
	private String email = "";
	/**
	 * Separate from location's street and postal code; setting one does not change the other. Only
	 * location's copies are parcelled.
	 */
	private String street = "";
	private String postalCode = "";
	private float rating=0;
	/**
	 * The key compareTo sorts by; it stays 0 until setDistance is called.
	 */
	private double distance=0;
	private String description = "";
	private String summary = "";
	private String imageUrl = "";
	private String logoUrl = "";
	private String shortName = "";
	private String placeholder = "";
	private String fullName = "";
	private String thumbnail = "";
	private int sequence;
	private int index;
	private int total;
	/**
	 * Each list starts empty rather than null, so getters return a usable list until a setter
	 * stores null.
	 */
	private ArrayList tags = new ArrayList();
	private ArrayList reviews = new ArrayList();
	private ArrayList showtimes = new ArrayList();
	private ArrayList promotions = new ArrayList();
	private ArrayList vouchers = new ArrayList();
	private ArrayList schedules = new ArrayList();
	private ArrayList facilities = new ArrayList();
	private ArrayList gallery = new ArrayList();
	private ArrayList amenities = new ArrayList();
	private ArrayList nearbyStations = new ArrayList();
	private ArrayList cuisines = new ArrayList();
	private ArrayList openingHours = new ArrayList();
	private ArrayList menus = new ArrayList();
	private ArrayList offers = new ArrayList();
	private ArrayList features =  new ArrayList();
	private ArrayList events = new ArrayList();
	private ArrayList categories = new ArrayList();
	private ArrayList screenings = new ArrayList();
	
	
	/**
	 * Leaves location null; see writeToParcel.
	 */
	public BusinessDetails() {
		
	}

	/**
	 * Reads values in exactly the order writeToParcel writes them. Changing one side without the
	 * other shifts every later value into the wrong field. Fields not read here, such as code,
	 * description and the lists, keep their defaults.
	 */
	public BusinessDetails(Parcel in) {
		// A fresh Address2 is needed because only its parts travel in the parcel. Its free-form
		// address stays "", so its formatAddress rebuilds text from street, unit, city and postal
		// code.
		location = new Address2();
		name=in.readString();
		subtitle=in.readString();
		distance=in.readDouble();
		latitude=in.readDouble();
		longitude=in.readDouble();
		location.setCity(in.readString());
		location.setPostalCode(in.readString());
		location.setStreet(in.readString());
		location.setUnit(in.readString());
		location.setLevel(in.readString());
		location.setBuilding(in.readString());
		location.setRoom(in.readString());
		location.setSuite(in.readString());
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}
	
	public final String getSubtitle() {
		return subtitle;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final Address2 getLocation() {
		return location;
	}

	public final void setLocation(Address2 location) {
		this.location = location;
	}

	public final String getStreet() {
		return street;
	}

	public final void setStreet(String street) {
		this.street = street;
	}

	

	public final String getPostalCode() {
		return postalCode;
	}

	public final void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	
	
	public final String getRegion() {
		return region;
	}

	public final void setRegion(String region) {
		this.region = region;
	}

	public final String getArea() {
		return area;
	}

	public final void setArea(String area) {
		this.area = area;
	}

	public final String getDistrict() {
		return district;
	}

	public final void setDistrict(String district) {
		this.district = district;
	}

	
	public final void setNote(String note) {
		this.note = note;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final void setWebsite(String website) {
		this.website = website;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public final void setRating(float rating){
		this.rating=rating;
	}
	
	public final float getRating() {
		return rating;
	}
	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller adding to it changes this object.
	 * Every list getter in this class behaves the same way.
	 */
	public final ArrayList getTags() {
		return tags;
	}

	/**
	 * Stores the caller's reference without copying it; passing null makes getTags return null.
	 */
	public final void setTags(ArrayList tags) {
		this.tags = tags;
	}

	public final ArrayList getReviews() {
		return reviews;
	}

	public final void setReviews(ArrayList reviews) {
		this.reviews = reviews;
	}

	public final ArrayList getPromotions() {
		return promotions;
	}

	public final void setPromotions(ArrayList promotions) {
		this.promotions = promotions;
	}

	public final ArrayList getVouchers() {
		return vouchers;
	}

	public final void setVouchers(ArrayList vouchers) {
		this.vouchers = vouchers;
	}

	public final ArrayList getSchedules() {
		return schedules;
	}

	public final void setSchedules(ArrayList schedules) {
		this.schedules = schedules;
	}

	/**
	 * 0 declares that the flattened form holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// This order is the contract with the Parcel constructor: name, subtitle, distance,
		// latitude, longitude, then city, postal code, street, unit, level, building, room and
		// suite.
		dest.writeString(name);
		dest.writeString(subtitle);
		dest.writeDouble(distance);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		// Throws NullPointerException when location was never set.
		dest.writeString(location.getCity());
		dest.writeString(location.getPostalCode());
		dest.writeString(location.getStreet());
		dest.writeString(location.getUnit());
		dest.writeString(location.getLevel());
		dest.writeString(location.getBuilding());
		dest.writeString(location.getRoom());
		dest.writeString(location.getSuite());
		
	}
	
	public final ArrayList getFacilities() {
		return facilities;
	}

	public final void setFacilities(ArrayList facilities) {
		this.facilities = facilities;
	}

	public final ArrayList getGallery() {
		return gallery;
	}

	public final void setGallery(ArrayList gallery) {
		this.gallery = gallery;
	}

	public final ArrayList getAmenities() {
		return amenities;
	}

	public final void setAmenities(ArrayList amenities) {
		this.amenities = amenities;
	}

	public final ArrayList getNearbyStations() {
		return nearbyStations;
	}

	public final void setNearbyStations(ArrayList nearbyStations) {
		this.nearbyStations = nearbyStations;
	}

	public final ArrayList getCuisines() {
		return cuisines;
	}

	public final void setCuisines(ArrayList cuisines) {
		this.cuisines = cuisines;
	}

	public final ArrayList getOpeningHours() {
		return openingHours;
	}

	public final void setOpeningHours(ArrayList openingHours) {
		this.openingHours = openingHours;
	}

	public final ArrayList getOffers() {
		return offers;
	}

	public final void setOffers(ArrayList offers) {
		this.offers = offers;
	}
	
	public final ArrayList getMenus() {
		return menus;
	}

	public final void setMenus(ArrayList menus) {
		this.menus = menus;
	}

	public final String getSummary() {
		return summary;
	}

	public final void setSummary(String summary) {
		this.summary = summary;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getLogoUrl() {
		return logoUrl;
	}

	public final void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public final String getShortName() {
		return shortName;
	}

	public final void setShortName(String shortName) {
		this.shortName = shortName;
	}

	

	public final String getFullName() {
		return fullName;
	}

	public final void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public final String getThumbnail() {
		return thumbnail;
	}

	public final void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	@Override
	public int compareTo(Object another) {
		// Treats two distances as ordered only when they differ by more than 1e-5. Closer ones
		// compare as equal.
		double dCompare = 1e-5;
		// Any argument that is not a BusinessDetails throws ClassCastException here.
		BusinessDetails b = (BusinessDetails)another;
		// For example, distances 2.5 against 1.0 give 1, so this one sorts after. Distances 1.0
		// and 1.000005 differ by 5e-6, below the tolerance, so they give 0.
		return this.distance-b.distance > dCompare ? 1 : b.distance-this.distance > dCompare  ? -1 : 0;
	
	}
	 /**
	  * The stored double is boxed into a Double on return.
	  */
	 public final Double getDistance(){
		 return distance;
	 }

	 public final void setDistance(double distance) {
		this.distance = distance;
	 }

	public final ArrayList getFeatures() {
		 return this.features;
	}
	
	public final ArrayList getEvents() {
		 return this.events;
	}

	public final void setEvents(ArrayList events) {
		 this.events = events;
	}

	public final void setFeatures(ArrayList features) {
		 this.features = features;
	}

	public final ArrayList getCategories() {
		return categories;
	}

	public final void setCategories(ArrayList categories) {
		this.categories = categories;
	}

	public final int getSequence() {
		return sequence;
	}

	public final void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public final int getTotal() {
		return total;
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final ArrayList getShowtimes() {
		return showtimes;
	}

	public final void setShowtimes(ArrayList showtimes) {
		this.showtimes = showtimes;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final ArrayList getScreenings() {
		return screenings;
	}

	public final void setScreenings(ArrayList screenings) {
		this.screenings = screenings;
	}

	/**
	 * Android looks up this field by name to rebuild instances from a parcel;
	 * BusinessDetailsCreator does the construction.
	 */
	public static final Parcelable.Creator CREATOR = new BusinessDetailsCreator();
}
