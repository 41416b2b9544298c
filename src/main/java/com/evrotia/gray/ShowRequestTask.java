/*
 * Reports that the current promotion was shown, as request type 104. It sends the host package,
 * the ad id and the language id.
 */
package com.evrotia.gray;

import java.io.InputStream;

import org.json.JSONObject;

class ShowRequestTask implements Runnable {

	@Override
	public void run() {
		try {
			JSONObject mapParent = new JSONObject();
			
			mapParent.put("frompackname", Popularize.mCurPackName);
			mapParent.put("pushgameid", "" + Popularize.mCurAdId);
			mapParent.put("lan", AppConfig.getLanguageId());
			String strUrl = UrlHelper.getUrlFromParameter(104, mapParent, false);
			
			AppInstallChecker.log_v(Popularize.TAG, "展示请求地址(104)：:" + strUrl);
			InputStream iStream = UrlHelper.getInputStreamFromUrl(strUrl);
			
			// Only the request matters here; the response is closed without being read.
			iStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
