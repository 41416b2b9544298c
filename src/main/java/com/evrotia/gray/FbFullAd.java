package com.evrotia.gray;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

/**
 * A Facebook native ad used as an interstitial: shown full-screen by the app in a plain dialog
 * (showAd), or drawn by the game itself (showAdInGame) and closed by it (onInterstitialDismissed).
 */
public class FbFullAd extends BaseAd implements AdListener, DialogInterface.OnDismissListener {
	NativeAd nativeAd = null;
	private boolean reward = false;

	public FbFullAd(Context context, String adid, RedSdkAdListener clickListener, AdEventAdapter admobListener,
			AdEventListener listener) {
		super(context, adid, clickListener, admobListener, listener);
	}

	@Override
	public void startRequestAd() {
		AdUtils.log_v("FbFullAd", "Requesting an ad... " + unitId);
		adLoaded = false;
		nativeAd = new NativeAd(mContext, unitId);
		nativeAd.setAdListener(this);
		nativeAd.loadAd();
	}

	/**
	 * islimit is the download reward: a clicked ad then tells interstitialAdCloseForClickedFb.
	 */
	@Override
	public void showAd(String adPosition, Boolean requestNew, boolean islimit) {
		super.showAd(adPosition, requestNew, islimit);
		reward = islimit;
		adLoaded = false;
		Dialog dialog = new Dialog(mContext);
		dialog.setTitle(nativeAd.getAdTitle());
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		ImageView icon = new ImageView(mContext);
		NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), icon);
		layout.addView(icon);
		TextView title = new TextView(mContext);
		title.setText(nativeAd.getAdTitle());
		layout.addView(title);
		ImageView cover = new ImageView(mContext);
		NativeAd.downloadAndDisplayImage(nativeAd.getAdCoverImage(), cover);
		layout.addView(cover);
		TextView body = new TextView(mContext);
		body.setText(nativeAd.getAdBody());
		layout.addView(body);
		Button action = new Button(mContext);
		action.setId(android.R.id.button1);
		action.setText(nativeAd.getAdCallToAction());
		layout.addView(action);
		dialog.setContentView(layout);
		dialog.setOnDismissListener(this);
		nativeAd.registerViewForInteraction(layout);
		dialog.show();
		if (requestNew) {
			startRequestAd();
		}
	}

	public void showAdInGame(String position) {
		super.showAd(position, false, false);
		reward = false;
		adLoaded = false;
	}

	public void onInterstitialDismissed() {
		onAdClosed();
	}

	@Override
	protected int getAdType() {
		return AdManager.AdType_Facebook;
	}

	/**
	 * The stand-in ad names no app, so its placement id stands for the clicked app's package.
	 */
	@Override
	protected void onAdClosed() {
		if (mIsClickInterstitial && reward && mRedSdkListener != null) {
			mRedSdkListener.interstitialAdCloseForClickedFb(mCurAdPosition, unitId);
		}
		super.onAdClosed();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		onAdClosed();
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Answers to an ad replaced by a newer request are ignored.
		if (ad == nativeAd) {
			adLoaded = true;
			adLoadSucceed();
		}
	}

	@Override
	public void onError(Ad ad, AdError error) {
		AdUtils.log_v("FbFullAd", "Ad failed to load: " + error.getErrorMessage());
		if (ad == nativeAd) {
			adLoadFailed();
		}
	}

	@Override
	public void onAdClicked(Ad ad) {
		mIsClickInterstitial = true;
		AdManager.putClickAdSec();
		if (mListener != null) {
			mListener.onAdClicked(this);
		}
	}
}
