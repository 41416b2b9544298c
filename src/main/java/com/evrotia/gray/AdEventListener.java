package com.evrotia.gray;

/**
 * Events of one BaseAd, told to whoever created it.
 */
public interface AdEventListener {
	void onAdClose(BaseAd ad, String adPosition);
	void onAdClicked(BaseAd ad);
	void onAdLoadedFailed(BaseAd ad);
	void onAdLoaded(BaseAd ad);
}
