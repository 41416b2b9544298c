package com.evrotia.gray;

import android.content.Context;

import java.io.InputStream;

import org.json.JSONObject;

class AppUtil {
	static Context activity = null;
	static boolean mIsLog = false;

	static void log_v(String tag, String msg) {
	}

	static String createRandomUUID() {
		return "";
	}

	static int getVersionCode(Context context) {
		return 0;
	}

	static String getDisplayScreenResolution(Context context) {
		return "";
	}

	static String getStringForKey(String key) {
		return "";
	}

	static void putStringForKey(String key, String value) {
	}

	static long getLongForKey(String key) {
		return 0;
	}

	static void putLongForKey(String key, long value) {
	}

	static int getIntForKey(String key) {
		return 0;
	}

	static void putIntForKey(String key, int value) {
	}

	static JSONObject getJSONObjectForInputStream(InputStream in) {
		return null;
	}
}
