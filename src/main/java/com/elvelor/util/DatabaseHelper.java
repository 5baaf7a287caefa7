/*
 * Stores bookmarks, events, movies, Jinni entries and favourite pick-up addresses in five SQLite
 * tables of one private database, and maps rows to and from the app's entity objects. The tables
 * exist only after createTables or the matching create method has run. Each insert builds a
 * ContentValues from its arguments, and each get method walks a cursor from first to after-last,
 * filling one entity per row. List-valued bookmark fields round-trip as comma-joined text through
 * toCsv and splitCsv. Columns often feed setters with unrelated names, so a writer and its reader
 * must keep the same column pairing; getSyncAccounts instead queries the contacts provider.
 */
package com.elvelor.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Contacts;
import android.util.Log;

import com.elvelor.entity.Address2;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.Event;
import com.elvelor.entity.OrderInfo;
import com.elvelor.entity.SelectionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Wraps the private "ElveLorDatabase" file opened in the constructor. Many methods close myDB when
 * they finish, so create a fresh helper before each such call; later calls on a closed handle
 * fail.
 */
public final class DatabaseHelper{

	/**
	 * Set by the constructor; getSyncAccounts uses its own context argument instead of this field.
	 */
	Context context;
	/**
	 * Opened once in the constructor and never reopened; open() does nothing.
	 */
	SQLiteDatabase myDB;

	/**
	 * Opens the database file, creating it if it is absent; no tables are created here.
	 */
	public DatabaseHelper(Context context){
		this.context=context;
		// A null factory uses the default cursor.
		myDB=context.openOrCreateDatabase("ElveLorDatabase", Context.MODE_PRIVATE, null);
	}
	
	/**
	 * Appends each element followed by a comma, so ["a","b"] gives "a,b," with the trailing comma
	 * kept by the final substring. A null list or an empty list gives "". Elements are read as
	 * String, so a non-String element throws ClassCastException.
	 */
	private static String toCsv(ArrayList arr){
		String result="";
		if(arr!=null){
			for(String item: (ArrayList<String>)arr){
				result+=item+",";
			}
		}
		else return "";
		return result.substring(0, result.length());
	}
	
	/**
	 * Reverses toCsv: String.split drops trailing empty tokens, so "a,b," gives [a, b]. An empty
	 * string gives null rather than an empty list, a null argument throws at equals, and an
	 * element that itself held a comma comes back as two elements.
	 */
	private static ArrayList splitCsv(String str){
		ArrayList result=null;
		if(!str.equals(""))
		{
			String[] tokens=str.split(",");
			result=new ArrayList();
			Collections.addAll(result, tokens);
		}
		return result;
	}
	
	/**
	 * Reads group_sync_account from the Contacts group-membership provider and returns its
	 * distinct values as the key set of a map whose "email" values are never read. Returns null
	 * when there are no rows or on any exception, including a null cursor.
	 */
	public final Set getSyncAccounts(Context context)
	{
		Cursor c = null;
		try {
			String[] proj = {"_id","group_sync_account"};
			c = context.getContentResolver().query(Contacts.GroupMembership.CONTENT_URI, proj,
					null, null, "group_id ASC");
				if (c.getCount() != 0) {
					HashMap map = null;
					while (c.moveToNext()) {
						if (map == null) {
							map = new HashMap();
						}
						String value = c.getString(c.getColumnIndex("group_sync_account"));
					
						if (!map.containsKey(value)) {
							map.put(value, "email");
						}
					}
					// myDB is closed only on this path.
					Set s=map.keySet();
					c.close();
					myDB.close();
					return s;
				}
				c.close();
		} catch (Exception e){
			if (c != null)
				c.close();
			return null;
		}
		return null;	
	}
	
	/**
	 * _ID is plain TEXT with no key or uniqueness, which is why insertBookmark deletes before it
	 * inserts. A failure is only logged.
	 */
	public final void createBookmarkTable()
	{
		try{
			myDB.execSQL("create table IF NOT EXISTS Bookmark_Table (_ID TEXT,name TEXT,rating FLOAT,blockNo TEXT,streetName TEXT,neighbourhood TEXT,postalCode TEXT,hours TEXT,category TEXT,phonenumber TEXT,describe TEXT,url TEXT,longitude DOUBLE,latitude DOUBLE,unitNumber TEXT,buildingName TEXT,logoURL TEXT,diningReservationURL TEXT,services TEXT,specialties TEXT,occasions TEXT,products TEXT,market TEXT,amenities TEXT,destinations TEXT,drinks TEXT,dishes TEXT,placeType TEXT,surroundings TEXT,taxonomynodes TEXT,cuisines TEXT);");
			Log.v("mybsdb", "create bookmark ok");
		}
		catch(Exception e){
			Log.v("mybsdb", "create BOOKMARK fail");
		}
	}
	
