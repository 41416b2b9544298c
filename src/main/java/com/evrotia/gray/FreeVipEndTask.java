package com.evrotia.gray;

/**
 * Ends free VIP: it clears the flag and shows the ad view again.
 */
class FreeVipEndTask implements Runnable{
	
	public FreeVipEndTask() {
	}

	@Override
	public void run() {
		Logger.log_v("tao", "freeVipEnd");
		AdStateManager.isFreeVip = false;
		AdSdkFacade.isADViewShow(true);
	}
}
