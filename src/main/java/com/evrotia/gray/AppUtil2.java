package com.evrotia.gray;

import android.app.Activity;
import android.content.Context;

import java.io.InputStream;

class AppUtil2 {
	static Activity activity = null;

	static void log_v(String tag, String msg) {
	}

	static int getVersionCode(Context context) {
		return 0;
	}

	static int getIntForKey(String key) {
		return 0;
	}

	static void putIntForKey(String key, int value) {
	}

	static long getLongForKey(String key) {
		return 0;
	}

	static void putLongForKey(String key, long value) {
	}

	static long getCurTimeSec() {
		return System.currentTimeMillis() / 1000;
	}

	static String getDisplayScreenResolution(Context context) {
		return "";
	}

	static String getStringForInputStream(InputStream in) {
		return "";
	}
}