	/**
	 * entryID is the autoincrement _ID that getFavouritePickUps stores in each SelectionItem's
	 * quantity. This method leaves myDB open.
	 */
	public final void deleteFavouritePickUp(int entryID)
    {
   		String[] args={Integer.toString(entryID)};
    	myDB.delete("FavouritePickUp_Table", "_ID=?", args);
    }
	
    /**
     * Address2 fields go into differently named columns (city in block, postal code in roadname,
     * unit in buildingname, room in postalcode, suite in addressreference). getFavouritePickUps
     * reverses exactly this pairing, so change both methods together. _ID autoincrements, insert
     * errors are swallowed, and myDB is closed in the finally block.
     */
    public final void insertFavouritePickUp(Address2 location, String pickup, int isAdvanceBooking, String destination)
    {
    	ContentValues values = new ContentValues();
    	
    	values.put("block", location.getCity());
    	values.put("roadname", location.getPostalCode());
    	values.put("buildingname", location.getUnit());
    	values.put("postalcode", location.getRoom());
    	values.put("addressreference", location.getSuite());
    	values.put("pickup_point", pickup);
    	values.put("isAdvanceBooking", isAdvanceBooking);
    	values.put("destination", destination);
    
        try {
        	myDB.insert("FavouritePickUp_Table", null, values);
        }
        catch (Exception e) {
        } finally {
        	myDB.close();
        }
    }
	
	/**
	 * Removes a movie bookmark: Movie_Table's _ID is the movie id.
	 */
	public final void deleteJinniById(String id)
    {
    	// Leaves myDB open, and logs "deleted" even when no row matched.
    	String[] args={id};
    	myDB.delete("Movie_Table", "_ID=?", args);
    	Log.i("MOVIE_TABLE", "deleted");
    }
	/**
	 * Movie_Table's _ID has no uniqueness constraint, so calling this twice with one id stores two
	 * rows. isMovieSaved can check first, but it closes myDB. The float rating comes back through
	 * getMovies as text.
	 */
	public final void insertMovie(String id, String name, float rating, String url)
    {
    	ContentValues values = new ContentValues();
    	
    	values.put("_ID", id);
    	values.put("name", name);
    	values.put("rating", rating);
    	values.put("imgurl", url);
        try {
            myDB.insert("Movie_Table", null, values);
            Log.i("MOVIE_TABLE", "inserted");
        } catch (Exception e) {
        	Log.e("Error in MOVIE_TABLE InsertMovie", e.getMessage());
        } 
    }
	
	/**
	 * Jinni_Table keeps its own autoincrement _ID; the movie id goes in movieID, the column
	 * deleteJinniByMovieId matches on.
	 */
	public final void insertJinni(String id, String title, String posterURL)
    {
    	ContentValues values = new ContentValues();
    	
    	values.put("movieID", id);
    	values.put("title", title);
    	values.put("posterURL", posterURL);
        try {
            myDB.insert("Jinni_Table", null, values);
            Log.i("jinni", "inserted");
        } catch (Exception e) {
        	Log.e("Error in Jinni InsertMovie", e.getMessage());
        } 
    }
		
