/*
 * Shows one movie's show times, grouped by cinema, for a chosen day, and lets the user book a show
 * time or use a per-cinema button. onCreate looks up every grid, header layout and button in the
 * movie_showtime layout and reads the movie id and title from the launching Intent. It then wires
 * the three day tabs and the 28 call buttons and starts a ShowTimeLoadTask for today's date.
 * displayShowTimes reads each cinema's list out of showTimesByCinema, so that map must be filled
 * first. It gives each non-empty grid a fresh ShowTimeAdapter and hides the cinemas with nothing
 * to show, while openBooking records analytics for one show time and opens its booking URL in
 * ActivityWebView; onStart and onStop bracket a Flurry session around each visible period.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvelor.api.ActivityHelper;
import com.elvelor.api.DeviceTracker;
import com.elvelor.api.AnalyticsTracker;
import com.elvelor.entity.MovieShowTime;
import com.elvelor.util.AppHelper;

import java.net.URLDecoder;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Screen state is kept in package-private fields so that static helpers such as displayShowTimes
 * can reach it through an activity reference. Each of the 28 cinemas has a RelativeLayout header,
 * a GridView, a raw show-time list, an adapter and a call button. These are tied together only by
 * matching field names and by the order of statements in displayShowTimes and onCreate.
 */
public class ActivityMovieShowTime extends BaseActivity {	
	// GridView to show show times
	GridView gridCineplex;
	/**
	 * The six grid-prefixed fields put "grid" first, unlike the xxxGrid fields further down.
	 * displayShowTimes pairs them with cinema-first layouts and adapters, for example gridOrchard
	 * with orchardLayout and orchardAdapter, so keep that pairing in mind when renaming.
	 */
	GridView gridGrandCathay;
	GridView gridOrchard;
	GridView gridFilmgardeKallang;
	GridView gridFilmgardeBugis;
	GridView gridPictureHouse;
	
	//LinearLayout
	LinearLayout showTimesLayout;
	
	//Call buttons
	Button callFilmgardeKallangButton;
	/**
	 * Each call button is found in onCreate and gets its own listener class built with this
	 * activity; no two buttons share a listener instance.
	 */
	Button callFilmgardeBugisButton;
	Button callGrandCathayButton;
	Button callPictureHouseButton;
	Button callCineplexButton;
	Button callOrchardButton;
	Button callDowntownEastButton;
	Button callCausewayButton;
	Button callAmkButton;
	
	//Cinema layouts
	RelativeLayout lidoLayout;
	RelativeLayout balestierLayout;
	RelativeLayout bugisLayout;
	RelativeLayout centuryLayout;
	RelativeLayout choaChuKangLayout;
	RelativeLayout nexLayout;
	//Call buttons
	Button callBishanButton;
	Button callCinemaEuropaButton;
 	Button callMaxVivoButton;
	//Cinema layouts
	RelativeLayout bishanLayout;
	RelativeLayout cinemaEuropaLayout;
	RelativeLayout maxVivoLayout;
	
	/**
	 * These six buttons go with the first six cinema keys read in displayShowTimes (lido, nex,
	 * balestier, century, choa chu kang, bugis) and are wired in that same order in onCreate.
	 */
	Button callShawLidoButton;
	Button callShawNexButton;
	Button callShawBalestierButton;
	Button callShawCenturyButton;
	Button callShawCckButton;
	Button callShawBugisButton ;
	
	/**
	 * The two gold buttons and layouts match the goldGrand and goldVivo grids, lists and adapters,
	 * which displayShowTimes handles after maxVivo.
	 */
	Button callGoldGrandButton;
	Button callGoldVivoButton;
	RelativeLayout goldGrandLayout;
	RelativeLayout goldVivoLayout;
	
	
	//GVs
	Button callGrandGreatWorldButton;
	Button callJurongPointButton;
	Button callMarinaSquareButton;
	Button callPlazaSingapuraButton;
	Button callTampinesMallButton;
	Button callTiongBahruButton;
	Button callVivoCityButton;
	Button callYishunButton;
	
	
	//GV layouts
	RelativeLayout grandGreatWorldLayout;
	RelativeLayout jurongPointLayout;
	RelativeLayout marinaSquareLayout;
	RelativeLayout plazaSingapuraLayout;
	RelativeLayout tampinesMallLayout;
	RelativeLayout tiongBahruLayout;
	RelativeLayout vivoCityLayout;
	RelativeLayout yishunLayout;
	
	/**
	 * Header layouts for the last nine cinema keys; displayShowTimes sets each to GONE or VISIBLE
	 * together with its grid, so a header never shows without its grid.
	 */
	RelativeLayout amkLayout;
	RelativeLayout causewayLayout;
	RelativeLayout downtownEastLayout;
	RelativeLayout orchardLayout;
	RelativeLayout cineplexLayout;
	RelativeLayout pictureHouseLayout;
	RelativeLayout grandCathayLayout;
	RelativeLayout filmgardeBugisLayout;
	RelativeLayout filmgardeKallangLayout;

	Button backButton;	
	/**
	 * Three day tabs; the selected one is drawn white and the others grey, and onCreate starts
	 * with today highlighted to match the first load, which is for today's date.
	 */
	TextView todayText;
	TextView nextDayText;
	/**
	 * Its text is set in onCreate to the weekday name two days ahead; the first two tabs keep
	 * whatever text the layout gives them.
	 */
	TextView secondDayText;
	RelativeLayout loadingLayout;
	ActivityHelper helper;   
	//Grids
	GridView lidoGrid;
	GridView balestierGrid;
	GridView centuryGrid;
	GridView nexGrid;
	GridView choaChuKangGrid;
	GridView bugisGrid;
	
	GridView bishanGrid;
	GridView cinemaEuropaGrid;
	GridView maxVivoGrid;
	
	GridView goldGrandGrid;
	GridView goldVivoGrid;
	
	
	//GVs
	GridView grandGreatWorldGrid;
	GridView jurongPointGrid;
	GridView marinaSquareGrid;
	GridView plazaSingapuraGrid;
	GridView tampinesMallGrid;
	GridView tiongBahruGrid;
	GridView vivoCityGrid;
	GridView yishunGrid;
	
	/**
	 * Grids are found once in onCreate and reused; displayShowTimes only swaps their adapters and
	 * visibility, and sets item click listeners on every grid, hidden ones included.
	 */
	GridView amkGrid;
	GridView causewayGrid;
	GridView downtownEastGrid;

	
	
