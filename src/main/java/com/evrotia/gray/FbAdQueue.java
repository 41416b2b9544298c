package com.evrotia.gray;

import android.app.Activity;

public class FbAdQueue {
	public static FbAdQueue createFbMultiFullAd(Activity activity, String ids, String separator,
			RedSdkAdListener redSdkListener, AdEventAdapter admobListener, long delay, String types, String tag,
			boolean autoRequest, AdEventListener listener) {
		return new FbMultiInterstitialManager();
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void showAd(String position, boolean reward) {
	}

	public void reloadAds() {
	}
}