    /**
     * Replaces any row with this _ID by a delete and then an insert, and stores every list
     * argument through toCsv. category fills the column that getBookmarks filters on. Errors are
     * swallowed and myDB is closed in the finally block.
     */
    public final void insertBookmark(String _ID,String name,String category,Float rating, String blockNo, String streetName, String neighbourhood, String postalCode,String hours,String phoneNumber, String describe,String url, double longitude,double latitude, String unitNumber, String buildingName, String logoURL, String diningURL, ArrayList services,ArrayList specialties,ArrayList occasions,ArrayList products, ArrayList market, ArrayList amenities, ArrayList destinations,ArrayList drinks,ArrayList dishes,ArrayList placeType, ArrayList surroundings, ArrayList taxonomynodes, ArrayList cuisines)
    {
    	ContentValues values = new ContentValues();
    	
    	values.put("_ID", _ID);
    	values.put("name", name); 
    	values.put("rating", rating);
    	values.put("blockNo", blockNo);
    	values.put("streetName", streetName);
    	values.put("neighbourhood", neighbourhood);
    	values.put("postalCode", postalCode);
    	values.put("hours", hours);
    	values.put("phonenumber", phoneNumber);
    	values.put("describe", describe);
    	values.put("url", url);
    	values.put("longitude", longitude);
    	values.put("latitude", latitude);
    	values.put("unitNumber", unitNumber);
    	values.put("buildingName", buildingName);
    	values.put("category", category);
    	values.put("logoURL", logoURL);
    	values.put("diningReservationURL", diningURL);
    	values.put("services", toCsv(services));
        values.put("specialties", toCsv(specialties));
        values.put("occasions", toCsv(occasions));
        values.put("products", toCsv(products));
        values.put("market", toCsv(market));
        values.put("amenities", toCsv(amenities));
        values.put("destinations", toCsv(destinations));
        values.put("drinks", toCsv(drinks));
        values.put("dishes", toCsv(dishes));
        values.put("placeType", toCsv(placeType));
        values.put("surroundings", toCsv(surroundings));
        values.put("taxonomynodes", toCsv(taxonomynodes));
        values.put("cuisines", toCsv(cuisines));
        
        try
        {
        	String[] args={_ID};
        	myDB.delete("Bookmark_Table", "_ID=?", args);
        	myDB.insert("Bookmark_Table", null, values);
        }
        catch(Exception e){
        	String str=e.getMessage();
        }
        finally{
        	myDB.close();
        }
    }
    
    /**
     * Arguments go into differently named columns (category in venue, venue in channelName,
     * details in description, date in endDate, price in startDate, time in eventURL, location in
     * hours). getEvents maps each column to an Event setter, so a change here needs the matching
     * change there. No earlier row is removed, and myDB stays open.
     */
    public final void insertEvent(String id, String name, String category, String imgurl, String venue, String details, String date, String price, String time, String location)
    {
    	ContentValues values = new ContentValues();
    	values.put("_ID", id);
    	values.put("name", name);
    	values.put("venue", category);
    	values.put("imgurl", imgurl);
    	values.put("channelName", venue);
    	values.put("description", details);
    	values.put("endDate", date);
    	values.put("startDate", price);
    	values.put("eventURL", time);
    	values.put("hours", location);
    	
    	try {
            myDB.insert("Event_Table", null, values);
            Log.i("Event_TABLE", "inserted");
        }catch(Exception e){
        	String s = e.getMessage();
        }
    }

    /**
     * _ID is plain TEXT with no uniqueness, so repeated insertEvent calls for one id add duplicate
     * rows.
     */
    public final void createEventTable()
	{
		try{
			myDB.execSQL("create table IF NOT EXISTS Event_Table (_ID TEXT,name TEXT,venue TEXT,imgurl TEXT,channelName TEXT,description TEXT,endDate TEXT,startDate TEXT,eventURL TEXT,hours TEXT);");
			Log.v("mybsdb", "create EVENT_TABLE ok");
		}
		catch(Exception e){
			Log.v("mybsdb", "create EVENT_TABLE fail");
		}
	}
    
    /**
     * Matches movieID, not the autoincrement _ID, so every row for that movie is removed; myDB
     * stays open.
     */
    public final void deleteJinniByMovieId(String movieId)
    {
    	String[] args={movieId};
    	myDB.delete("Jinni_Table", "movieID=?", args);
    	Log.i("jinni", "deleted");
    }

	public final void createMovieTable()
	{
		try{
			myDB.execSQL("create table IF NOT EXISTS Movie_Table (_ID TEXT,name TEXT,rating FLOAT,imgurl TEXT);");
			Log.v("mybsdb", "create MOVIE_TABLE ok");
		}
		catch(Exception e){
			Log.v("mybsdb", "create MOVIE_TABLE fail");
		}
	}

