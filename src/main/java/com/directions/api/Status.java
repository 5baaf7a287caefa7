package com.directions.api;

/**
 * The "status" of a directions answer; only OK carries routes.
 */
public enum Status {
	OK;
}
