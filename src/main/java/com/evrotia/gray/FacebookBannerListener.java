/*
 * Listens to a Facebook banner. Only a click acts: it sends both AdManager listeners the same
 * banner-closed notices that an AdMob banner close sends.
 */
package com.evrotia.gray;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {
	@Override public void onAdLoaded(Ad ad) { //广告加载成功
		
	}

	@Override public void onAdClicked(Ad ad) { //广告被点击
		if(AdManager.mAdmobListener!=null) AdManager.mAdmobListener.onBannerAdClose();
		if(AdManager.mAdmobListenerForRedSdk!=null)
			AdManager.mAdmobListenerForRedSdk.bannerAdClose();
	}

	@Override public void onError(Ad ad, AdError error) { //广告加载失败
		
	}
}
