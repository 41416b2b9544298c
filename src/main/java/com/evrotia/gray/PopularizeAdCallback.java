package com.evrotia.gray;

/**
 * Popularize ad events. They update the same counters and timers as the interstitial callbacks.
 */
class PopularizeAdCallback extends PopularizeCloseListener{
	
	@Override
	public void popularizeCloseForValidClick(String position) {
		if(AdSdkFacade.mRedSdkListener != null){
			AdSdkFacade.mRedSdkListener.adCloseForValidClick();
			Logger.log_v("tao", "ValidClick");
		}
		//统计关卡有效点击次数
		LevelStatistics.addInterstitialAdValidClickNum();
	}

	@Override
	public void popularizeCloseForClick(String position) {
		Logger.log_v("redsdk", "popularizeClick");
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
	}

	@Override
	public void popularizeClose(String position) {
		// Both show and close refresh the interval timestamp, so the interval counts from the
		// later of the two.
		AdStateManager.updateShowAdForIntervalSec();
	}

	@Override
	public void popularizeShow(String position) {
		AdStateManager.updateShowAdForIntervalSec();
		AdStateManager.updateCurDayAdCount(position);
		AdStateManager.addAdDelayTimeChangeCount(position);
		AdStateManager.onEvent_AdShow(position);
		AdStateManager.adClickIntervalSec_adShow();
		//统计关卡显示次数
		LevelStatistics.addAdShowNum();
	}

	@Override
	public void popularizeFail(String position,boolean isFill) {
		String adType = "popularize";
		// A fill ad is requested only when isFill is true, and then always with type "popularize".
		if(isFill){
			AdSdkFacade.showFillAd(adType,position);
		}

	}
	
}
