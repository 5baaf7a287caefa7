// Stand-in for a class of the gigya SDK under its compiled name com.gigya.a.b: the checked
// exception that MallManager.loadMalls declares and HomeRefreshTask catches.
package com.gigya.a;

public class b extends Exception {

	public b(String message, Throwable cause) {
		super(message, cause);
	}
}
