// Stand-in for Umeng's MobclickAgent (analytics and online config): updateOnlineConfig fetches
// the app's parameters as a JSON object from http://oc.umeng.example/online_config (the stand-in
// server), keeps them in SharedPreferences "umeng_online_config" and tells the listener; events
// are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";
	private static final String PREFS_NAME = "umeng_online_config";
	private static final String CONFIG_URL = "http://oc.umeng.example/online_config";

	private static volatile UmengOnlineConfigureListener listener = null;

	private MobclickAgent() {
	}

	/**
	 * Fetches on a new thread; on success replaces the stored parameters and calls the listener
	 * on that thread, on any failure only logs.
	 */
	public static void updateOnlineConfig(Context context) {
		final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		final String packageName = context.getPackageName();
		new Thread(new Runnable() {
			@Override
			public void run() {
				fetch(app, packageName);
			}
		}, "umeng-online-config").start();
	}

	private static void fetch(Context context, String packageName) {
		HttpURLConnection connection = null;
		JSONObject data;
		try {
			String channel = AnalyticsConfig.getChannel();
			String url = CONFIG_URL + "?package=" + URLEncoder.encode(packageName, "UTF-8")
					+ "&channel=" + URLEncoder.encode(channel == null ? "" : channel, "UTF-8");
			Log.v(TAG, "updateOnlineConfig " + url);
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			int code = connection.getResponseCode();
			if (code != 200) {
				Log.w(TAG, "online config answered " + code);
				return;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int r;
			while ((r = in.read(buf)) != -1) {
				out.write(buf, 0, r);
			}
			in.close();
			data = new JSONObject(out.toString("UTF-8"));

			SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
			editor.clear();
			Iterator<String> keys = data.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				editor.putString(key, String.valueOf(data.get(key)));
			}
			editor.commit();
			Log.v(TAG, "online config stored: " + data.length() + " parameters");
		} catch (Exception e) {
			Log.w(TAG, "online config failed: " + e);
			return;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		UmengOnlineConfigureListener l = listener;
		if (l != null) {
			l.onDataReceived(data);
		}
	}

	/**
	 * The stored value of the parameter, "" when there is none.
	 */
	public static String getConfigParams(Context context, String key) {
		if (key == null) {
			return "";
		}
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener onlineConfigureListener) {
		listener = onlineConfigureListener;
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "onEvent " + eventId);
	}
}