	//Adapters
	ShowTimeAdapter lidoAdapter;
	/**
	 * An adapter is rebuilt in displayShowTimes only when its cinema has show times. For an empty
	 * cinema the field and the grid keep their earlier adapter, or none, while the grid is hidden.
	 */
	ShowTimeAdapter nexAdapter;
	ShowTimeAdapter balestierAdapter;
	ShowTimeAdapter  centuryAdapter;
	ShowTimeAdapter choaChuKangAdapter;
	ShowTimeAdapter bugisAdapter;
	
	ShowTimeAdapter bishanAdapter;
	ShowTimeAdapter cinemaEuropaAdapter;
	ShowTimeAdapter maxVivoAdapter;
	
	ShowTimeAdapter goldGrandAdapter;
	ShowTimeAdapter goldVivoAdapter;
	
	
	ShowTimeAdapter grandGreatWorldAdapter;
	ShowTimeAdapter jurongPointAdapter;
	ShowTimeAdapter marinaSquareAdapter;
	ShowTimeAdapter plazaSingapuraAdapter;
	ShowTimeAdapter tampinesMallAdapter;
	ShowTimeAdapter tiongBahruAdapter;
	ShowTimeAdapter vivoCityAdapter;
	ShowTimeAdapter yishunAdapter;
	
	ShowTimeAdapter amkAdapter;
	ShowTimeAdapter causewayAdapter;
	ShowTimeAdapter downtownEastAdapter;
	
	
	
	/**
	 * The last six adapters are attached to the grid-prefixed GridView fields rather than to
	 * xxxGrid fields.
	 */
	ShowTimeAdapter orchardAdapter;
	ShowTimeAdapter pictureHouseAdapter;
	ShowTimeAdapter grandCathayAdapter;
	ShowTimeAdapter cineplexAdapter;
	ShowTimeAdapter filmgardeBugisAdapter;
	ShowTimeAdapter filmgardeKallangAdapter;
	
	//Lists
	ArrayList lidoShowTimes; 
	/**
	 * Raw lists, each replaced on every displayShowTimes call with the map's value for one cinema
	 * name and then handed to that cinema's adapter when non-empty.
	 */
	ArrayList nexShowTimes;
	ArrayList bugisShowTimes;
	ArrayList choaChuKangShowTimes;
	ArrayList centuryShowTimes;
	ArrayList balestierShowTimes;
	ArrayList bishanShowTimes;
	ArrayList cinemaEuropaShowTimes;
	ArrayList maxVivoShowTimes;
	ArrayList goldGrandShowTimes;
	ArrayList goldVivoShowTimes;
	
	ArrayList grandGreatWorldShowTimes;
	ArrayList jurongPointShowTimes;
	ArrayList marinaSquareShowTimes;
	ArrayList plazaSingapuraShowTimes;
	ArrayList tampinesMallShowTimes;
	ArrayList tiongBahruShowTimes;
	ArrayList vivoCityShowTimes;
	ArrayList yishunShowTimes;
	ArrayList amkShowTimes;
	ArrayList causewayShowTimes;
	ArrayList downtownEastShowTimes;
	
	
	
	
	ArrayList orchardShowTimes;
	ArrayList pictureHouseShowTimes;
	ArrayList grandCathayShowTimes;
	ArrayList cineplexShowTimes;
	ArrayList filmgardeBugisShowTimes;
	ArrayList filmgardeKallangShowTimes;
	
    // Show times keyed by cinema name
	HashMap<String, ArrayList<MovieShowTime>> showTimesByCinema;	
	
	/**
	 * Both start with these values but are overwritten in onCreate from the movieID and movieTitle
	 * extras. getStringExtra gives null when an extra is absent, and string concatenation in the
	 * reports then prints null.
	 */
	String movieId = null;
	String movieTitle = "";

