/*
 * Background loop that wakes every 15 seconds and scans the waiting set for apps that are now
 * installed. It hands each match to Popularize.awardDialog and never ends by itself.
 */
package com.evrotia.gray;

import java.util.Set;

class AwardWaitChecker implements Runnable {

	@Override
	public void run() {
		while(true) {
			try {
				Thread.sleep(15000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Set<String> waitAppSet = WaitAppStore.getAppSet(WaitAppStore.key_waitAppSet);
			for (String s : waitAppSet) {
				// Entries are stored as package#id by clickPopularize; the break awards at most
				// one app per cycle.
				String[] arr = s.split("#");
				String pack = arr[0];
				String adId = arr[1];
				if (pack == null || adId == null)
					return;
				if (AppInstallChecker.checkAPP(pack)) {
					AppInstallChecker.log_v(Popularize.TAG, String.format("已经安装:%s id:%s", pack, adId));
					Popularize.awardDialog(pack, adId);
					break;
				}
			}
		}
	}

}
