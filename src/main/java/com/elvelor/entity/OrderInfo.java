/*
 * Holds one record as fourteen text fields and one flag, each with a plain getter and setter and
 * no parsing, checks or derived values.
 */
package com.elvelor.entity;

/**
 * A movie record: route name holds the id, start point the title, notes the poster URL, service
 * fee the rating, passenger phone the release date, active whether it is showing now; the other
 * fields hold the movie details.
 */
public final class OrderInfo {

	/**
	 * Package-private, like the other fields, so classes in com.elvelor.entity may set them
	 * directly and skip the setters.
	 */
	String routeName;
	String startPoint;
	String notes;
	/**
	 * Kept as text and never parsed here, so comparing two records by this field compares strings,
	 * where "10" sorts before "9".
	 */
	String serviceFee;
	String passengerPhone;
	/**
	 * Defaults to false until setActive is called, so a record built without it reads as not
	 * active.
	 */
	boolean active;
	String endPoint;
	/**
	 * Departure and arrival times are plain strings with no format enforced and no ordering check
	 * between them.
	 */
	String departureTime;
	String arrivalTime;
	String carrierName;
	/**
	 * Also text, so any currency sign or format stays exactly as given.
	 */
	String fareAmount;
	String paymentMethod;
	/**
	 * Set and read only as given; nothing ties it to ticketStatus.
	 */
	String ticketCode;
	String ticketStatus;
	String vehicleType;

	public final String getRouteName() {
		return routeName;
	}

	public final void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	public final String getStartPoint() {
		return startPoint;
	}

	public final void setStartPoint(String startPoint) {
		this.startPoint = startPoint;
	}

	public final String getNotes() {
		return notes;
	}

	public final void setNotes(String notes) {
		this.notes = notes;
	}

	public final String getServiceFee() {
		return serviceFee;
	}

	public final void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}

	public final String getPassengerPhone() {
		return passengerPhone;
	}

	public final void setPassengerPhone(String passengerPhone) {
		this.passengerPhone = passengerPhone;
	}

	/**
	 * Follows the boolean getter naming, unlike the other accessors.
	 */
	public final boolean isActive() {
		return active;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final String getEndPoint() {
		return endPoint;
	}

	public final void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}

	public final String getDepartureTime() {
		return departureTime;
	}

	public final void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public final String getArrivalTime() {
		return arrivalTime;
	}

	public final void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public final String getCarrierName() {
		return carrierName;
	}

	public final void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	public final String getFareAmount() {
		return fareAmount;
	}

	public final void setFareAmount(String fareAmount) {
		this.fareAmount = fareAmount;
	}

	public final String getPaymentMethod() {
		return paymentMethod;
	}

	public final void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public final String getTicketCode() {
		return ticketCode;
	}

	public final void setTicketCode(String ticketCode) {
		this.ticketCode = ticketCode;
	}

	public final String getTicketStatus() {
		return ticketStatus;
	}

	public final void setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
	}

	public final String getVehicleType() {
		return vehicleType;
	}

	public final void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}
}
