package com.evrotia.gray;

import java.net.URLEncoder;

/**
 * The URLs that level data is POSTed to (Logger.getPostInputStreamFromUrlList tries them in
 * turn): the statistics gateways with act, package and the URL-encoded data in the query.
 */
class LevelDataUrlBuilder {

	private static final int ACT_LEVEL_DATA = 111;
	private static String[] mGatewayList = { UrlHelper.getUrlAddress(), UrlHelper.mUrlTestAddress };

	static String[] getLevelDataUrlListFromParameter(String pack, String data) {
		String sData = data;
		try {
			sData = URLEncoder.encode(data, "UTF-8");
		} catch (Exception e) {
		}
		String[] urls = new String[mGatewayList.length];
		for (int i = 0; i < urls.length; i++) {
			urls[i] = mGatewayList[i] + "?act=" + ACT_LEVEL_DATA + "&pack=" + pack + "&data=" + sData;
		}
		return urls;
	}
}
