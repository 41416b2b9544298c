package com.evrotia.gray;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The SDK's log, on only in AdSdkFacade's log mode, and its POST helper.
 */
public class Logger {

	static boolean isLog = false;

	public static void log_v(String tag, String msg) {
		if (isLog) {
			Log.v(tag, msg);
		}
	}

	/**
	 * POSTs the query of each URL as its body, in turn, and returns the first answer's stream, or
	 * null when none answers.
	 */
	public static InputStream getPostInputStreamFromUrlList(String[] urls) {
		for (String urlString : urls) {
			try {
				int q = urlString.indexOf('?');
				String body = q == -1 ? "" : urlString.substring(q + 1);
				URL url = new URL(q == -1 ? urlString : urlString.substring(0, q));
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setDoInput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream os = connection.getOutputStream();
				os.write(body.getBytes("UTF-8"));
				os.close();
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					return connection.getInputStream();
				}
			} catch (Exception e) {
				log_v("Logger", "post failed: " + urlString);
			}
		}
		return null;
	}
}