	/**
	 * Binds the loaded show times of each cinema to its grid and hides
	 * cinemas without show times.
	 */
	static void displayShowTimes(ActivityMovieShowTime activity) {
		// Each list is looked up by its exact display name; a name missing from the map gives
		// null, and the size() calls below would then throw. So whatever fills showTimesByCinema
		// must put an entry, an empty list if need be, under every one of these 28 names.
		activity.lidoShowTimes = (ArrayList) activity.showTimesByCinema.get("Shaw Lido Cineplex");
		activity.nexShowTimes = (ArrayList) activity.showTimesByCinema.get("Shaw Serangoon Nex");
		activity.balestierShowTimes = (ArrayList) activity.showTimesByCinema.get("Shaw Balestier Cineplex");
		activity.centuryShowTimes = (ArrayList) activity.showTimesByCinema.get("Shaw Century Cineplex");
		activity.choaChuKangShowTimes = (ArrayList) activity.showTimesByCinema.get("Shaw Choa Chu Kang Cineplex");
		activity.bugisShowTimes = (ArrayList) activity.showTimesByCinema.get("Shaw Bugis Cineplex");
		activity.bishanShowTimes = (ArrayList) activity.showTimesByCinema.get("GV Bishan Junction 8");
		activity.cinemaEuropaShowTimes = (ArrayList) activity.showTimesByCinema.get("GV Cinema Europa Vivocity");
		activity.maxVivoShowTimes = (ArrayList) activity.showTimesByCinema.get("GV GVMax Vivocity");
		activity.goldGrandShowTimes = (ArrayList) activity.showTimesByCinema.get("GV Gold Class Grand");
		activity.goldVivoShowTimes = (ArrayList) activity.showTimesByCinema.get("GV Gold Class Vivocity");
		activity.grandGreatWorldShowTimes = (ArrayList) activity.showTimesByCinema.get("GV Grand Great World City");
		activity.jurongPointShowTimes = (ArrayList) activity.showTimesByCinema.get("GV Jurong Point");
		activity.marinaSquareShowTimes = (ArrayList) activity.showTimesByCinema.get("GV Marina Square");
		activity.plazaSingapuraShowTimes = (ArrayList) activity.showTimesByCinema.get("GV Plaza Singapura");
		activity.tampinesMallShowTimes = (ArrayList) activity.showTimesByCinema.get("GV Tampines Mall");
		activity.tiongBahruShowTimes = (ArrayList) activity.showTimesByCinema.get("GV Tiong Bahru");
		activity.vivoCityShowTimes = (ArrayList) activity.showTimesByCinema.get("GV Vivocity");
		activity.yishunShowTimes = (ArrayList) activity.showTimesByCinema.get("GV Yishun");
		activity.amkShowTimes = (ArrayList) activity.showTimesByCinema.get("Cathay Amk Hub");
		activity.causewayShowTimes = (ArrayList) activity.showTimesByCinema.get("Cathay Causeway Point");
		activity.downtownEastShowTimes = (ArrayList) activity.showTimesByCinema.get("Cathay Downtown East");
		activity.orchardShowTimes = (ArrayList) activity.showTimesByCinema.get("Cathay Orchard");
		activity.pictureHouseShowTimes = (ArrayList) activity.showTimesByCinema.get("Cathay The Picturehouse");
		activity.grandCathayShowTimes = (ArrayList) activity.showTimesByCinema.get("Cathay The Grand Cathay");
		activity.cineplexShowTimes = (ArrayList) activity.showTimesByCinema.get("Cathay The Cathay Cineplex");
		activity.filmgardeBugisShowTimes = (ArrayList) activity.showTimesByCinema.get("Filmgarde Bugis Illuma");
		activity.filmgardeKallangShowTimes = (ArrayList) activity.showTimesByCinema.get("Filmgarde Kallang Leisure Park");
		// When all 28 lists are empty, only the outer container is hidden. Per-cinema visibility,
		// adapters and click listeners are left as an earlier call set them. size() is never
		// negative, so <= 0 here simply means empty.
		if (activity.lidoShowTimes.size() <= 0 && activity.nexShowTimes.size() <= 0
				&& activity.balestierShowTimes.size() <= 0 && activity.centuryShowTimes.size() <= 0
				&& activity.choaChuKangShowTimes.size() <= 0 && activity.bugisShowTimes.size() <= 0
				&& activity.bishanShowTimes.size() <= 0 && activity.cinemaEuropaShowTimes.size() <= 0
				&& activity.maxVivoShowTimes.size() <= 0 && activity.goldGrandShowTimes.size() <= 0
				&& activity.goldVivoShowTimes.size() <= 0 && activity.grandGreatWorldShowTimes.size() <= 0
				&& activity.jurongPointShowTimes.size() <= 0 && activity.marinaSquareShowTimes.size() <= 0
				&& activity.plazaSingapuraShowTimes.size() <= 0 && activity.tampinesMallShowTimes.size() <= 0
				&& activity.tiongBahruShowTimes.size() <= 0 && activity.vivoCityShowTimes.size() <= 0
				&& activity.yishunShowTimes.size() <= 0 && activity.amkShowTimes.size() <= 0
				&& activity.causewayShowTimes.size() <= 0 && activity.downtownEastShowTimes.size() <= 0
				&& activity.orchardShowTimes.size() <= 0 && activity.pictureHouseShowTimes.size() <= 0
				&& activity.grandCathayShowTimes.size() <= 0 && activity.cineplexShowTimes.size() <= 0
				&& activity.filmgardeBugisShowTimes.size() <= 0 && activity.filmgardeKallangShowTimes.size() <= 0) {
			activity.showTimesLayout.setVisibility(View.GONE);
		} else {
			// At least one cinema has show times, so the container is shown and each cinema is
			// then shown or hidden on its own.
			activity.showTimesLayout.setVisibility(View.VISIBLE);
			// Example: if only yishunShowTimes holds three entries, the container shows,
			// yishunLayout and yishunGrid become VISIBLE with an adapter over those three entries,
			// and the other 27 header and grid pairs are set GONE.
			if (activity.lidoShowTimes.size() > 0) {
				// A new adapter is built on each call; a later call with different lists replaces
				// it, so rows from an earlier load are not kept.
				activity.lidoAdapter = new ShowTimeAdapter(activity, activity.lidoShowTimes);
				activity.lidoGrid.setAdapter(activity.lidoAdapter);
				activity.lidoGrid.setVisibility(View.VISIBLE);
				activity.lidoLayout.setVisibility(View.VISIBLE);
			} else {
				// Hiding both the header and its grid removes the cinema's section; GONE, unlike
				// INVISIBLE, also gives up the space the views would take in the layout.
				activity.lidoGrid.setVisibility(View.GONE);
				activity.lidoLayout.setVisibility(View.GONE);
			}
			if (activity.nexShowTimes.size() > 0) {
				activity.nexAdapter = new ShowTimeAdapter(activity, activity.nexShowTimes);
				activity.nexGrid.setAdapter(activity.nexAdapter);
				activity.nexLayout.setVisibility(View.VISIBLE);
				activity.nexGrid.setVisibility(View.VISIBLE);
			} else {
				activity.nexLayout.setVisibility(View.GONE);
				activity.nexGrid.setVisibility(View.GONE);
			}
			if (activity.balestierShowTimes.size() > 0) {
				activity.balestierAdapter = new ShowTimeAdapter(activity, activity.balestierShowTimes);
				activity.balestierGrid.setAdapter(activity.balestierAdapter);
				activity.balestierLayout.setVisibility(View.VISIBLE);
				activity.balestierGrid.setVisibility(View.VISIBLE);
			} else {
				activity.balestierLayout.setVisibility(View.GONE);
				activity.balestierGrid.setVisibility(View.GONE);
			}
			if (activity.centuryShowTimes.size() > 0) {
				activity.centuryAdapter = new ShowTimeAdapter(activity, activity.centuryShowTimes);
				activity.centuryGrid.setAdapter(activity.centuryAdapter);
				activity.centuryLayout.setVisibility(View.VISIBLE);
				activity.centuryGrid.setVisibility(View.VISIBLE);
			} else {
				activity.centuryLayout.setVisibility(View.GONE);
				activity.centuryGrid.setVisibility(View.GONE);
			}
			if (activity.choaChuKangShowTimes.size() > 0) {
				activity.choaChuKangAdapter = new ShowTimeAdapter(activity, activity.choaChuKangShowTimes);
				activity.choaChuKangGrid.setAdapter(activity.choaChuKangAdapter);
				activity.choaChuKangLayout.setVisibility(View.VISIBLE);
				activity.choaChuKangGrid.setVisibility(View.VISIBLE);
			} else {
				activity.choaChuKangLayout.setVisibility(View.GONE);
				activity.choaChuKangGrid.setVisibility(View.GONE);
			}
			if (activity.bugisShowTimes.size() > 0) {
				activity.bugisAdapter = new ShowTimeAdapter(activity, activity.bugisShowTimes);
				activity.bugisGrid.setAdapter(activity.bugisAdapter);
				activity.bugisLayout.setVisibility(View.VISIBLE);
				activity.bugisGrid.setVisibility(View.VISIBLE);
			} else {
				activity.bugisLayout.setVisibility(View.GONE);
				activity.bugisGrid.setVisibility(View.GONE);
			}
			// This block and the twelve after it follow the same show-or-hide pattern; only the
			// field names change, and each list, adapter, grid and layout must belong to the same
			// cinema.
			if (activity.bishanShowTimes.size() > 0) {
				activity.bishanAdapter = new ShowTimeAdapter(activity, activity.bishanShowTimes);
				activity.bishanGrid.setAdapter(activity.bishanAdapter);
				activity.bishanLayout.setVisibility(View.VISIBLE);
				activity.bishanGrid.setVisibility(View.VISIBLE);
			} else {
				activity.bishanLayout.setVisibility(View.GONE);
				activity.bishanGrid.setVisibility(View.GONE);
			}
			if (activity.cinemaEuropaShowTimes.size() > 0) {
				activity.cinemaEuropaAdapter = new ShowTimeAdapter(activity, activity.cinemaEuropaShowTimes);
				activity.cinemaEuropaGrid.setAdapter(activity.cinemaEuropaAdapter);
				activity.cinemaEuropaLayout.setVisibility(View.VISIBLE);
				activity.cinemaEuropaGrid.setVisibility(View.VISIBLE);
			} else {
				activity.cinemaEuropaLayout.setVisibility(View.GONE);
				activity.cinemaEuropaGrid.setVisibility(View.GONE);
			}
			if (activity.maxVivoShowTimes.size() > 0) {
				activity.maxVivoAdapter = new ShowTimeAdapter(activity, activity.maxVivoShowTimes);
				activity.maxVivoGrid.setAdapter(activity.maxVivoAdapter);
				activity.maxVivoLayout.setVisibility(View.VISIBLE);
				activity.maxVivoGrid.setVisibility(View.VISIBLE);
			} else {
				activity.maxVivoLayout.setVisibility(View.GONE);
				activity.maxVivoGrid.setVisibility(View.GONE);
			}
			if (activity.goldGrandShowTimes.size() > 0) {
				activity.goldGrandAdapter = new ShowTimeAdapter(activity, activity.goldGrandShowTimes);
				activity.goldGrandGrid.setAdapter(activity.goldGrandAdapter);
				activity.goldGrandLayout.setVisibility(View.VISIBLE);
				activity.goldGrandGrid.setVisibility(View.VISIBLE);
			} else {
				activity.goldGrandLayout.setVisibility(View.GONE);
				activity.goldGrandGrid.setVisibility(View.GONE);
			}
			if (activity.goldVivoShowTimes.size() > 0) {
				activity.goldVivoAdapter = new ShowTimeAdapter(activity, activity.goldVivoShowTimes);
				activity.goldVivoGrid.setAdapter(activity.goldVivoAdapter);
				activity.goldVivoLayout.setVisibility(View.VISIBLE);
				activity.goldVivoGrid.setVisibility(View.VISIBLE);
			} else {
				activity.goldVivoLayout.setVisibility(View.GONE);
				activity.goldVivoGrid.setVisibility(View.GONE);
			}
			if (activity.grandGreatWorldShowTimes.size() > 0) {
				activity.grandGreatWorldAdapter = new ShowTimeAdapter(activity, activity.grandGreatWorldShowTimes);
				activity.grandGreatWorldGrid.setAdapter(activity.grandGreatWorldAdapter);
				activity.grandGreatWorldLayout.setVisibility(View.VISIBLE);
				activity.grandGreatWorldGrid.setVisibility(View.VISIBLE);
			} else {
				activity.grandGreatWorldLayout.setVisibility(View.GONE);
				activity.grandGreatWorldGrid.setVisibility(View.GONE);
			}
			if (activity.jurongPointShowTimes.size() > 0) {
				activity.jurongPointAdapter = new ShowTimeAdapter(activity, activity.jurongPointShowTimes);
				activity.jurongPointGrid.setAdapter(activity.jurongPointAdapter);
				activity.jurongPointLayout.setVisibility(View.VISIBLE);
				activity.jurongPointGrid.setVisibility(View.VISIBLE);
			} else {
				activity.jurongPointLayout.setVisibility(View.GONE);
				activity.jurongPointGrid.setVisibility(View.GONE);
			}
			if (activity.marinaSquareShowTimes.size() > 0) {
				activity.marinaSquareAdapter = new ShowTimeAdapter(activity, activity.marinaSquareShowTimes);
				activity.marinaSquareGrid.setAdapter(activity.marinaSquareAdapter);
				activity.marinaSquareLayout.setVisibility(View.VISIBLE);
				activity.marinaSquareGrid.setVisibility(View.VISIBLE);
			} else {
				activity.marinaSquareLayout.setVisibility(View.GONE);
				activity.marinaSquareGrid.setVisibility(View.GONE);
			}
			if (activity.plazaSingapuraShowTimes.size() > 0) {
				activity.plazaSingapuraAdapter = new ShowTimeAdapter(activity, activity.plazaSingapuraShowTimes);
				activity.plazaSingapuraGrid.setAdapter(activity.plazaSingapuraAdapter);
				activity.plazaSingapuraLayout.setVisibility(View.VISIBLE);
				activity.plazaSingapuraGrid.setVisibility(View.VISIBLE);
			} else {
				activity.plazaSingapuraLayout.setVisibility(View.GONE);
				activity.plazaSingapuraGrid.setVisibility(View.GONE);
			}
			if (activity.tampinesMallShowTimes.size() > 0) {
				activity.tampinesMallAdapter = new ShowTimeAdapter(activity, activity.tampinesMallShowTimes);
				activity.tampinesMallGrid.setAdapter(activity.tampinesMallAdapter);
				activity.tampinesMallLayout.setVisibility(View.VISIBLE);
				activity.tampinesMallGrid.setVisibility(View.VISIBLE);
			} else {
				activity.tampinesMallLayout.setVisibility(View.GONE);
				activity.tampinesMallGrid.setVisibility(View.GONE);
			}
			if (activity.tiongBahruShowTimes.size() > 0) {
				activity.tiongBahruAdapter = new ShowTimeAdapter(activity, activity.tiongBahruShowTimes);
				activity.tiongBahruGrid.setAdapter(activity.tiongBahruAdapter);
				activity.tiongBahruLayout.setVisibility(View.VISIBLE);
				activity.tiongBahruGrid.setVisibility(View.VISIBLE);
			} else {
				activity.tiongBahruLayout.setVisibility(View.GONE);
				activity.tiongBahruGrid.setVisibility(View.GONE);
			}
			if (activity.vivoCityShowTimes.size() > 0) {
				activity.vivoCityAdapter = new ShowTimeAdapter(activity, activity.vivoCityShowTimes);
				activity.vivoCityGrid.setAdapter(activity.vivoCityAdapter);
				activity.vivoCityLayout.setVisibility(View.VISIBLE);
				activity.vivoCityGrid.setVisibility(View.VISIBLE);
			} else {
				activity.vivoCityLayout.setVisibility(View.GONE);
				activity.vivoCityGrid.setVisibility(View.GONE);
			}
			if (activity.yishunShowTimes.size() > 0) {
				activity.yishunAdapter = new ShowTimeAdapter(activity, activity.yishunShowTimes);
				activity.yishunGrid.setAdapter(activity.yishunAdapter);
				activity.yishunLayout.setVisibility(View.VISIBLE);
				activity.yishunGrid.setVisibility(View.VISIBLE);
			} else {
				activity.yishunLayout.setVisibility(View.GONE);
				activity.yishunGrid.setVisibility(View.GONE);
			}
			if (activity.amkShowTimes.size() > 0) {
				activity.amkAdapter = new ShowTimeAdapter(activity, activity.amkShowTimes);
				activity.amkGrid.setAdapter(activity.amkAdapter);
				activity.amkLayout.setVisibility(View.VISIBLE);
				activity.amkGrid.setVisibility(View.VISIBLE);
			} else {
				activity.amkLayout.setVisibility(View.GONE);
				activity.amkGrid.setVisibility(View.GONE);
			}
			if (activity.causewayShowTimes.size() > 0) {
				activity.causewayAdapter = new ShowTimeAdapter(activity, activity.causewayShowTimes);
				activity.causewayGrid.setAdapter(activity.causewayAdapter);
				activity.causewayLayout.setVisibility(View.VISIBLE);
				activity.causewayGrid.setVisibility(View.VISIBLE);
			} else {
				activity.causewayLayout.setVisibility(View.GONE);
				activity.causewayGrid.setVisibility(View.GONE);
			}
			if (activity.downtownEastShowTimes.size() > 0) {
				activity.downtownEastAdapter = new ShowTimeAdapter(activity, activity.downtownEastShowTimes);
				activity.downtownEastGrid.setAdapter(activity.downtownEastAdapter);
				activity.downtownEastLayout.setVisibility(View.VISIBLE);
				activity.downtownEastGrid.setVisibility(View.VISIBLE);
			} else {
				activity.downtownEastLayout.setVisibility(View.GONE);
				activity.downtownEastGrid.setVisibility(View.GONE);
			}
			// From here the grids are the grid-prefixed fields, such as gridOrchard, while the
			// list, adapter and layout keep cinema-first names.
			if (activity.orchardShowTimes.size() > 0) {
				activity.orchardAdapter = new ShowTimeAdapter(activity, activity.orchardShowTimes);
				activity.gridOrchard.setAdapter(activity.orchardAdapter);
				activity.orchardLayout.setVisibility(View.VISIBLE);
				activity.gridOrchard.setVisibility(View.VISIBLE);
			} else {
				activity.orchardLayout.setVisibility(View.GONE);
				activity.gridOrchard.setVisibility(View.GONE);
			}
			if (activity.pictureHouseShowTimes.size() > 0) {
				activity.pictureHouseAdapter = new ShowTimeAdapter(activity, activity.pictureHouseShowTimes);
				activity.gridPictureHouse.setAdapter(activity.pictureHouseAdapter);
				activity.pictureHouseLayout.setVisibility(View.VISIBLE);
				activity.gridPictureHouse.setVisibility(View.VISIBLE);
			} else {
				activity.pictureHouseLayout.setVisibility(View.GONE);
				activity.gridPictureHouse.setVisibility(View.GONE);
			}
			if (activity.grandCathayShowTimes.size() > 0) {
				activity.grandCathayAdapter = new ShowTimeAdapter(activity, activity.grandCathayShowTimes);
				activity.gridGrandCathay.setAdapter(activity.grandCathayAdapter);
				activity.grandCathayLayout.setVisibility(View.VISIBLE);
				activity.gridGrandCathay.setVisibility(View.VISIBLE);
			} else {
				activity.grandCathayLayout.setVisibility(View.GONE);
				activity.gridGrandCathay.setVisibility(View.GONE);
			}
			if (activity.cineplexShowTimes.size() > 0) {
				activity.cineplexAdapter = new ShowTimeAdapter(activity, activity.cineplexShowTimes);
				activity.gridCineplex.setAdapter(activity.cineplexAdapter);
				activity.cineplexLayout.setVisibility(View.VISIBLE);
				activity.gridCineplex.setVisibility(View.VISIBLE);
			} else {
				activity.cineplexLayout.setVisibility(View.GONE);
				activity.gridCineplex.setVisibility(View.GONE);
			}
			if (activity.filmgardeBugisShowTimes.size() > 0) {
				activity.filmgardeBugisAdapter = new ShowTimeAdapter(activity, activity.filmgardeBugisShowTimes);
				activity.gridFilmgardeBugis.setAdapter(activity.filmgardeBugisAdapter);
				activity.filmgardeBugisLayout.setVisibility(View.VISIBLE);
				activity.gridFilmgardeBugis.setVisibility(View.VISIBLE);
			} else {
				activity.filmgardeBugisLayout.setVisibility(View.GONE);
				activity.gridFilmgardeBugis.setVisibility(View.GONE);
			}
			if (activity.filmgardeKallangShowTimes.size() > 0) {
				activity.filmgardeKallangAdapter = new ShowTimeAdapter(activity, activity.filmgardeKallangShowTimes);
				activity.gridFilmgardeKallang.setAdapter(activity.filmgardeKallangAdapter);
				activity.filmgardeKallangLayout.setVisibility(View.VISIBLE);
				activity.gridFilmgardeKallang.setVisibility(View.VISIBLE);
			} else {
				activity.filmgardeKallangLayout.setVisibility(View.GONE);
				activity.gridFilmgardeKallang.setVisibility(View.GONE);
			}
			// Listeners are set only when at least one cinema has show times. Their numbers follow
			// the order of this list, not of the blocks above: 24 goes to gridCineplex and 25 to
			// gridPictureHouse, although the picture house block comes before the cineplex block.
			activity.lidoGrid.setOnItemClickListener(new ShowtimeListItemClick1(activity));
			activity.nexGrid.setOnItemClickListener(new ShowtimeListItemClick2(activity));
			activity.balestierGrid.setOnItemClickListener(new ShowtimeListItemClick3(activity));
			activity.centuryGrid.setOnItemClickListener(new ShowtimeListItemClick4(activity));
			activity.choaChuKangGrid.setOnItemClickListener(new ShowtimeListItemClick5(activity));
			activity.bugisGrid.setOnItemClickListener(new ShowtimeListItemClick6(activity));
			activity.bishanGrid.setOnItemClickListener(new ShowtimeListItemClick7(activity));
			activity.cinemaEuropaGrid.setOnItemClickListener(new ShowtimeListItemClick8(activity));
			activity.maxVivoGrid.setOnItemClickListener(new ShowtimeListItemClick9(activity));
			activity.goldGrandGrid.setOnItemClickListener(new ShowtimeListItemClick10(activity));
			activity.goldVivoGrid.setOnItemClickListener(new ShowtimeListItemClick11(activity));
			activity.grandGreatWorldGrid.setOnItemClickListener(new ShowtimeListItemClick12(activity));
			activity.jurongPointGrid.setOnItemClickListener(new ShowtimeListItemClick13(activity));
			activity.marinaSquareGrid.setOnItemClickListener(new ShowtimeListItemClick14(activity));
			activity.plazaSingapuraGrid.setOnItemClickListener(new ShowtimeListItemClick15(activity));
			activity.tampinesMallGrid.setOnItemClickListener(new ShowtimeListItemClick16(activity));
			activity.tiongBahruGrid.setOnItemClickListener(new ShowtimeListItemClick17(activity));
			activity.vivoCityGrid.setOnItemClickListener(new ShowtimeListItemClick18(activity));
			activity.yishunGrid.setOnItemClickListener(new ShowtimeListItemClick19(activity));
			activity.amkGrid.setOnItemClickListener(new ShowtimeListItemClick20(activity));
			activity.causewayGrid.setOnItemClickListener(new ShowtimeListItemClick21(activity));
			activity.downtownEastGrid.setOnItemClickListener(new ShowtimeListItemClick22(activity));
			activity.gridOrchard.setOnItemClickListener(new ShowtimeListItemClick23(activity));
			activity.gridCineplex.setOnItemClickListener(new ShowtimeListItemClick24(activity));
			activity.gridPictureHouse.setOnItemClickListener(new ShowtimeListItemClick25(activity));
			activity.gridGrandCathay.setOnItemClickListener(new ShowtimeListItemClick26(activity));
			activity.gridFilmgardeBugis.setOnItemClickListener(new ShowtimeListItemClick27(activity));
			activity.gridFilmgardeKallang.setOnItemClickListener(new ShowtimeListItemClick28(activity));
		}
	}

