/*
 * Handles FbAdQueue results for one FbGameAd. A loaded ad is stored on gameAd and starts four
 * background saves (icon, cover, title, body), which downloadedAFile counts. A failed load or a
 * thrown exception clears requesting so requestAdIfNeed can retry. A close requests again only if
 * hideAd asked for it.
 */
package com.evrotia.gray;

import android.net.Uri;

class  FbFullAdListener implements AdEventListener{

	final FbGameAd gameAd;

	FbFullAdListener(FbGameAd gameAd){
		this.gameAd = gameAd;
	}

	@Override
	public void onAdClose(BaseAd ad, String adPosition) {
		if (gameAd.closedRequest) {
			gameAd.requestFacebookAd();
		}
	}

	@Override
	public void onAdClicked(BaseAd ad) {

	}

	@Override
	public void onAdLoadedFailed(BaseAd ad) {
		gameAd.requesting = false;
	}

	@Override
	public void onAdLoaded(BaseAd ad) {
		AdUtils.log_v(FbGameAd.TAG, "onAdLoaded");
		gameAd.nativeFullAd = (FbFullAd)ad;
		gameAd.nativeAd = gameAd.nativeFullAd.nativeAd;
		try {
			// File names end in the position, so each slot overwrites only its own set of files.
			gameAd.downloadFBAdImage(gameAd.mContext, Uri.parse(gameAd.nativeAd.getAdIcon().getUrl()),
					"adFbIcon" + gameAd.position);
			gameAd.downloadFBAdImage(gameAd.mContext, Uri.parse(gameAd.nativeAd.getAdCoverImage().getUrl()),
					"adFbCoverImage" + gameAd.position);
			gameAd.saveFBAdTxt(gameAd.mContext, gameAd.nativeAd.getAdTitle(), "adFbTile"+gameAd.position);
			gameAd.saveFBAdTxt(gameAd.mContext, gameAd.nativeAd.getAdBody(), "adFbBody"+gameAd.position);
		} catch (Exception e) {
			AdUtils.log_v(FbGameAd.TAG, "FbAdmobStartAd - Exception!");
			gameAd.requesting = false;
		}
	}

}
