package com.evrotia.gray;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * LevelStatistics' helper: its log, the SDK preferences it keeps the level counters in, and the
 * device values and answers the level records need.
 */
class AppUtil2 {
	static Activity activity = null;

	static void log_v(String tag, String msg) {
		if (StatisticsConfig.isLog) {
			Log.v(tag, msg);
		}
	}

	static int getVersionCode(Context context) {
		return AppUtil.getVersionCode(context);
	}

	static int getIntForKey(String key) {
		return AppUtil.getIntForKey(key);
	}

	static void putIntForKey(String key, int value) {
		AppUtil.putIntForKey(key, value);
	}

	static long getLongForKey(String key) {
		return AppUtil.getLongForKey(key);
	}

	static void putLongForKey(String key, long value) {
		AppUtil.putLongForKey(key, value);
	}

	static long getCurTimeSec() {
		return AppUtil.getCurTimeSec();
	}

	static String getDisplayScreenResolution(Context context) {
		return AppUtil.getDisplayScreenResolution(context);
	}

	/**
	 * The whole stream as UTF-8 text; "" when it can't be read.
	 */
	static String getStringForInputStream(InputStream in) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Sends one statistics request and logs the answer.
	 */
	static void sendRequest(String strUrl) throws Exception {
		log_v("statistics", "request:" + strUrl);
		InputStream iStream = UrlHelper.getInputStreamFromUrl(strUrl);
		JSONObject result = UrlHelper.getJSONObjectForInputStream(iStream);
		iStream.close();
		log_v("statistics", "result:" + result);
	}
}
