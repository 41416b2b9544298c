package com.evrotia.gray;

import android.content.Context;

public abstract class BaseAd {
	protected Context mContext;
	protected String unitId;
	protected String mCurAdPosition = "";
	protected boolean adLoaded = false;
	protected boolean mIsClickInterstitial = false;
	protected RedSdkAdListener mRedSdkListener;
	protected AdEventAdapter mAdmobListener;
	protected AdEventListener mListener;

	public BaseAd(Context context, String adid, RedSdkAdListener clickListener, AdEventAdapter admobListener,
			AdEventListener listener) {
		mContext = context;
		unitId = adid;
		mRedSdkListener = clickListener;
		mAdmobListener = admobListener;
		mListener = listener;
	}

	public abstract void startRequestAd();

	public void showAd(String adPosition, Boolean requestNew, boolean islimit) {
	}

	protected void onAdClosed() {
	}

	protected void adLoadSucceed() {
	}

	protected void adLoadFailed() {
	}
}
