package com.evrotia.gray;

import android.app.Activity;

import com.facebook.ads.NativeAd;

public class AdLoaderBase {
	protected Activity mActivity;

	public AdLoaderBase(Activity activity) {
		mActivity = activity;
	}

	public void updateUI(NativeAd nativeAd) {
	}

	public void onClick() {
	}
}
