package com.evrotia.gray;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Interstitials of several placements, each a Facebook full ad or an AdMob interstitial; a show
 * takes the first one loaded. Unless its creator listens to the ads, the queue itself requests a
 * closed ad again.
 */
public class FbAdQueue implements AdEventListener, Runnable {
	final List<BaseAd> ads = new ArrayList<BaseAd>();

	/**
	 * ids and types are split by separator (a regex); type "1" is a Facebook full ad, another an
	 * AdMob interstitial, and an id past the types' end is a Facebook one. The requests start
	 * after delay ms when autoRequest.
	 */
	public static FbAdQueue createFbMultiFullAd(Activity activity, String ids, String separator,
			RedSdkAdListener redSdkListener, AdEventAdapter admobListener, long delay, String types, String tag,
			boolean autoRequest, AdEventListener listener) {
		FbMultiInterstitialManager queue = new FbMultiInterstitialManager();
		AdEventListener adListener = listener != null ? listener : queue;
		String[] idList = ids.split(separator);
		String[] typeList = types.split(separator);
		for (int i = 0; i < idList.length; i++) {
			if (i >= typeList.length || typeList[i].equals("1")) {
				queue.ads.add(new FbFullAd(activity, idList[i], redSdkListener, admobListener, adListener));
			} else {
				queue.ads.add(new AdmobInterstitialAd(activity, idList[i], redSdkListener, admobListener, tag,
						adListener));
			}
		}
		if (autoRequest) {
			if (delay > 0) {
				new Handler(Looper.getMainLooper()).postDelayed(queue, delay);
			} else {
				queue.reloadAds();
			}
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
		for (BaseAd ad : ads) {
			if (!ad.adLoaded) {
				ad.startRequestAd();
			}
		}
	}

	/**
	 * The delayed start of the requests.
	 */
	@Override
	public void run() {
		reloadAds();
	}

	@Override
	public void onAdClose(BaseAd ad, String adPosition) {
		ad.startRequestAd();
	}

	@Override
	public void onAdClicked(BaseAd ad) {
	}

	@Override
	public void onAdLoadedFailed(BaseAd ad) {
	}

	@Override
	public void onAdLoaded(BaseAd ad) {
	}
}
