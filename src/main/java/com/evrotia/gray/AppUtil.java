/*
 * Serves ServerApi with a log switched by mIsLog, device values (version code, screen size, a
 * random UUID, time in seconds) and typed get/put wrappers over one SharedPreferences file named
 * by StatisticsConfig.settingName. Every preference call opens that file through activity, so
 * activity must be set first. Each put uses commit, which writes synchronously, so the value is
 * stored before the call returns.
 */
package com.evrotia.gray;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.InputStream;
import java.util.UUID;

import org.json.JSONObject;

/**
 * ServerApi's helper: its log, the SDK preferences it keeps the retention data in, and the device
 * values the retention record carries.
 */
class AppUtil {
	/**
	 * Holds any Context despite its name; all the preference methods dereference it.
	 */
	static Context activity = null;
	static boolean mIsLog = false;

	static void log_v(String tag, String msg) {
		if (mIsLog) {
			Log.v(tag, msg);
		}
	}

	static String createRandomUUID() {
		return UUID.randomUUID().toString();
	}

	static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			// Any failure, including a missing package info, gives version code 0.
			return 0;
		}
	}

	static String getDisplayScreenResolution(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Width comes first, so a 1080 by 1920 portrait screen gives "1080*1920".
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	static SharedPreferences getPreferences() {
		return activity.getSharedPreferences(StatisticsConfig.settingName, Context.MODE_PRIVATE);
	}

	static String getStringForKey(String key) {
		// A missing key reads as "", and the long and int getters default to 0, so a value that
		// was never stored looks the same as a stored empty or zero one.
		return getPreferences().getString(key, "");
	}

	static void putStringForKey(String key, String value) {
		getPreferences().edit().putString(key, value).commit();
	}

	static long getLongForKey(String key) {
		return getPreferences().getLong(key, 0);
	}

	static void putLongForKey(String key, long value) {
		getPreferences().edit().putLong(key, value).commit();
	}

	static int getIntForKey(String key) {
		return getIntForKey(key, 0);
	}

	static int getIntForKey(String key, int def) {
		return getPreferences().getInt(key, def);
	}

	static void putIntForKey(String key, int value) {
		getPreferences().edit().putInt(key, value).commit();
	}

	static long getCurTimeSec() {
		// Integer division truncates, so 12,345,678 ms gives 12,345 s.
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * The answer as a JSON object; null when it can't be read or parsed.
	 */
	static JSONObject getJSONObjectForInputStream(InputStream in) {
		return UrlHelper.getJSONObjectForInputStream(in);
	}
}
