/*
 * Mall record whose fields are all strings, coordinates included. No field has a default, so unset
 * fields are null. Only id, name and postal code have getters; toString is the one place that
 * reads every field.
 */
package com.elvelor.entity;

public final class Mall {

	private String mallId;
	private String name;
	private String slMallId;
	private String address;
	private String lat;
	private String lng;
	private String postalCode;
	public final String getMallId() {
		return mallId;
	}
	public final void setMallId(String mallId) {
		this.mallId = mallId;
	}
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final String getPostalCode() {
		return postalCode;
	}
	public final void setSlMallId(String slMallId) {
		this.slMallId = slMallId;
	}
	public final void setAddress(String address) {
		this.address = address;
	}
	public final void setLat(String lat) {
		this.lat = lat;
	}
	public final void setLng(String lng) {
		this.lng = lng;
	}
	public final void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	
	@Override
	public final String toString() {
		// Unset fields print as "null", for example "lat=null".
		return "Mall [id=" + mallId + ", name=" + name + ", sl_mall_id="
				+ slMallId + ", address=" + address + ", lat=" + lat
				+ ", lng=" + lng + ", postalCode=" + postalCode + "]";
	}
	
	
}
