package com.evrotia.gray;

import java.util.Set;

/**
 * Never returns. Every 15 s (15*1000 ms) it reports each waited-on package that is now installed.
 */
class WaitAppCheckTask implements Runnable{
	
	public WaitAppCheckTask() {
	}

	@Override
	public void run() {
		while(true){
			try {
				Thread.sleep(15*1000);
			} catch (InterruptedException e) {
				// An interrupt doesn't stop the loop. It only cuts that sleep short.
				e.printStackTrace();
			}
			Set<String> waitAppSet = WaitAppStore.getAppSet(WaitAppStore.key_waitAppSetFb);
			for(String appPackName : waitAppSet){
				boolean isInstalled = AppInstallChecker.checkAPP(appPackName);
				if(isInstalled){
					AdStateManager.userDownloadedFacebookAdApp(appPackName);
				}
			}
		}
	}
}
