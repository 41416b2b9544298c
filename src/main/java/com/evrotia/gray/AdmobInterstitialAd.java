/*
 * Wraps a Google Mobile Ads interstitial behind BaseAd. Each request builds a new InterstitialAd
 * with the shared InterstitialAdListener and starts loading it. showAd posts a
 * ShowInterstitialTask to the UI thread and can start the next load at once. Closing the ad
 * reaches BaseAd's onAdClosed through admobClosed.
 */
package com.evrotia.gray;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class  AdmobInterstitialAd extends BaseAd{

	public String TAG = "FBAdmobXALL";
	
	InterstitialAd interstitial;

	public AdmobInterstitialAd(Context context,String adid, RedSdkAdListener clickListener,AdEventAdapter admobListener,String tagadd,AdEventListener listener) {
		super(context, adid, clickListener, admobListener, listener);
		TAG = TAG + "-" + tagadd;
		AdUtils.log_v(TAG, "id: " + adid);
	}

	@Override
	public void startRequestAd() {
		requestAds();
	}
	
	private AdListener adListener = new InterstitialAdListener(this);
	
	@Override
	public void showAd(String adPosition,Boolean requestNew,boolean islimit){
		super.showAd(adPosition, requestNew,islimit);
		AdUtils.log_v(TAG, "showAd");
		// The cast below needs mContext to be an Activity; the show itself runs later on the UI
		// thread, and only if the interstitial then reports it is loaded.
		mCurAdPosition = adPosition;

		((Activity) mContext).runOnUiThread(new ShowInterstitialTask(this));

		adLoaded = false;
		if(requestNew){
			requestAds();
		}
	}
	
	public void requestAds() {
	    AdUtils.log_v(TAG, "Requesting an ad...");
		interstitial = new InterstitialAd(mContext);
		interstitial.setAdUnitId(unitId);
		interstitial.setAdListener(adListener);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}
	
	protected void admobClosed(){
		onAdClosed();
	}
}
