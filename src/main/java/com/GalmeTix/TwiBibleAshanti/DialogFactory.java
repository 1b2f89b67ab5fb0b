/*
 * Builds the About dialog from the app name and the installed package's version name, with one OK
 * button whose null listener just closes it.
 */
package com.GalmeTix.TwiBibleAshanti;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * The About dialog: the app's name and its version name.
 */
public final class DialogFactory {

	private DialogFactory() {
	}

	public static Dialog createDialog(Activity activity) {
		String versionName;
		try {
			versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A failed package lookup still shows the dialog, with no version text after the
			// label.
			versionName = "";
		}
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(activity.getString(R.string.version, versionName))
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}

}
