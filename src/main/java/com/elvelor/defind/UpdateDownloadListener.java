package com.elvelor.defind;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Download now" of Home's update dialog: opens the store page of the package the update server
 * named (UpdateDialogRunnable's packageName).
 */
final class UpdateDownloadListener implements DialogInterface.OnClickListener {

	final UpdateDialogRunnable update;

	UpdateDownloadListener(UpdateDialogRunnable update) {
		this.update = update;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		update.home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + update.packageName)));
	}
}
