package com.evrotia.gray;

import android.content.Context;

import com.facebook.ads.NativeAd;

public class FbFullAd extends BaseAd {
	NativeAd nativeAd = null;

	public FbFullAd(Context context, String adid, RedSdkAdListener clickListener, AdEventAdapter admobListener,
			AdEventListener listener) {
		super(context, adid, clickListener, admobListener, listener);
	}

	@Override
	public void startRequestAd() {
	}

	@Override
	public void showAd(String adPosition, Boolean requestNew, boolean islimit) {
	}

	public void showAdInGame(String position) {
	}

	public void onInterstitialDismissed() {
	}
}
