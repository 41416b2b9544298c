/*
 * Handles AdMob interstitial events through shared AdManager state. onAdLeftApplication marks the
 * interstitial as clicked. onAdClosed requests the next interstitial, reports the clicked close
 * (and the valid-click close) once, then reports the plain close to both listeners.
 */
package com.evrotia.gray;

import com.google.android.gms.ads.AdListener;

class AdmobInterstitialListener extends AdListener {
	
	@Override public void onAdLoaded() { AdUtils.log_v("dev","onAdLoaded"); }
	@Override public void onAdFailedToLoad(int errorCode) { //插播广告加载失败时调用
		AdUtils.log_v("dev","onAdFailedToLoad");
		AdUtils.log_v("dev", "errorCode:" + errorCode);
	}
	
	@Override
	public void onAdClosed() {
		AdUtils.log_v("dev", "onAdClosed");
		// Requests a fresh interstitial on every close, whether or not the ad was clicked.
		AdManager.interstitialRequest("0",0);//重新请求插屏广告
		if(AdManager.mIsClickInterstitial){
			// The flag is cleared before reporting, so one click produces at most one
			// clicked-close report.
			AdManager.mIsClickInterstitial=false;
			if(AdManager.mAdmobListenerForRedSdk!=null){
				
				AdManager.mAdmobListenerForRedSdk.interstitialAdCloseForClicked(AdManager.AdType_Admob,AdManager.mCurAdPosition);
				if(AdManager.isOverdueForClickAd())	{
					AdManager.mAdmobListenerForRedSdk.interstitialAdCloseForValidClicked(AdManager.AdType_Admob,AdManager.mCurAdPosition);
				}
			}
		
		}
		if(AdManager.mAdmobListenerForRedSdk!=null)
			AdManager.mAdmobListenerForRedSdk.interstitialAdClose(AdManager.mCurAdPosition);
		if(AdManager.mAdmobListener!=null) AdManager.mAdmobListener.onInterstitialAdClose();	
	}
	
	@Override public void onAdOpened()  { AdUtils.log_v("dev","onAdOpened");}

	@Override public void onAdLeftApplication() { 
		AdUtils.log_v("dev","onAdLeftApplication"); 
		// onAdClosed reads this flag. ChartboostAdListener sets and clears the same AdManager
		// field.
		AdManager.mIsClickInterstitial=true;
		AdManager.putClickAdSec();
	}	

}
