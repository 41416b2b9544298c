package com.evrotia.gray;

/**
 * The UI-thread step of config loading: free VIP hides the ad view and schedules its end.
 */
class ActivityConfigTask implements Runnable {
	final ConfigLoadTask configLoadTask;

	ActivityConfigTask(ConfigLoadTask configLoadTask) {
		this.configLoadTask = configLoadTask;
	}

	@Override
	public void run() {
		AdStateManager.startFreeVip(AdSdkFacade.um_getConfigParams("freeVip"));
	}
}