	/** Tracks the booking and opens the booking page of the given show time. */
	static void openBooking(ActivityMovieShowTime activity, MovieShowTime showTime) {
		// The event label joins title, cinema name and time with a comma and a space; with title
		// T, cinema C and time 7:30 it reads "T, C, 7:30".
		AnalyticsTracker.trackEvent(activity, "Movie", "Booking",
				activity.movieTitle + ", " + showTime.getCinemaName() + ", " + showTime.getTime());
		// The device report uses code 4, where onStart uses 3, and joins the movie id, title,
		// cinema name and time with " + ".
		DeviceTracker.report(activity, 4, "Movie Booking : " + activity.movieId + " + " + activity.movieTitle
				+ " + " + showTime.getCinemaName() + " + " + showTime.getTime());
		// Booking opens inside ActivityWebView, which receives the address under the "URL" extra.
		Intent intent = new Intent(activity, ActivityWebView.class);
		// The single-argument URLDecoder.decode uses the platform default charset. It turns each
		// %XX escape into its character and each + into a space, so %2F becomes /. A malformed
		// escape, such as a trailing %, throws IllegalArgumentException.
		intent.putExtra("URL", URLDecoder.decode(showTime.getBookingUrl()));
		activity.startActivity(intent);
	}
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	//Disable Title
       	requestWindowFeature(Window.FEATURE_NO_TITLE);        
        // requestWindowFeature must be called before setContentView, or Android throws. The layout
        // must be set before any findViewById below, otherwise those lookups return null and later
        // calls on the views fail.
        setContentView(R.layout.movie_showtime);        
        
