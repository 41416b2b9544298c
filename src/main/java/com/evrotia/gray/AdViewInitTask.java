package com.evrotia.gray;

/**
 * Builds the banners and the native small ad on the UI thread (FbBannerAd makes a Handler).
 */
class AdViewInitTask implements Runnable {

	@Override
	public void run() {
		AdManager.initAdView();
	}
}
