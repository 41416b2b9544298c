package com.evrotia.gray;

/**
 * Displays interstitial ad on the UI thread.
 */
class ShowInterstitialTask implements Runnable {

	final AdmobInterstitialAd admobAd;

	ShowInterstitialTask(AdmobInterstitialAd admobAd){
		this.admobAd = admobAd;
	}

	@Override
	public void run() {
		// When no ad has finished loading, showing is skipped and nothing is queued for later.
		if (admobAd.interstitial.isLoaded()){
			admobAd.interstitial.show();
		}
	}
}
