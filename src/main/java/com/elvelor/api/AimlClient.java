/*
 * Builds a SOAP request from a bundled XML template, posts it to a talk server and copies elements
 * of the XML reply onto a SearchFilter. buildQuery loads the template, puts the caller's request
 * and state in place of the $searchQuery and $function markers, escapes ampersands, then hands the
 * body to postSoap and parses the stream that comes back. postSoap returns null on a non-200
 * status or a connection error, and buildQuery catches and prints any parse failure. In both cases
 * the filter comes back holding only the fields set before the failure. getInstance keeps one
 * lazily created AimlClient in a static field.
 */
package com.elvelor.api;

import android.util.Xml;

import com.elvelor.entity.SearchFilter;
import com.elvelor.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.xmlpull.v1.XmlPullParser;

public final class AimlClient {
	
	/**
	 * Classpath locations of the request templates; buildQuery opens the same path as aimlPath,
	 * but through its own literal.
	 */
	private final String aimlPath = "com/elvelor/xml/aiml.xml";
	private final String aimlRecordPath = "com/elvelor/xml/aiml_record.xml";
	private final String aimlVoicePath = "com/elvelor/xml/aiml_voice.xml";
	
	/**
	 * itemTemplate holds an item fragment with __Item__ and __Score__ placeholders for a sentence
	 * and its score.
	 */
	public AimlClient() {
		lastText = "";
		itemTemplate = "<item xsi:type=\"tns:Term\"><sentence xsi:type=\"xsd:string\">__Item__</sentence><score xsi:type=\"xsd:int\">__Score__</score></item>";		
	}
	
	private static AimlClient instance = null;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static AimlClient getInstance() {
		if (instance == null) {
			instance = new AimlClient();
		}
		return instance;
	}
	
	public static SearchFilter buildQuery(String request, String state) {
		SearchFilter output = null;       
		// The tag and value lists pair up by index. The dollar sign is escaped because replaceAll
		// treats each tag as a regex, so "\\$searchQuery" matches the literal text $searchQuery.
		List<String> tag = new ArrayList<String>();
        tag.add("\\$searchQuery");
        tag.add("\\$function");        
        List<String> value = new ArrayList<String>();
        value.add(request);
        value.add(state);
        
		byte[] result = null;
		// The template is read through the class loader of ActivityHelper.
		InputStream is = ActivityHelper.class.getClassLoader().getResourceAsStream("com/elvelor/xml/aiml.xml");
		try {
			result = StreamUtils.readFully(is);			
		}
		catch (IOException e) {}
		// The bytes are decoded with the platform default charset.
		String query = new String(result);			
        if (tag.size() != 0 && value.size() != 0) {
            for (int i = 0; i < (tag.size()); i++) {
                // quoteReplacement makes the caller's text go in literally. For example, "cost $5"
                // is inserted as is instead of $5 being read as a group reference.
                query = query.replaceAll(tag.get(i), Matcher.quoteReplacement(value.get(i)));
            }
        }
       
        // Runs after substitution, so "fish & chips" becomes "fish &amp; chips", and any & already
        // in the template is escaped as well.
        String requestBody = query.replace("&", "&amp;");
        
        output = SearchFilter.getInstance();
        // Clears the values left from an earlier query before the new reply fills the filter.
        output.reset();        
        
        InputStream stream = postSoap(requestBody, ApiConstants.url("http://aiml.example/talkserver.php"));
        XmlPullParser parser = Xml.newPullParser();
        try {
	        parser.setInput(stream, "utf-8");
	        int eventType = parser.getEventType();
	        // Walks the parser events until END_DOCUMENT; only START_TAG events do anything.
	        while (eventType != XmlPullParser.END_DOCUMENT) {
	        	switch (eventType) {
	        	case XmlPullParser.START_DOCUMENT:
	        		break;
	        	case XmlPullParser.START_TAG:
	        		if (parser.getName() != null) {
	        			if ("Action".equals(parser.getName())) {        				
	        				// nextText returns the element's text and leaves the parser on its end
	        				// tag, so the next() at the bottom of the loop carries on after the
	        				// element.
	        				output.setKeyword(parser.nextText());
	        			}
	        			else if ("ActionType".equals(parser.getName())) {        				
	        				output.setArea(parser.nextText());
	        			}	        			
	        			else if ("Destination".equals(parser.getName())) {        				
	        				output.setPriceRange(parser.nextText());
	        			}
	        			else if ("TaxiType".equals(parser.getName())) {        				
	        				output.setCinemaChain(parser.nextText());
	        			}
	        			else if ("IsAdvancedBooking".equals(parser.getName())) {        				
	        				output.setMovieType(parser.nextText());
	        			}	
	        			else if ("Date".equals(parser.getName())) {        				
	        				output.setLanguage(parser.nextText());
	        			}
	        			else if ("Time".equals(parser.getName())) {        				
	        				output.setFormat(parser.nextText());
	        			}
	        			else if ("Keyword".equals(parser.getName())) {        				
	        				output.setBrand(parser.nextText());
	        			}	        			
	        			else if ("Location".equals(parser.getName())) {        				
	        				output.setTimeFilter(parser.nextText());
	        			}
	        			else if ("SearchType".equals(parser.getName())) {        				
	        				output.setSortOrder(parser.nextText());
	        			}	        			
	        			else if ("Category".equals(parser.getName())) {        				
	        				output.setCategory(parser.nextText());
	        			}
	        			else if ("AroundMe".equals(parser.getName())) {        				
	        				// parseBoolean gives true only for "true" in any letter case; any
	        				// other text, including an empty one, gives false.
	        				output.setActive(Boolean.parseBoolean(parser.nextText()));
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
        catch(Exception e) {
        	// Any exception stops the parse; the fields set up to that element stay on the
        	// returned filter.
        	e.printStackTrace();
        }
        
		return output;
	}	
	
	/** Post a SOAP request to the given URL using HttpURLConnection */
    private static InputStream postSoap(String soapString, String url) {
        InputStream responseInputStream = null;
        try {
            byte[] requestBytes = soapString.getBytes();

            URL endpoint = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) endpoint.openConnection();
            // The connect and the read each give up after 5000 ms.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);

            connection.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8");
            // Content-Length is the byte count of the same default-charset encoding that is
            // written below, so the two always agree.
            connection.setRequestProperty("Content-Length", String.valueOf(requestBytes.length));
            
            // This is a process-wide system property, so it affects every later HttpURLConnection
            // in the app, not just this one.
            System.setProperty("http.keepAlive", "false");

            OutputStream outputStream = connection.getOutputStream();

            // Write the request to the output stream.
            outputStream.write(requestBytes);
            outputStream.flush();
            outputStream.close();

            // Reading the response code waits for the server's reply; any status other than 200
            // leaves the result null.
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                responseInputStream = connection.getInputStream();
            }
        }
        catch (MalformedURLException e) {}
        catch (IOException e) {}
        return responseInputStream;
    }
    
    String itemTemplate;
    
	String lastText;
   	
}
