package com.evrotia.gray;

import android.content.Context;

/**
 * One interstitial ad of a network. Its load, click and close are told to the AdEventListener
 * that made it and to the game's RedSdkAdListener.
 */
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

	/**
	 * Records the position and tells the show; a new show starts without a click.
	 */
	public void showAd(String adPosition, Boolean requestNew, boolean islimit) {
		mCurAdPosition = adPosition;
		mIsClickInterstitial = false;
		if (mRedSdkListener != null) {
			mRedSdkListener.interstitialAdShow(adPosition);
		}
	}

	/**
	 * The network's type as LevelStatistics counts it.
	 */
	protected int getAdType() {
		return AdManager.AdType_Admob;
	}

	/**
	 * Clicked callbacks first, then the close, as the network listeners do.
	 */
	protected void onAdClosed() {
		if (mRedSdkListener != null) {
			if (mIsClickInterstitial) {
				mRedSdkListener.interstitialAdCloseForClicked(getAdType(), mCurAdPosition);
				if (AdManager.isOverdueForClickAd()) {
					mRedSdkListener.interstitialAdCloseForValidClicked(getAdType(), mCurAdPosition);
				}
			}
			mRedSdkListener.interstitialAdClose(mCurAdPosition);
		}
		mIsClickInterstitial = false;
		if (mAdmobListener != null) {
			mAdmobListener.onInterstitialAdClose();
		}
		if (mListener != null) {
			mListener.onAdClose(this, mCurAdPosition);
		}
	}

	protected void adLoadSucceed() {
		if (mListener != null) {
			mListener.onAdLoaded(this);
		}
	}

	protected void adLoadFailed() {
		adLoaded = false;
		if (mListener != null) {
			mListener.onAdLoadedFailed(this);
		}
	}
}
