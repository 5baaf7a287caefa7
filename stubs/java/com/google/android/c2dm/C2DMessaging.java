// Stand-in for Google's C2DM helper library (com.google.android.c2dm): the registration call.
// Where the library asks Google's C2DM service for a registration, this stand-in answers as that
// service does: it sends the app a REGISTRATION intent (to the receiver the manifest names, which
// hands it to the app's C2DMReceiver) with a registration id made from the app's package and the
// sender account.
package com.google.android.c2dm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class C2DMessaging {

	public static void register(Context context, String senderId) {
		String pkg = context.getPackageName();
		String id = UUID.nameUUIDFromBytes((pkg + ":" + senderId).getBytes()).toString();
		context.sendBroadcast(new Intent(C2DMBaseReceiver.REGISTRATION).addCategory(pkg).setPackage(pkg)
				.putExtra("registration_id", id));
	}
}
