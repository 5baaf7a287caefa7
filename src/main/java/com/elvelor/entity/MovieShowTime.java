/*
 * Carries one show time as plain fields set by callers, with no parsing or checks of its own.
 */
package com.elvelor.entity;

import java.util.Date;

/**
 * One show time of a movie at a cinema. The session is kept as received ("EEE MMM d H:m:s SGT
 * yyyy", English) and as a Date; time is the session's "HH:mm".
 */
public final class MovieShowTime {
	/**
	 * The fields are package-private, so code in com.elvelor.entity can read or write them without
	 * the setters.
	 */
	String movieId;
	String cinemaName;
	String phone;
	/**
	 * Kept apart from sessionDate: setting either one never updates the other, so whoever fills
	 * this object must keep the text and the Date for the same session.
	 */
	String sessionOn;
	Date sessionDate;
	/**
	 * Stored as given; nothing here derives it from sessionOn or sessionDate.
	 */
	String time;
	String bookingUrl;

	public final String getMovieId() {
		return movieId;
	}

	public final void setMovieId(String movieId) {
		this.movieId = movieId;
	}

	public final String getCinemaName() {
		return cinemaName;
	}

	public final void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	public final String getPhone() {
		return phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getSessionOn() {
		return sessionOn;
	}

	public final void setSessionOn(String sessionOn) {
		this.sessionOn = sessionOn;
	}

	public final Date getSessionDate() {
		return sessionDate;
	}

	public final void setSessionDate(Date sessionDate) {
		this.sessionDate = sessionDate;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getBookingUrl() {
		return bookingUrl;
	}

	public final void setBookingUrl(String bookingUrl) {
		this.bookingUrl = bookingUrl;
	}
}
