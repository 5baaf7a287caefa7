/*
 * Cinema listing holding names, an Address2 and a distance. updateDistance recomputes the distance
 * from MapState's coordinates, and compareTo orders cinemas by it with a 1e-5 tolerance.
 */
package com.elvelor.entity;

public final class Cinema implements Comparable {
	private String cinemaCode;
	private String cinemaName;
	private String chainName;
	private String branch;
	private Address2 address;
	/**
	 * Stays 0 until updateDistance runs, so cinemas not yet updated all compare as equal.
	 */
	private double distance = 0;

	public final String getCinemaCode() {
		return cinemaCode;
	}

	public final void setAddress(Address2 addr) {
		this.address = addr;
	}

	public final void setCinemaCode(String cinemaCode) {
		this.cinemaCode = cinemaCode;
	}

	public final String getCinemaName() {
		return cinemaName;
	}

	public final void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	/**
	 * address must be set first. MapState's place is used when its latitude is nonzero, and the
	 * current fix otherwise.
	 */
	public final void updateDistance() {
		if (MapState.getInstance().getPlaceLatitude() != 0) {
			this.distance = com.elvelor.tools.GeoDistance.getDistanceKm(
					MapState.getInstance().getPlaceLatitude(), MapState
							.getInstance().getPlaceLongitude(), this.address
							.getLatitude(), this.address.getLongitude());
		} else {
			this.distance = com.elvelor.tools.GeoDistance.getDistanceKm(
					MapState.getInstance().getCurrentLatitude(), MapState
							.getInstance().getCurrentLongitude(), this.address
							.getLatitude(), this.address.getLongitude());
		}
	}

	public final void setBranch(String branch) {
		this.branch = branch;
	}

	@Override
	public final int compareTo(Object another) {
		double dCompare = 1e-5;
		Cinema other = (Cinema) another;
		// For example, 3.2 against 1.1 gives 1, so the nearer cinema sorts first. Any difference
		// within 1e-5 gives 0.
		return this.distance - other.distance > dCompare ? 1 : other.distance - this.distance > dCompare ? -1
				: 0;

	}

	public final void setChainName(String chainName) {
		this.chainName = chainName;
	}

	@Override
	public final String toString() {
		// Address2 has no toString of its own, so address prints in Object's default
		// class-name-and-hash form, or as "null" when unset.
		return "Cinema [cinemaName=" + cinemaName + ", chainName=" + chainName
				+ ", address=" + address + ", distance=" + distance + "]";
	}

}
