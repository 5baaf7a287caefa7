/*
 * One shared set of search criteria. getInstance creates a SearchFilter on first use and returns
 * that same object afterwards, so every caller reads and writes the same values. reset puts the
 * text criteria back to their defaults.
 */
package com.elvelor.entity;

public final class SearchFilter {
	/**
	 * Null until a setter or reset runs; among the text criteria only sortOrder and timeFilter
	 * start with values.
	 */
	private String keyword;
	private String area;
	private boolean active;
	private String sortOrder = "Nearest";
	private String category;
	private String brand;
	private String timeFilter = "All";
	private String priceRange;
	private String cinemaChain;
	private String movieType;
	private String language;
	private String format;
	/**
	 * Set to true by markDirty; reset leaves it unchanged, as it does active.
	 */
	private boolean dirty = false;

	private static SearchFilter instance = null;

	public static SearchFilter getInstance() {
		if (instance == null) {
			instance = new SearchFilter();
		}
		return instance;

	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final boolean getActive() {
		return this.active;
	}

	/**
	 * Text criteria become "" rather than null. sortOrder and timeFilter return to "Nearest" and
	 * "All", the same values their fields start with.
	 */
	public final void reset() {
		this.keyword = "";
		this.area = "";
		this.sortOrder = "Nearest";
		this.category = "";
		this.brand = "";
		this.timeFilter = "All";
		this.priceRange = "";
		this.cinemaChain = "";
		this.movieType = "";
		this.language = "";
		this.format = "";
	}

	public final String getKeyword() {
		return keyword;
	}

	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public final String getArea() {
		return area;
	}

	public final void setArea(String area) {
		this.area = area;
	}

	public final String getSortOrder() {
		return sortOrder;
	}

	public final void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public final String getCategory() {
		return category;
	}

	public final void setCategory(String category) {
		this.category = category;
	}

	public final String getBrand() {
		return brand;
	}

	public final void setBrand(String brand) {
		this.brand = brand;
	}

	public final String getTimeFilter() {
		return timeFilter;
	}

	public final void setTimeFilter(String timeFilter) {
		this.timeFilter = timeFilter;
	}

	public final String getPriceRange() {
		return priceRange;
	}

	public final void setPriceRange(String priceRange) {
		this.priceRange = priceRange;
	}

	public final String getCinemaChain() {
		return cinemaChain;
	}

	public final void setCinemaChain(String cinemaChain) {
		this.cinemaChain = cinemaChain;
	}

	public final String getMovieType() {
		return movieType;
	}

	public final void setMovieType(String movieType) {
		this.movieType = movieType;
	}

	public final String getLanguage() {
		return language;
	}

	public final void setLanguage(String language) {
		this.language = language;
	}

	public final String getFormat() {
		return format;
	}

	public final void setFormat(String format) {
		this.format = format;
	}

	/**
	 * Once true it stays true; no method in this class sets it back to false.
	 */
	public final void markDirty() {
		this.dirty = true;
	}

}
