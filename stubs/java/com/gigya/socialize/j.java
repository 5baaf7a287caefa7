// Stand-in for a class of the gigya SDK under its compiled name com.gigya.socialize.j: the
// listener that gets the reply (i) to a request.
package com.gigya.socialize;

public interface j {

	void a(i response);
}