        super.onCreate(savedInstanceState);
        
        //Initialize Objects 
        helper = new ActivityHelper (ActivityMovieShowTime.this);
           
        //Grids
        lidoGrid = (GridView)findViewById(R.id.grdLido);
        // Every id looked up here must exist in movie_showtime, because displayShowTimes and the
        // listener wiring call methods on each view without null checks.
        balestierGrid = (GridView)findViewById(R.id.grdbalestier);
        bugisGrid = (GridView)findViewById(R.id.grdBugis);
        choaChuKangGrid = (GridView)findViewById(R.id.grdCCK);
        centuryGrid = (GridView)findViewById(R.id.grdCentury);
        nexGrid = (GridView)findViewById(R.id.grdNex);
        
        bishanGrid = (GridView)findViewById(R.id.grdBishan);
        cinemaEuropaGrid = (GridView)findViewById(R.id.grdCinemaEuropa);
        maxVivoGrid = (GridView)findViewById(R.id.grdMaxVivo);
        
 
        // Gold Class (Grand)
        goldGrandGrid= (GridView)findViewById(R.id.grdGoldGrand);
        goldVivoGrid = (GridView)findViewById(R.id.grdGoldVivo);
        
        // The ids for this grid and the tampines one are spelled grdGrandGreatWallCity and
        // grdTampineseMall, and the matching button and layout ids use the same spellings. Search
        // by id, not by field name, when editing the layout.
        grandGreatWorldGrid = (GridView)findViewById(R.id.grdGrandGreatWallCity);
        jurongPointGrid = (GridView)findViewById(R.id.grdJurongPoint);
        marinaSquareGrid = (GridView)findViewById(R.id.grdMarinaSquare);
        plazaSingapuraGrid = (GridView)findViewById(R.id.grdPlazaSingapura);
        tampinesMallGrid = (GridView)findViewById(R.id.grdTampineseMall);
        tiongBahruGrid = (GridView)findViewById(R.id.grdTiongBahru);
        vivoCityGrid = (GridView)findViewById(R.id.grdVivoCity);
        yishunGrid = (GridView)findViewById(R.id.grdYishun);
        
