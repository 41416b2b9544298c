package com.evrotia.gray;

/**
 * Starts appsflyer and offerwall tracking. Keys are read from the online config when it runs.
 */
class TrackingInitTask implements Runnable{
	
	@Override
	public void run() {
		//===================================appsflyer初始化===================================
		TrackingHelper.init(AdSdkFacade.mActivity, AdSdkFacade
				.um_getConfigParams("appsflyerId"));
		//===================================offerwall跟踪初始化===================================
		TrackingHelper.startOfferWallTrack(
				AdSdkFacade.mActivity, 
				AdSdkFacade.um_getConfigParams("tapjoyKey"), 
				AdSdkFacade.um_getConfigParams("fyberKey"), 
				AdSdkFacade.um_getConfigParams("fyberUrl"), 
				AdSdkFacade.um_getConfigParams("heyzapKey"), 
				AdSdkFacade.um_getConfigParams("heyzapUrl"), 
				AdSdkFacade.um_getConfigParams("umTrackKey"), 
				AdSdkFacade.um_getConfigParams("adwordsTrack"));
	}
}
