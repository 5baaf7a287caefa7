/*
 * Two values; MapState starts in Map until setViewMode changes it.
 */
package com.elvelor.entity;

/**
 * How the target location in MapState was chosen: on the map or from the area list.
 */
public enum ViewMode {
	Map, DropDown
}
