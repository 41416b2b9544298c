package com.evrotia.gray;

import android.app.Activity;

/**
 * Facebook full ads by index: the sub type the online config gives a position picks the ad.
 */
public class FbIndexedInterstitialManager {
	private final FbAdQueue queue;

	/**
	 * ids are separated by "&"; their requests start at once.
	 */
	public FbIndexedInterstitialManager(Activity activity, String ids) {
		queue = FbAdQueue.createFbMultiFullAd(activity, ids, "&", AdManager.mAdmobListenerForRedSdk,
				AdManager.mAdmobListener, 0, "1", "facebook-indexed", true, null);
	}

	public boolean isAdLoaded() {
		return queue.isAdLoaded();
	}

	/**
	 * Shows the ad at idx when it is loaded, else the first loaded one.
	 */
	public void showAd(int idx, String position, boolean reward) {
		if (idx >= 0 && idx < queue.ads.size() && queue.ads.get(idx).adLoaded) {
			queue.ads.get(idx).showAd(position, false, reward);
		} else {
			queue.showAd(position, reward);
		}
	}

	public void reloadAds() {
		queue.reloadAds();
	}
}
