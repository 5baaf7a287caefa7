/*
 * SAX handler that builds a list of BookingRequestBuilder objects. startElement opens the list or
 * a new booking and resets the text buffer, and characters gathers text. endElement stores the
 * trimmed text into the open booking's field of the same name. A booking is added to the list when
 * its own element closes.
 */
package com.elvelor.entity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the reply of active_booking_list.seam: &lt;bookings&gt; holding one &lt;booking&gt; per
 * booking, each with text elements named after BookingRequestBuilder's fields. getBookings is
 * null when the reply has no &lt;bookings&gt; element.
 */
public final class BookingXmlHandler extends DefaultHandler {

	ArrayList bookings;
	BookingRequestBuilder booking;
	StringBuilder text = new StringBuilder();

	public final ArrayList getBookings() {
		return bookings;
	}

	public final void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Without namespace awareness localName is empty, and qName is used.
		String name = localName.length() > 0 ? localName : qName;
		// A second bookings element would start a fresh list, discarding bookings already read.
		if (name.equals("bookings"))
			bookings = new ArrayList();
		else if (name.equals("booking"))
			booking = new BookingRequestBuilder();
		// Resetting at every start tag means a field holds only the text since its own opening
		// tag.
		text.setLength(0);
	}

	public final void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	public final void endElement(String uri, String localName, String qName) {
		String name = localName.length() > 0 ? localName : qName;
		String value = text.toString().trim();
		// End tags seen with no open booking are skipped, such as bookings itself or fields
		// outside a booking.
		if (booking == null)
			return;
		if (name.equals("booking")) {
			// A booking that closes before any bookings element has opened is dropped, since no
			// list exists yet.
			if (bookings != null)
				bookings.add(booking);
			booking = null;
		} else if (name.equals("jobNo"))
			booking.jobNo = value;
		else if (name.equals("phoneNumber"))
			booking.phoneNumber = value;
		else if (name.equals("address"))
			booking.address = value;
		else if (name.equals("pickupLocation"))
			booking.pickupLocation = value;
		else if (name.equals("eta"))
			booking.eta = value;
		else if (name.equals("bookingDate"))
			booking.bookingDate = value;
		else if (name.equals("bookingTime"))
			booking.bookingTime = value;
		else if (name.equals("pickupDate"))
			booking.pickupDate = value;
		else if (name.equals("pickupTime"))
			booking.pickupTime = value;
		else if (name.equals("taxiNo"))
			booking.taxiNo = value;
		else if (name.equals("status"))
			booking.status = value;
	}
}
