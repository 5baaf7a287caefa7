// Stand-in for the gigya SDK (com.gigya.socialize.android): the kinds of sign-in request that
// GSWebViewActivity serves.
package com.gigya.socialize.android;

public enum RequestType {
	showLoginUI,
	showAddConnectionsUI,
	login,
	addConnection
}
