package com.evrotia.gray;

import java.io.InputStream;

/**
 * Calls one tracking URL off the UI thread; the answer is not read.
 */
class TrackRequestTask implements Runnable {
	private final String trackUrl;

	TrackRequestTask(String trackUrl) {
		this.trackUrl = trackUrl;
	}

	@Override
	public void run() {
		try {
			InputStream in = UrlHelper.getInputStreamFromUrl(trackUrl);
			in.close();
			Logger.log_v("tracking", "tracked:" + trackUrl);
		} catch (Exception e) {
			Logger.log_v("tracking", "failed:" + trackUrl);
		}
	}
}
