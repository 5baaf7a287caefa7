/*
 * Carries one review as five text fields, set and read as given with no parsing or checks.
 */
package com.elvelor.entity;

/**
 * A review: its date, HTML body, reviewer, title and rating text.
 */
public final class Review {
	String date;
	/**
	 * Kept as the HTML text received; nothing here escapes or strips it, so whoever shows it
	 * decides how the markup is rendered.
	 */
	String body;
	String reviewer;
	String title;
	String rating;

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final String getBody() {
		return body;
	}

	public final void setBody(String body) {
		this.body = body;
	}

	public final String getReviewer() {
		return reviewer;
	}

	public final void setReviewer(String reviewer) {
		this.reviewer = reviewer;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getRating() {
		return rating;
	}

	public final void setRating(String rating) {
		this.rating = rating;
	}
}