        amkGrid = (GridView)findViewById(R.id.grdAMK);
        causewayGrid = (GridView)findViewById(R.id.grdCAUSEWAY);
        downtownEastGrid = (GridView)findViewById(R.id.grdDOWNTOWN_EAST);
        
        gridOrchard = (GridView)findViewById(R.id.grdORCHARD);
        gridCineplex = (GridView) findViewById(R.id.grdCINEPLEX);
        gridPictureHouse = (GridView) findViewById(R.id.grdPICTURE_HOUSE);
        gridGrandCathay = (GridView) findViewById(R.id.grdTHE_GRAND_CATHAY);
        gridFilmgardeBugis = (GridView) findViewById(R.id.grdFilmgarde_Bugis);
        gridFilmgardeKallang = (GridView) findViewById(R.id.grdFilmgarde_Kallang);

        
        // LinearLayout
        showTimesLayout = (LinearLayout)findViewById(R.id.llBase);
                
        //Call buttons
        callShawLidoButton = (Button)findViewById(R.id.btnCallShawLido);
        // Button ids follow the same cinema order as the grids; each button gets its listener at
        // the end of onCreate, after all lookups are done.
        callShawNexButton = (Button)findViewById(R.id.btnCallShawNex);
        callShawBalestierButton = (Button)findViewById(R.id.btnCallShawBalestier);
        callShawCenturyButton = (Button)findViewById(R.id.btnCallShawCentury);
        callShawCckButton = (Button)findViewById(R.id.btnCallShawCCK);
        callShawBugisButton= (Button)findViewById(R.id.btnCallShawBugis);
        
