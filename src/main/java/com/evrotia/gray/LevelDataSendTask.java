package com.evrotia.gray;

import java.io.InputStream;

/**
 * Posts level data on its own thread, because network calls can't run on the UI thread.
 */
class LevelDataSendTask implements Runnable{

	private final String lvData;

	LevelDataSendTask(String lvData) {
		this.lvData = lvData;
	}

	@Override
	public void run() {
		try {
			String urls[] = LevelDataUrlBuilder.getLevelDataUrlListFromParameter(AdSdkFacade.mActivity.getPackageName(),lvData);
			InputStream in = Logger.getPostInputStreamFromUrlList(urls);
			// The response body is not read. Only the request matters.
			in.close();
			Logger.log_v("sendLevelData2222222=", urls[0]);
		} catch (Exception e) {
			Logger.log_v("sendLevelData error", e.getMessage()+"");
		}
	}

}
