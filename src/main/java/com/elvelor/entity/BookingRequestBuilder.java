/*
 * Value holder used in two directions. Setters and the build methods turn form input into URL
 * query strings, and BookingXmlHandler writes the package-private reply fields straight into
 * instances that the getters expose. Every field starts as an empty string, so a getter returns ""
 * for anything never set or missing from the reply. The query methods only concatenate strings;
 * they send nothing.
 */
package com.elvelor.entity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One taxi booking. The booking form sets the request values and builds the query of
 * booking.seam; the active booking list builds its query from the customer and phone; each row of
 * that list (filled by BookingXmlHandler) gives its details and the query that cancels it. Every
 * query part is "&name=value" with the value URL-encoded.
 */
public final class BookingRequestBuilder {

	/**
	 * Request side, set through the setters. phoneNumber is also filled from a booking reply,
	 * where getCancelQuery uses it.
	 */
	String customerRef = "", phoneNumber = "", numberOfCabs = "", pickupLocation = "", taxiType = "", deviceId = "";
	/**
	 * Reply side, written directly by BookingXmlHandler; these fields have no setters.
	 */
	String jobNo = "", address = "", eta = "", bookingDate = "", bookingTime = "", pickupDate = "", pickupTime = "",
			taxiNo = "", status = "";

	public final void setCustomerRef(String customerRef) {
		this.customerRef = customerRef;
	}

	public final void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public final void setNumberOfCabs(String numberOfCabs) {
		this.numberOfCabs = numberOfCabs;
	}

	public final void setPickupLocation(String pickupLocation) {
		this.pickupLocation = pickupLocation;
	}

	public final void setTaxiType(String taxiType) {
		this.taxiType = taxiType;
	}

	public final void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public final String getJobNo() {
		return jobNo;
	}

	public final String getAddress() {
		return address;
	}

	public final String getPickupLocation() {
		return pickupLocation;
	}

	public final String getEta() {
		return eta;
	}

	public final String getBookingDate() {
		return bookingDate;
	}

	public final String getBookingTime() {
		return bookingTime;
	}

	public final String getPickupDate() {
		return pickupDate;
	}

	public final String getPickupTime() {
		return pickupTime;
	}

	public final String getTaxiNo() {
		return taxiNo;
	}

	public final String getStatus() {
		return status;
	}

	static String param(String name, String value) {
		try {
			// A null value becomes empty. Encoding turns spaces into + and escapes & and =:
			// param("pickupLocation", "Lobby A & B") gives "&pickupLocation=Lobby+A+%26+B".
			return "&" + name + "=" + URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java runtime must support, so this branch is not expected.
			// If reached, it keeps the name with an empty value.
			return "&" + name + "=";
		}
	}

	/**
	 * The booking now: who books, how many cabs of which type, the pick-up point and the address
	 * parts (none when no address is known, and the server answers so), read from the Address2
	 * slots the taxi screens fill: block in city, street in postalCode, building in unit, postal
	 * code in room, reference in suite.
	 */
	public final String buildInstantBookingQuery(String baseUrl, Address2 location) {
		// Parameter order is customerRef, phoneNumber, numberOfCabs, taxiType, pickupLocation,
		// deviceId. baseUrl is used as given, so any separator before the first & has to be part
		// of it.
		String query = baseUrl + buildDeviceQuery() + param("numberOfCabs", numberOfCabs) + param("taxiType", taxiType)
				+ param("pickupLocation", pickupLocation) + param("deviceId", deviceId);
		// Only five address parts are sent. The level and building slots, which AddressXmlHandler
		// fills with sector and neighbourhood, are left out.
		if (location != null)
			query = query + param("blockNumber", location.getCity()) + param("streetName", location.getPostalCode())
					+ param("buildingName", location.getUnit()) + param("postalCode", location.getRoom())
					+ param("addressRef", location.getSuite());
		return query;
	}

	/**
	 * The booking in advance: the booking now plus the pick-up date (dd/MM/yyyy), time (HH:mm) and
	 * the destination.
	 */
	public final String buildAdvanceBookingQuery(String baseUrl, Address2 location, String date, String time,
			String destination) {
		// Date, time and destination follow the whole instant query, so they are always the last
		// three parameters.
		return buildInstantBookingQuery(baseUrl, location) + param("pickupDate", date) + param("pickupTime", time)
				+ param("destination", destination);
	}

	public final String buildDeviceQuery() {
		// Shared start of both booking queries.
		return param("customerRef", customerRef) + param("phoneNumber", phoneNumber);
	}

	public final String getCancelQuery() {
		// Cancels by jobNo and phoneNumber, as BookingXmlHandler filled them from the reply.
		return param("jobNo", jobNo) + param("phoneNumber", phoneNumber);
	}
}