        callBishanButton= (Button)findViewById(R.id.btnCallBishan);
        callCinemaEuropaButton= (Button)findViewById(R.id.btnCallCinemaEuropa);
        callMaxVivoButton= (Button)findViewById(R.id.btnCallMaxVivo);
        
        //Gold Class Cinema
        callGoldGrandButton= (Button)findViewById(R.id.btnCallGoldGrand);
        callGoldVivoButton= (Button)findViewById(R.id.btnCallGoldVivo);
        
        callGrandGreatWorldButton = (Button)findViewById(R.id.btnCallGrandGreatWallCity);
        callJurongPointButton= (Button)findViewById(R.id.btnCallJurongPoint);
        callMarinaSquareButton= (Button)findViewById(R.id.btnCallMarinaSquare);
        callPlazaSingapuraButton= (Button)findViewById(R.id.btnCallPlazaSingapura);
        callTampinesMallButton= (Button)findViewById(R.id.btnCallTampineseMall);
        callTiongBahruButton= (Button)findViewById(R.id.btnCallTiongBahru);
        callVivoCityButton= (Button)findViewById(R.id.btnCallVivoCity);
        callYishunButton= (Button)findViewById(R.id.btnCallYishun);

        callAmkButton= (Button)findViewById(R.id.btnCallAMK);
        callCausewayButton= (Button)findViewById(R.id.btnCallCAUSEWAY);
        callDowntownEastButton= (Button)findViewById(R.id.btnCallDOWNTOWN_EAST);
        callOrchardButton= (Button)findViewById(R.id.btnCallORCHARD);
        callCineplexButton= (Button)findViewById(R.id.btnCallCINEPLEX);
        callPictureHouseButton= (Button)findViewById(R.id.btnCallPICTURE_HOUSE);
        callGrandCathayButton= (Button)findViewById(R.id.btnCallTHE_GRAND_CATHAY);
        callFilmgardeBugisButton= (Button)findViewById(R.id.btnCallFilmgarde_Bugis);
        callFilmgardeKallangButton= (Button)findViewById(R.id.btnCallFilmgarde_Kallang);
    
       
        //Loading Layout
        loadingLayout = (RelativeLayout) findViewById(R.id.load);
        
        //Cinema layouts
        lidoLayout = (RelativeLayout) findViewById(R.id.rlLido);
        // Each header layout here is hidden or shown together with its grid in displayShowTimes.
        balestierLayout = (RelativeLayout) findViewById(R.id.rlBalestier);
        bugisLayout = (RelativeLayout) findViewById(R.id.rlBugis);
        choaChuKangLayout= (RelativeLayout) findViewById(R.id.rlCCK);
        centuryLayout= (RelativeLayout) findViewById(R.id.rlCentury);
        nexLayout= (RelativeLayout) findViewById(R.id.rlNex);
        
        bishanLayout= (RelativeLayout) findViewById(R.id.rlBishan);
        cinemaEuropaLayout= (RelativeLayout) findViewById(R.id.rlCinemaEuropa);
        maxVivoLayout= (RelativeLayout) findViewById(R.id.rlMaxVivo);
        
        //Gold Class
        goldGrandLayout= (RelativeLayout) findViewById(R.id.rlGoldGrand);
        goldVivoLayout= (RelativeLayout) findViewById(R.id.rlGoldVivo);
        
        grandGreatWorldLayout=(RelativeLayout) findViewById(R.id.rlGrandGreatWallCity);
        jurongPointLayout= (RelativeLayout) findViewById(R.id.rlJurongPoint);
        marinaSquareLayout= (RelativeLayout) findViewById(R.id.rlMarinaSquare);
        plazaSingapuraLayout= (RelativeLayout) findViewById(R.id.rlPlazaSingapura);
        tampinesMallLayout= (RelativeLayout) findViewById(R.id.rlTampineseMall);
        tiongBahruLayout= (RelativeLayout) findViewById(R.id.rlTiongBahru);
        vivoCityLayout= (RelativeLayout) findViewById(R.id.rlVivoCity);
        yishunLayout= (RelativeLayout) findViewById(R.id.rlYishun);

        amkLayout= (RelativeLayout) findViewById(R.id.rlAMK);
        causewayLayout= (RelativeLayout) findViewById(R.id.rlCAUSEWAY);
        downtownEastLayout= (RelativeLayout) findViewById(R.id.rlDOWNTOWN_EAST);
        orchardLayout= (RelativeLayout) findViewById(R.id.rlORCHARD);
        cineplexLayout= (RelativeLayout) findViewById(R.id.rlCINEPLEX);
        pictureHouseLayout= (RelativeLayout) findViewById(R.id.rlPICTURE_HOUSE);
        grandCathayLayout= (RelativeLayout) findViewById(R.id.rlTHE_GRAND_CATHAY);
        filmgardeBugisLayout= (RelativeLayout) findViewById(R.id.rlFilmgarde_Bugis);
        filmgardeKallangLayout= (RelativeLayout) findViewById(R.id.rlFilmgarde_Kallang);
        
        // Button        
        backButton = (Button) findViewById(R.id.btnBack);     
        
        // Retrieve ID
        movieId = getIntent().getStringExtra("movieID");
        // Both extras are read before setTitleText and before the loader starts. onStart, which
        // runs after onCreate, reports them.
        movieTitle = getIntent().getStringExtra("movieTitle");
        
        //Set Header Title
        setTitleText(movieTitle);
        
        //Retrieve all TextView
        todayText = (TextView) findViewById(R.id.tvToday);
        nextDayText = (TextView) findViewById(R.id.tvNextDay);
        secondDayText = (TextView) findViewById(R.id.tvSecondDay);
    
