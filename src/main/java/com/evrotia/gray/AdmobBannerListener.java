/*
 * Passes AdMob banner events on to AdManager: leaving the app calls putClickAdSec, and a close
 * notifies both AdManager listeners, adding the valid-click notice when isOverdueForClickAd
 * returns true.
 */
package com.evrotia.gray;

import com.google.android.gms.ads.AdListener;

class AdmobBannerListener extends AdListener {

	@Override public void onAdClosed() {
		if(AdManager.mAdmobListener!=null) AdManager.mAdmobListener.onBannerAdClose();
		if(AdManager.mAdmobListenerForRedSdk!=null){
			AdManager.mAdmobListenerForRedSdk.bannerAdClose();
			if(AdManager.isOverdueForClickAd())	
				AdManager.mAdmobListenerForRedSdk.bannerAdCloseForValidClick();
		}
	}

	@Override public void onAdFailedToLoad(int errorCode) {
		AdUtils.log_e("dev", "errorCode:" + errorCode);
	}

	@Override public void onAdLeftApplication() { AdManager.putClickAdSec();}
}
