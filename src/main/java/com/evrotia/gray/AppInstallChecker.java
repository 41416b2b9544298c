/*
 * Gives the promotion code one place for its Android lookups: preference ints, logging and stream
 * reading are passed on to AppUtil and AppUtil2, while the package, orientation and store-page
 * calls go through the static activity. That activity must be assigned before checkAPP,
 * isLandscape or openGooglePlayForPackName runs, since each of them uses it directly.
 */
package com.evrotia.gray;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;

/**
 * Cross-promotion helpers: the SDK's preferences, installed packages, the screen, the push list's
 * transport and the store page.
 */
class AppInstallChecker {
	/**
	 * Starts null and is used by three of the methods without a check, so it has to be set first.
	 */
	static Activity activity = null;

	static void log_v(String tag, String msg) {
		AppUtil2.log_v(tag, msg);
	}

	static int getIntForKey(String key) {
		return AppUtil.getIntForKey(key);
	}

	static void putIntForKey(String key, int value) {
		AppUtil.putIntForKey(key, value);
	}

	static boolean checkAPP(String packName) {
		try {
			// Only whether the lookup succeeds matters here: a package the manager can't find
			// throws NameNotFoundException, which is read as not installed.
			activity.getPackageManager().getPackageInfo(packName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * True when this app was first installed at least days days ago.
	 */
	static boolean isDueForInstallDate(Activity activity, int days) {
		try {
			long installTime = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
			// The 24L widens the product to long so it can't overflow int; days 3 gives
			// 259,200,000 ms.
			return System.currentTimeMillis() - installTime >= days * 24L * 3600 * 1000;
		} catch (PackageManager.NameNotFoundException e) {
			// If this app's own package can't be looked up, it counts as due.
			return true;
		}
	}

	static boolean isLandscape() {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	static String getStringForInputStream(InputStream in) {
		return AppUtil2.getStringForInputStream(in);
	}

	/**
	 * The push list comes Base64-encoded.
	 */
	static String getStringForDecode(String str) throws IOException {
		return new String(Base64.decode(str, Base64.DEFAULT), "UTF-8");
	}

	static void openGooglePlayForPackName(String packName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packName));
		activity.startActivity(intent);
	}
}