        //Normal Color and Highlighted Color for TextView
        todayText.setTextColor(getResources().getColor(R.color.white));
        // Grey marks the unselected tabs; the day listeners are built with this activity so they
        // can reach these fields.
        nextDayText.setTextColor(getResources().getColor(R.color.grey));
        secondDayText.setTextColor(getResources().getColor(R.color.grey));
        
        //Set ClickListeners Here
        todayText.setOnClickListener(new DaySelectClickListener(this));
        // Today and tomorrow each have a listener class, and the third tab gets its own listener
        // once its text is set below.
        nextDayText.setOnClickListener(new TomorrowDayClickListener(this));
        
        // Add Day After Tomorrow Function
        Date myDate = new Date();
        // Adding 2 to DAY_OF_YEAR rolls over month and year ends, so two days after the last day
        // of a month lands in the next month.
        Calendar cal = Calendar.getInstance();
        cal.setTime(myDate);
        cal.add(Calendar.DAY_OF_YEAR, 2);
        
        DateFormatSymbols symbols = new DateFormatSymbols();
        // getWeekdays is indexed by the Calendar.DAY_OF_WEEK values, 1 for Sunday to 7 for
        // Saturday, and index 0 is never used. For example, on a Friday (6) the day two ahead is a
        // Sunday (1), and dayNames[1] is the default locale's name for Sunday.
        String[] dayNames = symbols.getWeekdays();
        secondDayText.setText(dayNames[cal.get(Calendar.DAY_OF_WEEK)]);
        secondDayText.setOnClickListener(new DayAfterTomorrowClickListener(this));
        
        /**
         * Load today's show times
         */
        Date myDate1 = new Date();
        // yyyyMMdd writes a four-digit year followed by a zero-padded month and day with no
        // separators, eight characters in all, using the default time zone. The seventh day of the
        // second month therefore ends in 0207.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMdd");
        // Create async task
        ShowTimeLoadTask loader = new ShowTimeLoadTask(this, (byte) 0);
        loader.execute(simpleDate.format(myDate1));
        
        
               
        // Each of the 28 call buttons gets its own listener class constructed with this activity.
        // The per-cinema handling lives in those classes, so adding a cinema needs a new button,
        // listener and wiring line here.
        callShawLidoButton.setOnClickListener(new OpenLidoCineplexShawListener(this));
        callShawNexButton.setOnClickListener(new OpenSerangoonNexShawListener(this));
        callShawBalestierButton.setOnClickListener(new OpenBalestierCineplexShawListener  (this));
        callShawCenturyButton.setOnClickListener(new OpenCenturyCineplexShawListener(this));
        callShawCckButton.setOnClickListener(new ChoaChuKangShowTimeListener(this));
        callShawBugisButton.setOnClickListener(new BugisShowTimeListener(this));
        
        // These three listeners go with the bishan, cinemaEuropa and maxVivo sections.
        callBishanButton.setOnClickListener(new BishanClickListener(this));
        callCinemaEuropaButton.setOnClickListener(new EuropaClickListener(this));
        callMaxVivoButton.setOnClickListener(new GVMaxClickListener(this));
        
        // GoldClass Cinema
        callGoldGrandButton.setOnClickListener(new GoldClassGrandClickListener(this));
        callGoldVivoButton.setOnClickListener(new GoldClassVivocityClickListener(this));
        
        // These eight listeners go with the eight cinemas from grandGreatWorld to yishun, in the
        // same order as their grids and layouts.
        callGrandGreatWorldButton.setOnClickListener(new GreatWorldClickListener(this));
        callJurongPointButton.setOnClickListener(new JurongPointClickListener(this));
        callMarinaSquareButton.setOnClickListener(new MarinaSquareClickListener(this));
        callPlazaSingapuraButton.setOnClickListener(new PlazaSingapuraClickListener(this));
        callTampinesMallButton.setOnClickListener(new OpenTampinesMallGvListener(this));
        callTiongBahruButton.setOnClickListener(new OpenTiongBahruGvListener(this));
        callVivoCityButton.setOnClickListener(new OpenVivocityGvListener(this));
        callYishunButton.setOnClickListener(new OpenYishunGvListener(this));
        
        // The last nine listeners go with the nine cinemas whose layouts were found last above.
        callAmkButton.setOnClickListener(new OpenAmkHubCathayListener(this));
        callCausewayButton.setOnClickListener(new OpenCausewayPointCathayListener(this));
        callDowntownEastButton.setOnClickListener(new OpenDowntownEastCathayListener (this));
        callOrchardButton.setOnClickListener(new OpenOrchardCathayListener(this));
        callCineplexButton.setOnClickListener(new OpenCathayCineplexCathayListener(this));
        callPictureHouseButton.setOnClickListener(new OpenPicturehouseCathayListener(this));
        callGrandCathayButton.setOnClickListener(new OpenGrandCathayListener(this));
        callFilmgardeBugisButton.setOnClickListener(new OpenBugisIllumaFilmgardeListener(this));
        callFilmgardeKallangButton.setOnClickListener(new OpenKallangLeisureParkFilmgardeListener(this));

    }   
    
    
    
    @Override
    protected void onDestroy() {
    	// System.gc() only asks the VM to collect and may be ignored; it runs before the base
    	// class's onDestroy.
    	System.gc();
    	super.onDestroy();
    }
    
    /**
     * onStart runs after onCreate and again whenever the stopped activity returns to view, such as
     * coming back from ActivityWebView. Each return reports the view and logs a Flurry event
     * again.
     */
    @Override
    protected void onStart() {
    	   	
    	//Report the show time view
		DeviceTracker.report(this, 3,
				"Movies ShowTime : "+ movieId +" + "+ movieTitle);  
		
		
		// Create HashMap for Flurry Analytics
		HashMap userParams = new HashMap();
		// HashMap accepts null values, so a missing movie id or title is logged as null rather
		// than failing here.
		userParams.put("Movie ID", movieId);
		userParams.put("Movie Title", movieTitle);
		
		// The session is started before logFlurryEvent, and onStop ends it, so each visible period
		// forms one session.
		AppHelper.startFlurrySession(this);
		AppHelper.logFlurryEvent("Movies ShowTime", userParams);   		
   		com.flurry.android.e.a();
 
		// The base class's onStart runs only after the reports and Flurry calls above.
		super.onStart();

		
    }

     /**
      * Ends the session opened in onStart. The two calls stay paired because Android calls onStop
      * before any later onStart of the same activity.
      */
     @Override
     protected void onStop() {
    	 AppHelper.endFlurrySession(this);
         super.onStop();
     }
  
}
