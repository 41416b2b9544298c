package com.evrotia.gray;

/**
 * Posted to the UI thread after a valid interstitial click. It starts Adwords tracking with the
 * online config value.
 */
class AdwordsTrackTask implements Runnable{

	final InterstitialCallback interstitialCallback;
	
	AdwordsTrackTask(
			InterstitialCallback interstitialCallback) {
		this.interstitialCallback = interstitialCallback;
	}

	@Override
	public void run() {
		TrackingHelper.startAdwordsTrack(AdSdkFacade.mActivity,
				AdSdkFacade.um_getConfigParams("adwordsTrack"), true);
	}
	
}