	/**
	 * Returns true when at least one Bookmark_Table row has this _ID, and closes myDB on both
	 * branches. String.valueOf turns a null id into the text "null", so a null id is searched for
	 * literally.
	 */
	public final boolean isBookmarked(String _ID)
    {
    	String q="SELECT * FROM Bookmark_Table WHERE _ID = ?";
    	Cursor cur=myDB.rawQuery(q, new String[]{String.valueOf(_ID)});
    	boolean has = cur.moveToFirst();
    	if(has){
    		cur.close();
    		myDB.close();
    		return true;
    	}
    	else {
    		cur.close();
    		myDB.close();
    		return false;
    	}
    }
	
	/**
	 * AUTOINCREMENT keeps SQLite from reusing the _ID of a deleted row. isAdvanceBooking holds the
	 * flag that getFavouritePickUps reads back as selected when it equals 1.
	 */
	public final void createFavouritePickUpTable()
	{
		try{
			myDB.execSQL("create table IF NOT EXISTS FavouritePickUp_Table (_ID integer primary key autoincrement,block TEXT,roadname TEXT,buildingname TEXT,postalcode TEXT,addressreference TEXT,pickup_point TEXT,isAdvanceBooking Integer,destination TEXT);");
			Log.v("mybsdb", "create Favouritepickup ok");
		}
		catch(Exception e){
			Log.v("mybsdb", "create Favouritepickup fail");
		}
	}

	public final boolean isMovieSaved(String movieId)
    {
		/* Query to check if current movie item is already saved in the database*/
    	String q="SELECT * FROM Movie_Table WHERE _ID = ?";
    	// Works like isBookmarked: a null id is queried as the text "null", and myDB is closed on
    	// either result.
    	Cursor cur=myDB.rawQuery(q, new String[]{String.valueOf(movieId)});
    	boolean has = cur.moveToFirst();
    	if(has){
    		cur.close();
    		myDB.close();
    		return true;
    	}
    	else {
    		cur.close();
    		myDB.close();
    		return false;
    	}
    }
	
	public final void createJinniTable()
	{
		try{
			myDB.execSQL("create table IF NOT EXISTS Jinni_Table (_ID integer primary key autoincrement,movieID TEXT,title TEXT,posterURL TEXT);");
		}
		catch(Exception e){
			Log.e("Error in create Jinni", e.getMessage());
		}
	}

	/**
	 * Same pattern for Event_Table: true on the first matching row, and myDB is closed either way.
	 */
	public final boolean isEventSaved(String id)
    {
    	String q="SELECT * FROM Event_Table WHERE _ID = ?";
    	Cursor cur=myDB.rawQuery(q, new String[]{String.valueOf(id)});	
    	boolean has = cur.moveToFirst();
    	if(has){
    		cur.close();
    		myDB.close();
    		return true;
    	}
    	else {
    		cur.close();
    		myDB.close();
    		return false;
    	}
    }
   
	/**
	 * A null where clause matches all rows, so this empties Jinni_Table; myDB stays open.
	 */
	public final void clearJinni()
	{
    	myDB.delete("Jinni_Table", null, null);
	}
	
	/**
	 * Removes every row with this _ID and, unlike insertBookmark, leaves myDB open.
	 */
	public final void deleteBookmark(String _ID)
    {
   		String[] args={_ID};
    	myDB.delete("Bookmark_Table", "_ID=?", args);
    }

	public final void deleteEvent(String _ID)
	{
		myDB.delete("Event_Table", "_ID=?", new String[]{_ID});
	}
	
    /**
     * Packs each movie row into an OrderInfo: _ID in routeName, name in startPoint, imgurl in
     * notes, and rating in serviceFee as Float.toString text (4.5f gives "4.5"). On an empty table
     * moveToFirst fails, isAfterLast is true and the list is empty. myDB stays open.
     */
    public final ArrayList getMovies()
    {
        ArrayList myData = new ArrayList();
        Cursor dbCursor = myDB.query("Movie_Table", new String[] {"_ID", "name","rating","imgurl" }, 
                null, null, null, null, null);
        dbCursor.moveToFirst();
        while (!dbCursor.isAfterLast())
        {
        	OrderInfo movie=new OrderInfo();
        	String _id=dbCursor.getString(0);
        	String name=dbCursor.getString(1);
        	float rating=dbCursor.getFloat(2);
        	String url=dbCursor.getString(3);
        	movie.setRouteName(_id);
        	movie.setNotes(url);
        	movie.setStartPoint(name);
        	movie.setServiceFee(Float.toString(rating));
        	myData.add(movie);
        	dbCursor.moveToNext();
        }
        dbCursor.close();
        Log.i("movie list count", " "+myData.size());
        return myData;
    }
    
