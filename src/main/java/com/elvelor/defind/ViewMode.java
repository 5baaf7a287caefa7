/*
 * The screens the food activities switch between, stored in their viewMode field and checked when
 * results arrive.
 */
package com.elvelor.defind;

public enum ViewMode {
	MAP, LIST, DETAILS, SEARCH;
}
