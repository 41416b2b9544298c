package com.evrotia.gray;

/**
 * Runs on its own thread: fetches the push list (request 97), picks the app to promote and has
 * its page cached on the UI thread, where the WebView must be made.
 */
class ListRequestTask implements Runnable {
	@Override
	public void run() {
		Popularize.request_appDataList();
		Popularize.mAppData = Popularize.getValidAppData();
		Popularize.mActivity.runOnUiThread(new CacheAppTask());
	}

	/**
	 * UI-thread step: caches the chosen app's page.
	 */
	static class CacheAppTask implements Runnable {
		@Override
		public void run() {
			Popularize.cacheCurApp();
		}
	}
}
