package com.evrotia.gray;

class FbFlashIconInitTask implements Runnable{
	
	@Override
	public void run() {
		// Any failure is swallowed, so a bad config value just leaves the icons uninitialised.
		try {
			String fbflashStr = AdSdkFacade.um_getConfigParams("fbFlashCfgMul");
			AdManager.fbFlashIconInit(fbflashStr);
		} catch (Exception e) {
		}
	}
}
