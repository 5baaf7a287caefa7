/*
 * Wraps Location.distanceBetween to give the distance between two latitude/longitude points in
 * kilometres, and returns 0 if that call throws.
 */
package com.elvelor.tools;

import android.location.Location;

public final class GeoDistance {
	
	public static double getDistanceKm(double lat1, double long1, double lat2, double long2) {
		return GeoDistance.calculateDistanceKm(lat1, long1, lat2, long2);
	}
	
	private static double calculateDistanceKm(double lat1, double lon1,
			double lat2, double lon2) {
		try{
			float[] result = new float[6];
			Location.distanceBetween(lat1, lon1, lat2, lon2,result);
			// result[0] holds metres, so 2500 m gives 2.5.
			return result[0]/1000;	
		}
		catch(Exception e){
			return 0;
		}
	}
}
