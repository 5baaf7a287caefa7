/*
 * Lazily builds one static lookup table from Singapore area names to "latitude,longitude" strings.
 * The first getInstance call creates the instance and fills the map. The static getters then split
 * a looked-up string at its comma. getAreaNames lists the keys. The instance itself carries no
 * state, so getInstance must run once before any static getter is used.
 */
package com.elvelor.entity;

import java.util.HashMap;

public final class AreaCoordinates {

	/**
	 * Created together with the map on the first getInstance call. The static getters below read
	 * areaCoordinates directly, so before that call they throw NullPointerException.
	 */
	private static AreaCoordinates instance = null;
	/**
	 * Raw map from area name to a "lat,lon" string. It is static, so every caller shares it.
	 */
	static HashMap areaCoordinates;

	public static AreaCoordinates getInstance() {
		// The map is filled only on this first call. Later calls return the same object without
		// rebuilding it.
		if (instance == null) {
			instance = new AreaCoordinates();
			areaCoordinates = new HashMap();
			areaCoordinates.put("Changi North / Changi Coast",
					"1.3396170000000,104.0130391000000");
			areaCoordinates.put("Sembawang",
					"1.3871492000000,103.8196219000000");
			areaCoordinates.put("Thomson", "1.3566189000000,103.8321055000000");
			areaCoordinates.put("Hillview",
					"1.3800580000000,103.7643200000000");
			areaCoordinates.put("Upper Bukit Timah",
					"1.3424170000000,103.7766270000000");
			// This value begins with a tab, as do the values for Yishun, Tengah, Cantonment /
			// Tanjong Pagar / Chinatown and Mandai. getLatitude keeps that tab in the text it
			// returns.
			areaCoordinates.put("Orchard / River Valley",
					"\t1.3025650000000,103.8346940000000");
			areaCoordinates.put("Tanjong Pagar / Raffles Place",
					"1.2760290000000,103.8481651000000");
			areaCoordinates.put("Bukit Timah",
					"1.3298816000000,103.8149048000000");
			areaCoordinates.put("Paya Lebar / Aljunied",
					"1.3271345000000,103.8841345000000");
			// "Sembawang" was already put above. HashMap keeps only the last value for a key, so
			// this pair replaces the earlier one, and the name appears once in getAreaNames.
			areaCoordinates.put("Sembawang", "1.4481969000000,103.8194848000000");
			areaCoordinates.put("Yio Chu Kang",
					"1.3821442000000,103.8655773000000");
			areaCoordinates.put("Kranji / Neo Tiew",
					"1.4439410000000,103.7248671000000");
			areaCoordinates.put("Yishun", "\t1.4297250000000,103.8359070000000");
			areaCoordinates.put("Taman Jurong",
					"1.3379322000000,103.7268305000000");
			areaCoordinates.put("Clementi / West Coast",
					"1.3143520000000,103.7652360000000");
			areaCoordinates.put("Tiong Bahru / Outram",
					"1.2853103000000,103.8326172000000");
			areaCoordinates.put("Macpherson / Upper Aljunied / Paya Lebar",
					"1.3271345000000,103.8841345000000");
			areaCoordinates.put("Bukit Batok",
					"1.3500200000000,103.7492680000000");
			// The second put for "Bukit Timah" likewise replaces the coordinates stored earlier.
			areaCoordinates.put("Bukit Timah",
					"1.2990755000000,103.8164260000000");
			areaCoordinates.put("Bukit Timah / Clementi",
					"1.3424170000000,103.7766270000000");
			areaCoordinates.put("Scotts Road / Newton",
					"1.3025650000000,103.8346940000000");
			areaCoordinates.put("Bugis / Beach Road",
					"1.3030759000000,103.8572011000000");
			areaCoordinates.put("Thomson / Sin Ming / Bishan",
					"1.2894066000000,103.8499619000000");
			areaCoordinates.put("Bedok Reservoir / Bedok North",
					"1.3246580000000,103.9323810000000");
			areaCoordinates.put("Telok Blangah / Depot",
					"1.2782222000000,103.8142642000000");
			areaCoordinates.put("Ang Mo Kio", "1.3717300000000,103.8476410000000");
			areaCoordinates.put("Jurong / Joo Koon",
					"1.3379322000000,103.7268305000000");
			areaCoordinates.put("Raffles Place / Boat Quay",
					"1.2839310000000,103.8514610000000");
			areaCoordinates.put("Sengkang / Hougang / Buangkok",
					"1.3893080000000,103.8995360000000");
			areaCoordinates.put("Bendemeer / Kallang / Boon Keng",
					"1.3251400000000,103.8609900000000");
			areaCoordinates.put("Commonwealth / Queenstown",
					"1.2988300000000,103.8040010000000");
			areaCoordinates.put("Tuas", "1.3364510000000,103.6470720000000");
			areaCoordinates.put("Changi / Bedok North",
					"1.3246580000000,103.9323810000000");
			areaCoordinates.put("Tanjong Rhu / Katong / Amber Road",
					"1.3079599000000,103.8972000000000");
			areaCoordinates.put("Upper Thomson / Springleaf",
					"1.3871492000000,103.8196219000000");
			areaCoordinates.put("Punggol", "1.3984872000000,103.9079242000000");
			areaCoordinates.put("City Hall / High Street / Clarke Quay",
					"1.2910720000000,103.8577770000000");
			areaCoordinates.put("Jurong West / Boon Lay",
					"1.3379322000000,103.7268305000000");
			areaCoordinates.put("Kembangan / Kaki Bukit / Changi",
					"1.3226965000000,103.9122051000000");
			areaCoordinates.put("Bugis", "1.3006930000000,103.8562390000000");
			areaCoordinates.put("Upper East Coast / Siglap",
					"1.3012780000000,103.9048770000000");
			areaCoordinates.put("Joo Chiat / Katong / East Coast",
					"1.3079599000000,103.8972000000000");
			areaCoordinates.put("Toa Payoh", "1.3314610000000,103.8495030000000");
			areaCoordinates.put("Dover / Buona Vista / Ayer Rajah",
					"1.3113140000000,103.7786580000000");
			areaCoordinates.put("Thomson / Novena / Newton",
					"1.3566189000000,103.8321055000000");
			areaCoordinates.put("Marina South",
					"1.2790492000000,103.8614817000000");
			areaCoordinates.put("Potong Pasir / Braddell",
					"1.3313554000000,103.8692779000000");
			areaCoordinates.put("Bukit Merah / Redhill / Alexandra",
					"1.2897320000000,103.8167500000000");
			areaCoordinates.put("Tanglin / Dempsey / Orchard",
					"1.2990755000000,103.8164260000000");
			areaCoordinates.put("Changi Village / Loyang",
					"1.3396170000000,104.0130391000000");
			areaCoordinates.put("Changi Airport",
					"1.3568000000000,103.9891000000000");
			// Several names map to the same string; Hillview, Bukit Panjang and Choa Chu Kang all
			// share one, so their coordinates cannot tell them apart.
			areaCoordinates.put("Bukit Panjang",
					"1.3800580000000,103.7643200000000");
			areaCoordinates.put("Eunos / Ubi", "1.3309189000000,103.8917470000000");
			areaCoordinates.put("Lim Chu Kang",
					"1.4439410000000,103.7248671000000");
			areaCoordinates.put("Woodlands", "1.4360460000000,103.7860570000000");
			areaCoordinates.put("Choa Chu Kang",
					"1.3800580000000,103.7643200000000");
			areaCoordinates.put("Geylang / Aljunied",
					"1.3206130000000,103.8869320000000");
			areaCoordinates.put("Tengah", "\t1.3851040000000,103.7450100000000");
			areaCoordinates.put("Little India",
					"1.3534464000000,103.8723839000000");
			areaCoordinates.put("Geylang / Stadium / Old Airport",
					"1.3206130000000,103.8869320000000");
			areaCoordinates.put("Bedok / Chai Chee / Upper Changi",
					"1.3246580000000,103.9323810000000");
			areaCoordinates.put("Pasir Ris", "1.3724420000000,103.9495470000000");
			areaCoordinates.put("Pasir Panjang / Science Park / Kent Ridge",
					"1.2898267000000,103.7853383000000");
			areaCoordinates
					.put("Cantonment / Tanjong Pagar / Chinatown",
							"\t1.2791441000000,103.8445242000000");
			areaCoordinates.put("Anson / Tanjong Pagar",
					"1.2791441000000,103.8445242000000");
			areaCoordinates.put("Ghim Moh / Holland",
					"1.3110543000000,103.7876071000000");
			areaCoordinates.put("Tampines / Simei", "1.3524810000000,103.9446110000000");
			areaCoordinates.put("Jalan Besar / Lavender",
					"1.3082143000000,103.8571172000000");
			areaCoordinates.put("Jurong East", "1.3294889000000,103.7382593000000");
			areaCoordinates.put("Telok Blangah / Harbourfront",
					"1.2782222000000,103.8142642000000");
			areaCoordinates.put("Suntec / City Hall", "1.2910720000000,103.8577770000000");
			areaCoordinates.put("Chinatown", "1.2844398000000,103.8433762000000");
			areaCoordinates.put("Hougang / Tai Seng / Upper Serangoon",
					"1.3423238000000,103.9119715000000");
			areaCoordinates.put("Macpherson / Kallang",
					"1.3271345000000,103.8841345000000");
			areaCoordinates.put("Seletar / Jalan Kayu",
					"1.4090780000000,103.8587720000000");
			areaCoordinates.put("Mandai", "\t1.4093540000000,103.8149625000000");
			areaCoordinates.put("Marine Parade",
					"1.3012780000000,103.9048770000000");
			areaCoordinates.put("Balestier / Whampoa / Boon Keng",
					"1.3272430000000,103.8421530000000");
			areaCoordinates.put("Orchard / Bukit Timah",
					"1.2990755000000,103.8164260000000");
			areaCoordinates.put("Serangoon", "1.3050842000000,103.8509102000000");

		}
		return instance;
	}

	/**
	 * Returns the text before the first comma; for example, "Thomson" gives "1.3566189000000". An
	 * unknown name makes get return null, and substring then throws NullPointerException.
	 */
	public static String getLatitude(String area) {
		String latlon = (String) areaCoordinates.get(area);
		return latlon.substring(0, latlon.indexOf(","));

	}

	/**
	 * Returns the text after the first comma up to the end; for example, "Thomson" gives
	 * "103.8321055000000". An unknown name throws NullPointerException here too.
	 */
	public static String getLongitude(String area) {
		String latlon = (String) areaCoordinates.get(area);
		return latlon.substring(latlon.indexOf(",") + 1, latlon.length());

	}

	/**
	 * The array is sized to the map, so toArray fills it in place instead of allocating another.
	 * The names come out in HashMap iteration order, which is unspecified and does not follow the
	 * insertion order above.
	 */
	public static String[] getAreaNames() {
		String[] strNames = new String[areaCoordinates.size()];
		return (String[]) areaCoordinates.keySet().toArray(strNames);
	}

}
