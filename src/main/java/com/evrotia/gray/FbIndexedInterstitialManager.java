package com.evrotia.gray;

public class FbIndexedInterstitialManager {
	public boolean isAdLoaded() {
		return false;
	}

	public void showAd(int idx, String position, boolean reward) {
	}

	public void reloadAds() {
	}
}
