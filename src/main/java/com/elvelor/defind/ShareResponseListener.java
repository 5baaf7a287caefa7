/*
 * Receives the share response through callback a. When response.a() returns 0 it shows "Shared
 * successfully"; otherwise it logs response.b() as a warning.
 */
package com.elvelor.defind;

import android.util.Log;
import android.widget.Toast;

import com.gigya.socialize.i;
import com.gigya.socialize.j;

final class ShareResponseListener implements j {
	final ShareDialog	dialog;

	ShareResponseListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void a(i response) {
		try {
			if (response.a() == 0) {
				Toast.makeText(dialog, "Shared successfully", Toast.LENGTH_SHORT).show();
			} else {
				Log.w("GigyaExample", "Error from Gigya API: " + response.b());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dialog is finished after the try, so it closes even if handling the response threw.
		dialog.finish();
	}

}
