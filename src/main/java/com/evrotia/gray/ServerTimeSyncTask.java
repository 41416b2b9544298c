/*
 * Fetches the server time, stores it as the login date, then starts ServerApi.sendRequest(true).
 * Any failure is only printed.
 */
package com.evrotia.gray;

import java.io.InputStream;

import org.json.JSONObject;

class ServerTimeSyncTask implements Runnable {

	@Override
	public void run() {
		try {
			String strUrl = ServerApi.getUrlServerTime();
			AppUtil.log_v("Return", "展示请求地址(303)：:" + strUrl);
			InputStream iStream = ServerApi.getInputStreamFromUrl(strUrl);
			JSONObject mapResult = AppUtil.getJSONObjectForInputStream(iStream);
			
			iStream.close();
			AppUtil.log_v("Return", "Result:" + mapResult.toString());

			// The value is read as an int and widened to long.
			long timeServer = mapResult.getInt("data");
			ServerApi.putServerLoginDate(timeServer);
			ServerApi.sendRequest(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
