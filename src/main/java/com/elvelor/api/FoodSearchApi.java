/*
 * Fetches JSON arrays by HTTP GET from a food-search service and turns them into BusinessDetails
 * objects, Review objects or tag strings. Each public method builds its URL with ApiConstants.url,
 * gets the body from fetchBody, which reads it through readStream, and parses it as a JSONArray.
 * Errors are caught inside each method. getEateries then returns null, while the others return
 * what they built before the error, which may be partly filled. getEateriesByFood can also throw
 * when the tags cannot be encoded as UTF-8.
 */
package com.elvelor.api;

import android.util.Log;

import com.elvelor.entity.Address2;
import com.elvelor.entity.Review;
import com.elvelor.entity.BusinessDetails;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public final class FoodSearchApi {
	
	public static BusinessDetails getEateryDetails(String eateryUrl) {
		BusinessDetails detailsObj = new BusinessDetails();
		// The eatery URL is appended exactly as given.
		eateryUrl = ApiConstants.url("http://foodsearch.example/FoodSearch/GetEateryDetails.aspx?url=") + eateryUrl;		
		
		Log.e("URL", eateryUrl);
		
		try {						
			JSONArray jsonEatery = new JSONArray(fetchBody(eateryUrl));
			String jsonNode = jsonEatery.toString();        
	        
	        // Only the first element of the reply is read; on an empty array this throws, and an
	        // empty details object is returned.
	        JSONObject jObj = jsonEatery.getJSONObject(0);            
            
            // Name fills the subtitle, and the same URL value fills both the street and the area.
            detailsObj.setSubtitle(jObj.getString("Name"));
            detailsObj.setStreet(jObj.getString("URL"));
            detailsObj.setArea(jObj.getString("URL"));            
                        
            // -------Address Node------- //                
            
            Address2 addObj = new Address2();

            addObj.setAddress(jObj.getString("Address"));                                   
            
            detailsObj.setLocation(addObj);
            
            // Image is stored through setPostalCode. Further down, PricePerPax goes to
            // setThumbnail, the Recommended, Votes and Reviews counts go to setSequence, setTotal
            // and setIndex, and PhoneNumber goes to setDistrict.
            detailsObj.setPostalCode(jObj.getString("Image"));
            detailsObj.setLatitude(jObj.getDouble("Latitude"));
            detailsObj.setLongitude(jObj.getDouble("Longitude"));            
            // DisplayScore is read as a string and parsed; a non-numeric value throws here, and
            // every field after this line stays unset.
            detailsObj.setRating(Float.parseFloat(jObj.getString("DisplayScore")));
            detailsObj.setThumbnail(jObj.getString("PricePerPax"));
            detailsObj.setSequence(jObj.getInt("Recommended"));
            detailsObj.setTotal(jObj.getInt("Votes"));
            detailsObj.setIndex(jObj.getInt("Reviews"));
            detailsObj.setDistrict(jObj.getString("PhoneNumber"));
		} catch (Exception e) {				
			String msg = e.getMessage();				
		}		
		return detailsObj;
	}
	
	/**
	 * Reads line by line and adds "\n" after each line, so "a\r\nb" becomes "a\nb\n". Decoding
	 * uses the default charset. A read error is printed and the text read so far is returned; the
	 * stream is always closed in the finally block.
	 */
	private static String readStream(InputStream is) {		
	    BufferedReader in = new BufferedReader(new InputStreamReader(is));	    
	    StringBuilder buffer = new StringBuilder();
	    try {	    
	        String line;	        
	        while ((line = in.readLine()) != null) {
	            buffer.append(line + "\n");
	        }	        
	    } catch (IOException e) {
	        e.printStackTrace();	        
	    } finally {
	        try {
	            is.close();
	        } catch (IOException e) {
	            e.printStackTrace();	            
	        }
	    }
	    return buffer.toString();
	}
	
	/**
	 * Loads food tags for a specific latitude & longitude
	 */
	public static ArrayList getFoodTags(final double latitude, final double longitude) {
		final ArrayList tagsArray = new ArrayList();			 		
		
		// The coordinates go into the URL through Double's string form, so 1.3 becomes "1.3".
		String serviceUrl = ApiConstants.url("http://foodsearch.example/FoodSearch/GetFoods.aspx?latitude=") + latitude + "&longitude=" + longitude;		
		
		try {						
			JSONArray jsonEatery = new JSONArray(fetchBody(serviceUrl));
			for (int index = 0; index < jsonEatery.length(); index++) {
	            final JSONObject jsonObj = jsonEatery.getJSONObject(index);	            
	            // Each eatery's Tags string is added unchanged, so the same tags from several
	            // eateries appear more than once.
	            String tags = jsonObj.getString("Tags");	            	            
	            tagsArray.add(tags);
			}
		}	        
		catch (Exception e) {	
			String msg = e.getMessage();				
		}		
		return tagsArray;
	}
	
	public static ArrayList getEateries(double latitude, double longitude, int distance) {
		ArrayList result = new ArrayList();
		
		// The distance argument is sent as the price parameter, and the distance parameter is
		// fixed at 1.
		String url = ApiConstants.url("http://foodsearch.example/FoodSearch/GetEateries.aspx?latitude=") + latitude + "&longitude=" + longitude + "&distance=1&price=" + distance;
		
		Log.e("URL", url);
		
		try {						
			JSONArray jsonEatery = new JSONArray(fetchBody(url));
			for (int index = 0; index < jsonEatery.length(); index++) {
	            final JSONObject jsonObj = jsonEatery.getJSONObject(index);
	            
	            BusinessDetails merchantObj = new BusinessDetails();            
                String name = jsonObj.getString("Name");
                String pageUrl = jsonObj.getString("URL");
                String distance2 = jsonObj.getString("Distance");
                // Location is expected as "lat,long": "1.30,103.85" splits into "1.30" and
                // "103.85". A value with no comma throws, and the whole result becomes null.
                String lati = jsonObj.getString("Location").split(",")[0];
                String longi = jsonObj.getString("Location").split(",")[1];
                String address = jsonObj.getString("Address");                
                
                String logo = jsonObj.getString("Image");

                String reviews = jsonObj.getString("Reviews"); 
                
                // getDouble accepts either a number or a numeric string, while the other methods
                // parse DisplayScore only as a string.
                float score = (float) jsonObj.getDouble("DisplayScore");
                
                merchantObj.setSubtitle(name);
                merchantObj.setStreet(pageUrl);
                // A distance such as "2.5km" becomes "2.5" and then 2.5.
                merchantObj.setDistance(Double.parseDouble(distance2.replace("km", "")));
                merchantObj.setLatitude(Double.parseDouble(lati));
                merchantObj.setLongitude(Double.parseDouble(longi));
                
                // -------Address Node------- //                
                
                Address2 addObj = new Address2();
                addObj.setLatitude(Double.parseDouble(lati));
                addObj.setLongitude(Double.parseDouble(longi));
                addObj.setAddress(address);                
                merchantObj.setLocation(addObj);
                
                merchantObj.setPostalCode(logo);
                merchantObj.setRating(score);
                // RecommendedTags is stored only by this method.
                merchantObj.setRegion(jsonObj.getString("RecommendedTags"));

				result.add(merchantObj);
			}
		}        
		catch (Exception e) {			
			String msg = e.getMessage();
			// Any failure throws away the eateries already parsed.
			result = null;		
		}
		return result;
	}
	
	public static ArrayList getEateriesByFood(final String tags, double latitude, double longitude) throws UnsupportedEncodingException {
		ArrayList result = new ArrayList();
		
		// The tags are URL-encoded as UTF-8, so "chicken rice" becomes "chicken+rice", and the
		// distance is fixed at 2.
		String serviceUrl = ApiConstants.url("http://foodsearch.example/FoodSearch/GetEateriesByFood.aspx?latitude=") + latitude + "&longitude=" + longitude + "&distance=2&tags=" + URLEncoder.encode(tags, "UTF-8");
		
		Log.e("URL", serviceUrl);
		
		try {						
			JSONArray jsonEatery = new JSONArray(fetchBody(serviceUrl));									
			for (int index = 0; index < jsonEatery.length(); index++) {
	            final JSONObject jsonObj = jsonEatery.getJSONObject(index);
	            
                String name = jsonObj.getString("Name");
                String pageUrl = jsonObj.getString("URL");
                String distance = jsonObj.getString("Distance");                
                String lati = jsonObj.getString("Location").split(",")[0];
                String longi = jsonObj.getString("Location").split(",")[1];
                
                String logo = jsonObj.getString("Image");

                // A DisplayScore that is not a number stops the loop; the eateries added before it
                // are still returned.
                float score = Float.parseFloat(jsonObj.getString("DisplayScore")); 
                
                BusinessDetails merchantObj = new BusinessDetails();
                merchantObj.setSubtitle(name);
                merchantObj.setStreet(pageUrl);
                merchantObj.setRating(score);                
                merchantObj.setDistance(Double.parseDouble(distance.replace("km", "")));
                merchantObj.setLatitude(Double.parseDouble(lati));
                merchantObj.setLongitude(Double.parseDouble(longi));
                
                // -------Address Node------- //                
                
                Address2 addObj = new Address2();                
                
                // Here Address2 gets only the address text; coordinates are set on the merchant
                // alone, unlike in getEateries.
                addObj.setAddress(jsonObj.getString("Address"));                
                merchantObj.setLocation(addObj);
                
                merchantObj.setPostalCode(logo);
				
				result.add(merchantObj);
			}
		}        
		catch (Exception e) {
			String msg = e.getMessage();				
		}			
		return result;
	}
	
	/**
	 * Each review is stored in a Review: Date as date, Description as body,
	 * Title as title. Failures return the reviews read so far.
	 */
	public static ArrayList getEateryReviews(String eateryUrl) {
	
		eateryUrl = ApiConstants.url("http://foodsearch.example/FoodSearch/GetEateryReviews.aspx?url=") + eateryUrl;
		
		ArrayList result = new ArrayList();
		
		try {						
			// If the body is missing, this throws and an empty list is returned.
			JSONArray jsonEatery = new JSONArray(fetchBody(eateryUrl));
			String jsonNode = jsonEatery.toString();        
			for (int index = 0; index < jsonEatery.length(); index++) {
				Review merchantObj = new Review();

	            final JSONObject jsonObj = jsonEatery.getJSONObject(index);

	            merchantObj.setDate(jsonObj.getString("Date"));
	            merchantObj.setBody(jsonObj.getString("Description"));
	            merchantObj.setTitle(jsonObj.getString("Title"));

				result.add(merchantObj);
			}			
		} 
		catch (Exception e) {				
			String msg = e.getMessage();				
		}		
		
		return result;
	}	
		
	/**
	 * Returns null when the response has no entity or the request fails. The caller's JSONArray
	 * constructor then throws, which sends it into its catch block.
	 */
	private static String fetchBody(String restUrl) {
		String jsondata = null;
		// Each call creates a new DefaultHttpClient.
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet getRequest = new HttpGet(restUrl);
		try {
			HttpResponse getResponse = httpClient.execute(getRequest);
			HttpEntity getResponseEntity = getResponse.getEntity();
			if (getResponseEntity != null) {
				InputStream instream = getResponseEntity.getContent();				
				jsondata = readStream(instream);
	            instream.close();								    
			}
		} 
		catch (ClientProtocolException e) {
			e.printStackTrace();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
		return jsondata;
	}		
}
