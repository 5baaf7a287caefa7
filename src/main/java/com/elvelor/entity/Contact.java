/*
 * Holds a contact's name, phone and email as strings that start empty rather than null.
 */
package com.elvelor.entity;

public final class Contact {
	private String name = "";
	/**
	 * Package-private, so code in com.elvelor.entity can reach it without accessors; website and
	 * fax are the same.
	 */
	String phone = "";
	String email = "";
	String website = "";
	String fax = "";
	
	public Contact() {
		
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getPhone() {
		return phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}
}
