// Stand-in for Google's C2DM helper library (com.google.android.c2dm): the receiver named in the
// manifest. It hands each C2DM intent to the app's service <package>.C2DMReceiver.
package com.google.android.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class C2DMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent service = new Intent(intent);
		service.setClassName(context.getPackageName(), context.getPackageName() + ".C2DMReceiver");
		// This stub takes no wake lock before starting the service, unlike the library's receiver.
		context.startService(service);
	}
}
