/*
 * When run, shows the new-version dialog on the home activity, with the message rendered from
 * HTML. "Download now" goes to UpdateDownloadListener and "Exit" to UpdateExitListener, both built
 * with this runnable.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.text.Html;

final class UpdateDialogRunnable implements Runnable{

	final ActivityHome home;
	String message; 
	String packageName;
	
	
	public UpdateDialogRunnable(ActivityHome home, String message, String packageName) {
		this.home = home;
		this.message = message;
		this.packageName = packageName; 
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(home)
		.setIcon(R.drawable.icon)
		.setTitle("New Version Update")
		.setMessage(Html.fromHtml(message))
				.setPositiveButton("Download now", new UpdateDownloadListener(this))
				.setNegativeButton("Exit", new UpdateExitListener(this)).show();
	}
	
}
