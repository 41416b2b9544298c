package com.evrotia.gray;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Interstitials of several placements, each a Facebook full ad or an AdMob interstitial; a show
 * takes the first one loaded. Unless its creator listens to the ads, the queue requests them all
 * at once and requests a closed ad again. A creator's listener hears one answer: the ids are
 * requested one after another, the next only when the one before fails.
 */
public class FbAdQueue implements AdEventListener {
	final List<BaseAd> ads = new ArrayList<BaseAd>();
	AdEventListener listener;

	/**
	 * ids and types are split by separator (a regex); type "1" is a Facebook full ad, another an
	 * AdMob interstitial, and an id past the types' end is a Facebook one. The requests start at
	 * once when autoRequest; every caller passes delay 0.
	 */
	public static FbAdQueue createFbMultiFullAd(Activity activity, String ids, String separator,
			RedSdkAdListener redSdkListener, AdEventAdapter admobListener, long delay, String types, String tag,
			boolean autoRequest, AdEventListener listener) {
		FbMultiInterstitialManager queue = new FbMultiInterstitialManager();
		queue.listener = listener;
		String[] idList = ids.split(separator);
		String[] typeList = types.split(separator);
		for (int i = 0; i < idList.length; i++) {
			if (i >= typeList.length || typeList[i].equals("1")) {
				queue.ads.add(new FbFullAd(activity, idList[i], redSdkListener, admobListener, queue));
			} else {
				queue.ads.add(new AdmobInterstitialAd(activity, idList[i], redSdkListener, admobListener, tag,
						queue));
			}
		}
		if (autoRequest) {
			queue.reloadAds();
		}
		return queue;
	}

	public boolean isAdLoaded() {
		for (BaseAd ad : ads) {
			if (ad.adLoaded) {
				return true;
			}
		}
		return false;
	}

	public void showAd(String position, boolean reward) {
		for (BaseAd ad : ads) {
			if (ad.adLoaded) {
				ad.showAd(position, false, reward);
				return;
			}
		}
	}

	public void reloadAds() {
		if (listener != null) {
			ads.get(0).startRequestAd();
			return;
		}
		for (BaseAd ad : ads) {
			if (!ad.adLoaded) {
				ad.startRequestAd();
			}
		}
	}

	@Override
	public void onAdClose(BaseAd ad, String adPosition) {
		if (listener != null) {
			listener.onAdClose(ad, adPosition);
		} else {
			ad.startRequestAd();
		}
	}

	@Override
	public void onAdClicked(BaseAd ad) {
		if (listener != null) {
			listener.onAdClicked(ad);
		}
	}

	@Override
	public void onAdLoadedFailed(BaseAd ad) {
		if (listener == null) {
			return;
		}
		int next = ads.indexOf(ad) + 1;
		if (next < ads.size()) {
			ads.get(next).startRequestAd();
		} else {
			listener.onAdLoadedFailed(ad);
		}
	}

	@Override
	public void onAdLoaded(BaseAd ad) {
		if (listener != null) {
			listener.onAdLoaded(ad);
		}
	}
}
