/*
 * Bridges Google Mobile Ads callbacks to one AdmobInterstitialAd. A load sets adLoaded and calls
 * adLoadSucceed, and a failure calls adLoadFailed. Closing goes through admobClosed.
 */
package com.evrotia.gray;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {

	final AdmobInterstitialAd admobAd;

	InterstitialAdListener(AdmobInterstitialAd admobAd){
		this.admobAd = admobAd;
	}

	@Override
	public void onAdLoaded() {
		admobAd.adLoaded = true;
		AdUtils.log_v(admobAd.TAG, "onAdLoaded");
		admobAd.adLoadSucceed();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		AdUtils.log_v(admobAd.TAG, "Ad failed to load: " + errorCode);
		admobAd.adLoadFailed();
	}

	@Override
	public void onAdClosed() {
		AdUtils.log_v(admobAd.TAG, "onInterstitialDismissed");
		admobAd.admobClosed();
	}

	@Override
	public void onAdOpened() {
		AdUtils.log_v(admobAd.TAG, "onInterstitialDisplayed");
	}

	@Override
	public void onAdLeftApplication() {
		AdUtils.log_v(admobAd.TAG, "onAdClicked");
		// Leaving the application is what counts as a click: it is flagged on the ad and recorded
		// through AdManager.
		admobAd.mIsClickInterstitial = true;
		AdManager.putClickAdSec();
	}
}
