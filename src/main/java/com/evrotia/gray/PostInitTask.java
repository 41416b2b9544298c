package com.evrotia.gray;

/**
 * Runs after config loading: tracking on this thread, the flash icons on the UI thread (they make
 * Handlers).
 */
class PostInitTask implements Runnable {
	final ConfigLoadTask configLoadTask;

	PostInitTask(ConfigLoadTask configLoadTask) {
		this.configLoadTask = configLoadTask;
	}

	@Override
	public void run() {
		new TrackingInitTask().run();
		AdSdkFacade.mActivity.runOnUiThread(new FbFlashIconInitTask());
	}
}