    /**
     * Returns one BusinessDetails per row whose category equals the argument, reading columns by
     * their index in the projection, so reordering the projection shifts every getter below.
     * Setters do not follow column names: _ID goes to setName, name to setSubtitle, and blockNo to
     * the location's city. Each list column passes through splitCsv, so an empty stored list comes
     * back as null. myDB stays open.
     */
    public final ArrayList getBookmarks(String category)
    {
        ArrayList myData = new ArrayList();
        Cursor dbCursor = myDB.query("Bookmark_Table", new String[] {"_ID", "name","rating","blockNo","streetName","neighbourhood","postalCode","hours","phonenumber","describe","url","longitude","latitude","unitNumber","buildingName","logoURL","diningReservationURL","services","specialties","occasions","products","market","amenities","destinations","drinks","dishes","placeType", "surroundings", "taxonomynodes", "cuisines"}, 
                "category=?", new String[]{category}, null, null, null);
        dbCursor.moveToFirst();
        while (!dbCursor.isAfterLast())
        {
        	BusinessDetails biz=new BusinessDetails();
        	biz.setName(dbCursor.getString(0));
        	biz.setSubtitle(dbCursor.getString(1));
        	biz.setRating(dbCursor.getFloat(2));
        	Address2 location=new Address2();
        	location.setCity(dbCursor.getString(3));
        	location.setPostalCode(dbCursor.getString(4));
        	location.setBuilding(dbCursor.getString(5));
        	location.setRoom(dbCursor.getString(6));
        	location.setStreet(dbCursor.getString(13));
        	location.setUnit(dbCursor.getString(14));
        	biz.setLocation(location);
        	biz.setDistrict(dbCursor.getString(8));
        	biz.setRegion(dbCursor.getString(9));
        	biz.setStreet(dbCursor.getString(10));
        	// The projection lists longitude at 11 before latitude at 12.
        	biz.setLatitude(dbCursor.getDouble(12));
        	biz.setLongitude(dbCursor.getDouble(11));
        	biz.setPostalCode(dbCursor.getString(15));
        	biz.setCode(dbCursor.getString(16));
        	biz.setReviews(splitCsv(dbCursor.getString(17)));
        	biz.setTags(splitCsv(dbCursor.getString(18)));
        	biz.setPromotions(splitCsv(dbCursor.getString(19)));
        	biz.setVouchers(splitCsv(dbCursor.getString(20)));
        	biz.setSchedules(splitCsv(dbCursor.getString(21)));
        	biz.setFacilities(splitCsv(dbCursor.getString(22)));
        	biz.setGallery(splitCsv(dbCursor.getString(23)));
        	biz.setAmenities(splitCsv(dbCursor.getString(24)));
        	biz.setNearbyStations(splitCsv(dbCursor.getString(25)));
        	biz.setCuisines(splitCsv(dbCursor.getString(26)));
        	biz.setOpeningHours(splitCsv(dbCursor.getString(27)));
        	biz.setOffers(splitCsv(dbCursor.getString(28)));
        	biz.setMenus(splitCsv(dbCursor.getString(29)));
        	myData.add(biz);
        	dbCursor.moveToNext();
        }
        dbCursor.close();
        return myData;
    }
    
    /**
     * Each Jinni row becomes an OrderInfo with movieID in routeName, title in startPoint and
     * posterURL in notes. These are the slots getMovies uses, and notes is where GalleryAdapter
     * reads the poster URL. Closes myDB.
     */
    public final ArrayList getJinnis()
    {
        ArrayList myData = new ArrayList();
        Cursor dbCursor = myDB.query("Jinni_Table", new String[] {"movieID", "title","posterURL" }, 
                null, null, null, null, null);
        dbCursor.moveToFirst();
        while (!dbCursor.isAfterLast())
        {
        	OrderInfo movie=new OrderInfo();
        	String id=dbCursor.getString(0);
        	String name=dbCursor.getString(1);
        	String url=dbCursor.getString(2);
        	movie.setRouteName(id);
        	movie.setNotes(url);
        	movie.setStartPoint(name);
        	myData.add(movie);
        	dbCursor.moveToNext();
        }
        dbCursor.close();
        myDB.close();
        Log.i("movie list count", " "+myData.size());
        return myData;
    }
    
