package com.evrotia.gray;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.InputStream;

class AppInstallChecker {
	static Activity activity = null;

	static void log_v(String tag, String msg) {
		if (StatisticsConfig.isLog) {
			Log.v(tag, msg);
		}
	}

	static int getIntForKey(String key) {
		return activity.getSharedPreferences(StatisticsConfig.settingName, Context.MODE_PRIVATE).getInt(key, 0);
	}

	static void putIntForKey(String key, int value) {
		activity.getSharedPreferences(StatisticsConfig.settingName, Context.MODE_PRIVATE).edit().putInt(key, value)
				.commit();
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
