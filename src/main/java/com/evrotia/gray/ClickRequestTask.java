/*
 * Reports a click on the current promotion to the server as request type 105. It sends the host
 * package, the current ad id and the language id, and prints any failure.
 */
package com.evrotia.gray;

import java.io.InputStream;

import org.json.JSONObject;

class ClickRequestTask implements Runnable {

	@Override
	public void run() {
		try {
			JSONObject mapParent = new JSONObject();
			
			mapParent.put("frompackname", Popularize.mCurPackName);
			mapParent.put("pushgameid", "" + Popularize.mCurAdId);
			mapParent.put("lan", AppConfig.getLanguageId());
			String strUrl = UrlHelper.getUrlFromParameter(105, mapParent, false);
			AppInstallChecker.log_v(Popularize.TAG, "点击请求地址(105):" + strUrl);
			InputStream iStream = UrlHelper.getInputStreamFromUrl(strUrl);
			
			// Only the request matters here; the response is closed without being read.
			iStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
