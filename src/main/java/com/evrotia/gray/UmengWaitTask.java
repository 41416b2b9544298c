package com.evrotia.gray;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Polled by the given scheduler until online config init finishes. It then starts config loading,
 * directly or through UmengPollTask.
 */
class UmengWaitTask implements Runnable{

	private final ScheduledExecutorService scheduledThreadPool;
	private final Runnable runnable;
	
	UmengWaitTask(Runnable config_runnable,
			ScheduledExecutorService scheduledThreadPool) {
		this.runnable = config_runnable;
		this.scheduledThreadPool = scheduledThreadPool;
	}

	@Override
	public void run() {
		Logger.log_v("ScheduledExecutorService", "等待um初始化");
		boolean isInitFinished = OnlineConfigManager.getIsInitFinished();
		if(isInitFinished){
			Logger.log_v("ScheduledExecutorService", "um初始化完成 关闭线程");
			OnlineConfigManager.updateOnlineConfig();
			
			// An empty value means no online config has been fetched yet, so it waits for the
			// callback for up to about 5 s.
			if(AdSdkFacade.um_getConfigParams(AdStateManager.cmd_um).equals("")){
				// The flag and counter are reset before polling starts, so a stale true or count
				// can't end the wait at once.
				AdStateManager.mIsUmCallbackFinished = false;
				AdStateManager.mUmCallbackCount = 0;
				final ScheduledExecutorService pollThreadPool = Executors.newScheduledThreadPool(5);
				// 5秒后停止查询友盟数据
			    pollThreadPool.scheduleAtFixedRate(new UmengPollTask(this, runnable, pollThreadPool), 1000, 1000, TimeUnit.MILLISECONDS);
			    OnlineConfigManager.setOnlineConfigureListener(new UmengConfigCallback(this));
			    Logger.log_v("ScheduledExecutorService", "等待第一次加载um数据");
			}else{
				new Thread(runnable).start();
				Logger.log_v("ScheduledExecutorService", "加载um数据");
			}
			// Stops this wait poll only after init is finished. Before that, each tick just checks
			// again.
			scheduledThreadPool.shutdown();
		}
	}

}
