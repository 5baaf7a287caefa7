/*
 * Process-wide holder of the mall list, reached through getInstance. loadMalls fetches and
 * pull-parses the data server's XML on the calling thread, blocking until done. It swaps in the
 * new list only when the whole read succeeds. findMall then looks malls up by postal code.
 */
package com.elvelor.entity;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import android.util.Xml;

import com.elvelor.api.ApiConstants;

/**
 * The malls, loaded once from the data server's "malls" list:
 * {@code <response><mall><id/><name/><slMallId/><address/><lat/><lng/><postalCode/></mall>...</response>}.
 */
public final class MallManager {

	private static MallManager instance;

	List<Mall> malls = new ArrayList<Mall>();

	/**
	 * synchronized, so two threads asking at once still share one instance.
	 */
	public static synchronized MallManager getInstance() {
		if (instance == null) {
			instance = new MallManager();
		}
		return instance;
	}

	public final List<Mall> getMalls() {
		// Returns the live list, not a copy. Each successful load replaces it with a new list
		// rather than changing it.
		return malls;
	}

	public final void loadMalls() throws com.gigya.a.b {
		ArrayList<Mall> list = new ArrayList<Mall>();
		try {
			InputStream in = new URL(ApiConstants.url(ApiConstants.DATA_SERVER + "malls")).openStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "utf-8");
			Mall mall = null;
			// Only start tags matter. nextText reads an element's text and moves the parser to
			// that element's end tag.
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = parser.getName();
				if ("mall".equals(tag)) {
					// A mall is added as soon as its tag opens and is filled by the tags that
					// follow. Child tags before the first mall are skipped by the null checks.
					mall = new Mall();
					list.add(mall);
				} else if (mall != null && "id".equals(tag)) {
					mall.setMallId(parser.nextText());
				} else if (mall != null && "name".equals(tag)) {
					mall.setName(parser.nextText());
				} else if (mall != null && "slMallId".equals(tag)) {
					mall.setSlMallId(parser.nextText());
				} else if (mall != null && "address".equals(tag)) {
					mall.setAddress(parser.nextText());
				} else if (mall != null && "lat".equals(tag)) {
					mall.setLat(parser.nextText());
				} else if (mall != null && "lng".equals(tag)) {
					mall.setLng(parser.nextText());
				} else if (mall != null && "postalCode".equals(tag)) {
					mall.setPostalCode(parser.nextText());
				}
			}
			in.close();
		} catch (Exception e) {
			// Any failure, network or parse, is rethrown with its cause. malls then keeps its
			// previous list, since the assignment below is not reached.
			throw new com.gigya.a.b("Malls not loaded", e);
		}
		malls = list;
	}

	/** The mall with the address's postal code (kept in its room field), or null. */
	public final Mall findMall(Address2 address) {
		for (Mall mall : malls) {
			// Compared with getRoom because that slot holds the postal code. A null address or a
			// mall with no postal code never matches, and the first match wins.
			if (address != null && mall.getPostalCode() != null && mall.getPostalCode().equals(address.getRoom())) {
				return mall;
			}
		}
		return null;
	}
}
