// Stand-in for the cocos2d-x engine's preference helper (Cocos2dxHelper's UserDefault calls): it
// reads and writes the engine's SharedPreferences file "Cocos2dxPrefsFile".
package com.evrotia.gray;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PreferenceHelper {

	private static final String TAG = "PreferenceHelper";
	private static final String PREFS_NAME = "Cocos2dxPrefsFile";

	private static Context sContext = null;
	private static volatile boolean sIsLog = false;

	/**
	 * Must run before any get or set; BaseGameActivity.onCreate calls it.
	 */
	public static void init(Context context) {
		Context app = context.getApplicationContext();
		sContext = app != null ? app : context;
		log("init");
	}

	public static void setIsLog(boolean isLog) {
		sIsLog = isLog;
	}

	public static int getIntegerForKey(String key, int defaultValue) {
		int value = prefs().getInt(key, defaultValue);
		log("getIntegerForKey " + key + " = " + value);
		return value;
	}

	public static void setIntegerForKey(String key, int value) {
		prefs().edit().putInt(key, value).commit();
		log("setIntegerForKey " + key + " = " + value);
	}

	public static boolean getBoolForKey(String key, boolean defaultValue) {
		boolean value = prefs().getBoolean(key, defaultValue);
		log("getBoolForKey " + key + " = " + value);
		return value;
	}

	private static SharedPreferences prefs() {
		if (sContext == null) {
			throw new IllegalStateException("PreferenceHelper.init was not called");
		}
		return sContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static void log(String msg) {
		if (sIsLog) {
			Log.v(TAG, msg);
		}
	}
}
