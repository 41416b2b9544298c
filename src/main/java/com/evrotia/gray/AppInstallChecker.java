package com.evrotia.gray;

import android.app.Activity;

import java.io.InputStream;

class AppInstallChecker {
	static Activity activity = null;

	static void log_v(String tag, String msg) {
	}

	static int getIntForKey(String key) {
		return 0;
	}

	static void putIntForKey(String key, int value) {
	}

	static boolean checkAPP(String packName) {
		return false;
	}

	static boolean isDueForInstallDate(Activity activity, int days) {
		return true;
	}

	static boolean isLandscape() {
		return false;
	}

	static String getStringForInputStream(InputStream in) {
		return "";
	}

	static String getStringForDecode(String str) {
		return str;
	}

	static void openGooglePlayForPackName(String packName) {
	}
}
