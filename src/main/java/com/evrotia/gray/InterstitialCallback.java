package com.evrotia.gray;

/**
 * Interstitial and banner events. Clicks also update the per-platform counts in LevelStatistics.
 */
class InterstitialCallback extends RedSdkAdListener{
	
	@Override
	public void interstitialAdCloseForValidClicked(int clickAdPlatForm,String position) {
		if(AdSdkFacade.mRedSdkListener != null){
			AdSdkFacade.mRedSdkListener.adCloseForValidClick();
			Logger.log_v("tao", "ValidClick");
		}
		//统计关卡有效点击次数
		LevelStatistics.addInterstitialAdValidClickNum();
		LevelStatistics.addInterstitialAdValidClickNumForType(clickAdPlatForm);
		// Tracking starts on the UI thread, after the click counts are recorded.
		AdSdkFacade.mActivity.runOnUiThread(new AdwordsTrackTask(this));
	}

	@Override
	public void bannerAdCloseForValidClick() {
		if(AdSdkFacade.mRedSdkListener != null){
			AdSdkFacade.mRedSdkListener.bannerCloseForValidClick();
			Logger.log_v("tao", "banner_ValidClick");
		}
	}

	@Override
	public void bannerAdClose() {
		Logger.log_v("redsdk", "bannerAdClose");
		// Banner clicks are recorded under the position "banner".
		AdSdkFacade.setClickAdForPosition("banner");
		AdStateManager.addUserGrade();
		LevelStatistics.addBannerAdClickNum();
	}
	
	@Override
	public void interstitialAdCloseForClicked(int platForm,String position) {
		Logger.log_v("fbxall-redsdk-STAT", "interstitialAdCloseForClicked");
		Logger.log_v("fbr", "interstitialAdClick");
		//广告提示
		AdStateManager.adPromptCount();
		if(AdSdkFacade.mAdPromptListener != null){
			int curClickNum = AdStateManager.getAdShowCount();
			AdSdkFacade.mAdPromptListener.adPromptCount(curClickNum);
		}
		boolean isShowAdPrompt = AdStateManager.isShowAdPrompt();
		if(isShowAdPrompt){
			// A host prompt listener takes precedence over the system prompt.
			if(AdSdkFacade.mAdPromptListener != null){
				AdSdkFacade.mAdPromptListener.showAdPrompt();
			}else{
				AdStateManager.showSystemAdPrompt();
			}
		}
		if(AdSdkFacade.mRedSdkListener!=null){
			AdSdkFacade.mRedSdkListener.adClicked(position);
		}
		AdSdkFacade.setClickAdForPosition(position);
		AdStateManager.addUserGrade();
		AdStateManager.resetAdDelayTimeChangeCount(position);
		AdStateManager.onEvent_AdClick(position);
		AdStateManager.adClickIntervalSec_adClick();
		AdStateManager.adClickNoAdTime_adClick();
		//统计关卡点击次数
		LevelStatistics.addInterstitialAdClickNum();
		LevelStatistics.addInterstitialAdClickNumForType(platForm);
	}
	@Override
	public void interstitialAdCloseForClickedFb(String position,String packName) {
		AdStateManager.userClickFacebookDownloadApp(packName);
	}
	
	@Override
	public void interstitialAdClose(String position) {
		Logger.log_v("fbxall-redsdk-STAT", "interstitialAdClose");
		AdStateManager.updateShowAdForIntervalSec();
	}
	
	@Override
	public void interstitialAdShow(String position) {
		Logger.log_v("fbxall-redsdk-STAT", "interstitialAdShow");
		AdStateManager.updateShowAdForIntervalSec();
		AdStateManager.updateCurDayAdCount(position);
		AdStateManager.addAdDelayTimeChangeCount(position);
		AdStateManager.onEvent_AdShow(position);
		AdStateManager.adClickIntervalSec_adShow();
		//统计关卡显示次数
		LevelStatistics.addAdShowNum();
	}
	
	@Override
	public void interstitialAdFail(String platForm,String position,boolean canShowFillAd) {
		String tempPlat = "";
		// A show that was not itself a fill passes an empty platform, so the fill ad runs; a failed
		// fill passes its platform, and the fill chain ends.
		if(canShowFillAd){
			tempPlat = platForm;
		}
		AdSdkFacade.showFillAd(tempPlat,position);
	}

	@Override
	public void setShowAdXall(boolean isShowAdXall) {
		AdSdkFacade.isShowAdXall = isShowAdXall;
	}
	
}