    /**
     * Hands each column to the setter that insertEvent's pairing leads to. For example, the
     * details argument, stored in description, is read back through setPrice, and the price
     * argument, stored in startDate, through setDate. myDB stays open.
     */
    public final ArrayList getEvents()
    {
        ArrayList myData = new ArrayList();
        Cursor dbCursor = myDB.query("Event_Table", new String[] {"_ID", "name","venue","imgurl","channelName","description","endDate","startDate","eventURL","hours" }, 
                null, null, null, null, null);
        dbCursor.moveToFirst();
        while (!dbCursor.isAfterLast())
        {
        	Event event=new Event();
        	String id=dbCursor.getString(0);
        	String name=dbCursor.getString(1);
        	String venue=dbCursor.getString(2);
        	String imageurl=dbCursor.getString(3);
        	String channel=dbCursor.getString(4);
        	String desc=dbCursor.getString(5);
        	String end=dbCursor.getString(6);
        	String start=dbCursor.getString(7);
        	String url=dbCursor.getString(8);
        	String hours=dbCursor.getString(9);
        	event.setTitle(id);
        	event.setUrl(imageurl); 
        	event.setCategory(venue);
        	event.setVenue(name);
        	event.setDetails(channel);
        	event.setPrice(desc);
        	event.setTime(end);
        	event.setDate(start);
        	event.setImageUrl(url);
        	event.setLocation(hours);
        	myData.add(event);
        	dbCursor.moveToNext();
        }
        dbCursor.close();
        Log.i("Event list count", " "+myData.size());
        return myData;
    }

    /**
     * Builds one SelectionItem per row. quantity takes the row _ID, the value
     * deleteFavouritePickUp expects. The five address columns go back into Address2 by
     * insertFavouritePickUp's pairing, pickup_point becomes the label and destination the
     * description. selected is true only when isAdvanceBooking is exactly 1. Closes myDB.
     */
    public final ArrayList getFavouritePickUps()
    {
    	ArrayList myData = new ArrayList();
        Cursor dbCursor = myDB.query("FavouritePickUp_Table", new String[] {"_ID", "block","roadname","buildingname","postalcode","addressreference","pickup_point", "isAdvanceBooking", "destination" }, 
                null, null, null, null, null);
        dbCursor.moveToFirst();
        while (!dbCursor.isAfterLast())
        {
        	SelectionItem pickUp=new SelectionItem();
        	int rowId=dbCursor.getInt(0);
        	pickUp.setQuantity(rowId);
        	String block=dbCursor.getString(1);
        	String roadname=dbCursor.getString(2);
        	String buildingname=dbCursor.getString(3);
        	String postalcode=dbCursor.getString(4);
        	String addressreference=dbCursor.getString(5);
        	Address2 addr = new Address2();
        	addr.setCity(block);
        	addr.setPostalCode(roadname);
        	addr.setUnit(buildingname);
        	addr.setRoom(postalcode);
        	addr.setSuite(addressreference);
        	pickUp.setLocation(addr);
        	String pickUpName = dbCursor.getString(6);
        	pickUp.setLabel(pickUpName);
        	int isAdvanceBooking = dbCursor.getInt(7);
        	pickUp.setSelected((isAdvanceBooking == 1));
        	String destination = dbCursor.getString(8);
        	pickUp.setDescription(destination);
        	myData.add(pickUp);
        	dbCursor.moveToNext();
        }
        dbCursor.close();
        myDB.close();
    	
		return myData;
	}

	/** Nothing to do: the constructor has opened the database. */
	public final void open()
	{
	}

	/** Creates the five tables where missing; nothing else creates them. */
	public final void createTables()
	{
		// Each create method catches and logs its own failure, so one failing table does not stop
		// the rest from being created.
		createBookmarkTable();
		createEventTable();
		createMovieTable();
		createFavouritePickUpTable();
		createJinniTable();
	}

	// Nothing to check, clean or preload: the tables start empty.
	public final void checkTables()
	{
	}

	public final void cleanTables()
	{
	}

	public final void loadDefaults()
	{
	}

	/**
	 * For methods that leave myDB open, such as the deletes, getMovies, getBookmarks and
	 * getEvents, this is the only close.
	 */
	public final void closeDatabase()
    {
    	myDB.close();
    }
}
