/*
 * Base type for an action that takes no arguments and returns no result.
 */
package com.elvelor.defind;

	public abstract class VoidAction {
	    public abstract void execute();
	}
