/*
 * Shortens a URL by calling the Bit.ly v3 shorten endpoint with an XML response format and
 * returning the text of the first url element in the reply. The long URL is encoded as UTF-8
 * first, and the raw string is used if that encoding is unsupported. If any exception occurs, the
 * response has no entity, or the reply has no url element, the original long URL is returned
 * unchanged, so callers can use the result either way.
 */
package com.elvelor.api;

import android.util.Xml;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;

// Shortens URLs through the Bit.ly API

public final class UrlShortener {	

	List results = new ArrayList();	
	
	public static String shortenUrl(String longUrl)
	{
		String encodedUrl = longUrl;
		try {
			encodedUrl = URLEncoder.encode(longUrl, "UTF-8");
		}
		catch (UnsupportedEncodingException e) {
			encodedUrl = longUrl;
		};
																		 		
        String serviceUrl = ApiConstants.url("http://api.bit.ly/v3/shorten");
        String login = "?login=YOUR_BITLY_LOGIN";
        String apikey = "&apiKey=YOUR_BITLY_API_KEY";
        String longUrlParam = "&longUrl=" + encodedUrl;
        String format = "&format=xml";

        // The query string is built in a fixed order: login, apiKey, the encoded longUrl, then
        // format=xml.
        String strUrl = serviceUrl + login + apikey + longUrlParam + format;        
        
        HttpClient httpClient = new DefaultHttpClient();
		HttpGet getRequest = new HttpGet(strUrl);
		try {
			HttpResponse getResponse = httpClient.execute(getRequest);			
			HttpEntity getResponseEntity = getResponse.getEntity();
			if (getResponseEntity != null) {				
				InputStream instream = getResponseEntity.getContent();
				XmlPullParser parser = Xml.newPullParser();

			    parser.setInput(instream, "utf-8");

		        int eventType = parser.getEventType();
		        while(eventType != XmlPullParser.END_DOCUMENT) {
		        	switch (eventType){
		        	case XmlPullParser.START_DOCUMENT:
		        		break;
		        	case XmlPullParser.START_TAG:
		        		if (parser.getName() != null) {
		        			if ("url".equals(parser.getName())) {
		        				// Returns at the first url start tag; nextText gives its text
		        				// content, and the rest of the reply is not read.
		        				return parser.nextText();
		        			}		        			
		        		}		        		
		        		break;
		        	case XmlPullParser.TEXT:
		        		break;
		        	case XmlPullParser.END_TAG:        		
		        		break;
		        	}
		        	eventType = parser.next();		            
		        }
			}
		} catch (Exception e) {
			// Network and parse errors are printed, and the method falls through to return the
			// long URL.
			e.printStackTrace();
		}		
        return longUrl;
    }			
}
