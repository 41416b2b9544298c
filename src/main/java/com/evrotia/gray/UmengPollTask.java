package com.evrotia.gray;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs once a second. It starts the config thread when the callback has arrived, or after about 5
 * ticks without it.
 */
class UmengPollTask implements Runnable{
	
	private final ScheduledExecutorService scheduledThreadPool;
	private final Runnable runnable;
	final UmengWaitTask umengWaitTask;

	UmengPollTask(
			UmengWaitTask umengWaitTask,
			Runnable config_runnable,
			ScheduledExecutorService scheduledThreadPool) {
		this.umengWaitTask = umengWaitTask;
		this.runnable = config_runnable;
		this.scheduledThreadPool = scheduledThreadPool;
	}

	@Override
	public void run() {
		// The count goes up before the check, so the 5th tick is the one that triggers.
		AdStateManager.mUmCallbackCount++;
		if(AdStateManager.mIsUmCallbackFinished 
				|| AdStateManager.mUmCallbackCount>=5
			){
			new Thread(runnable).start();
			
			// Shutdown cancels the periodic schedule, so the config thread starts only once.
			scheduledThreadPool.shutdown();
			Logger.log_v("ScheduledExecutorService", "开始第一次加载um数据");
		}
	}
	

}
