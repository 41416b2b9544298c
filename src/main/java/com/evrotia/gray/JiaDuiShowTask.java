package com.evrotia.gray;

class JiaDuiShowTask implements Runnable{

	@Override
	public void run() {
		// Shows with an empty position.
		AdManager.showFacebookJiaDui("");
	}
}
