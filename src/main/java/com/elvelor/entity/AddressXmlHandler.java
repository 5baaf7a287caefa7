/*
 * SAX handler that gathers the text of each element and, when the element closes, copies the
 * trimmed text into the matching Address2 setter. getAddress returns the single Address2 it fills,
 * so one handler serves one parse.
 */
package com.elvelor.entity;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the convert_latlong service's reply, one {@code <address>} element of text elements
 * (blockNumber, streetName, buildingName, sectorCode, neighbourhood, postalCode, addressRef), into
 * an Address2, in the slots its readers use: block in city, street name in postalCode, building in
 * unit, sector in level, neighbourhood in building, reference in suite, postal code in room.
 */
public final class AddressXmlHandler extends DefaultHandler {
	final Address2 address = new Address2();
	final StringBuilder text = new StringBuilder();

	public final Address2 getAddress() {
		return address;
	}

	@Override
	public final void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Clearing at every start tag drops whitespace and text from before, so a leaf element
		// holds only its own text.
		text.setLength(0);
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		// SAX may deliver one element's text in several chunks, so chunks are appended rather than
		// assigned.
		text.append(ch, start, length);
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		// A parser that is not namespace-aware may leave localName empty, and qName is used then.
		String name = localName == null || localName.length() == 0 ? qName : localName;
		String value = text.toString().trim();
		// Other names, the address element included, are ignored. A repeated element overwrites
		// the earlier value.
		if (name.equals("blockNumber")) {
			address.setCity(value);
		} else if (name.equals("streetName")) {
			address.setPostalCode(value);
		} else if (name.equals("buildingName")) {
			address.setUnit(value);
		} else if (name.equals("sectorCode")) {
			address.setLevel(value);
		} else if (name.equals("neighbourhood")) {
			address.setBuilding(value);
		} else if (name.equals("addressRef")) {
			address.setSuite(value);
		} else if (name.equals("postalCode")) {
			address.setRoom(value);
		}
		text.setLength(0);
	}
}
