package com.evrotia.gray;

/**
 * Waits out the per-position delay on the calling thread, then shows the ad chosen for that
 * position.
 */
class DelayedAdShowTask implements Runnable {


	private final String position;

	DelayedAdShowTask(String position) {
		this.position = position;
	}

	@Override
	public void run() {
		//按位置延迟后展示广告
		float adDelaySec = AdStateManager.getAdDelayTime(position);
		Logger.log_v("RedSDK", "广告延迟时间:"+adDelaySec);
		// Seconds to milliseconds, truncated: 1.5 gives 1500. A negative delay makes Thread.sleep
		// throw, and that isn't caught.
		long adDelayMs = (long) (adDelaySec * 1000);
		try {
			Thread.sleep(adDelayMs);
		} catch (InterruptedException e) {
		}
		//判断广告间隔
		boolean isShowAdForIntervalSec = AdStateManager.isShowAdForIntervalSec();
		if(!isShowAdForIntervalSec){
			Logger.log_v("tao", "延迟后:未到达广告间隔时间("+AdStateManager.getShowAdIntervalSec()+")");
		}else{
			AdNetworkType curAdForPosition = AdStateManager.getAdForPosition(position);
			Logger.log_v("RedSDK", "广告类型:"+curAdForPosition);
			//展示推广广告
			if(curAdForPosition == AdNetworkType.zt){
				Popularize.show(position,false);
			}
			if(AdSdkFacade.isPayer()){
				Logger.log_v("tao", "游戏中购买了去广告(vip)");
			}else if(curAdForPosition == AdNetworkType.cb){
				AdManager.showChartBoost(position,false);
			}else if(curAdForPosition == AdNetworkType.am){
				AdManager.showAdmob(position,false);
			}else if(curAdForPosition == AdNetworkType.ac){
				//ac类型不展示
			}else if(curAdForPosition == AdNetworkType.fb){
				boolean thisFbAppBeReward = AdStateManager.thisFbAppBeReward();
				AdManager.showFacebook(position,false,thisFbAppBeReward);
			} else if (curAdForPosition == AdNetworkType.inmobi) {
				AdManager.showInmobi(position,false);
			} else if (curAdForPosition == AdNetworkType.mobileCore) {
				AdManager.showMobileCore(position,false);
			}
		}
	}
}
