package com.elvelor.entity;

/**
 * A review: zip code holds the date, state name the HTML body, country name the reviewer, city
 * name the title and landmark the rating text.
 */
public final class Review {
	String zipCode;
	String stateName;
	String countryName;
	String cityName;
	String landmark;

	public final String getZipCode() {
		return zipCode;
	}

	public final void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public final String getStateName() {
		return stateName;
	}

	public final void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public final String getCountryName() {
		return countryName;
	}

	public final void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public final String getCityName() {
		return cityName;
	}

	public final void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public final String getLandmark() {
		return landmark;
	}

	public final void setLandmark(String landmark) {
		this.landmark = landmark;
	}
}
