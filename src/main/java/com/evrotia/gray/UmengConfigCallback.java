package com.evrotia.gray;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

/**
 * Only sets the flag that UmengPollTask polls for. The JSON is logged and not used.
 */
class UmengConfigCallback implements UmengOnlineConfigureListener{
	final UmengWaitTask umengWaitTask;

	UmengConfigCallback(UmengWaitTask umengWaitTask) {
		this.umengWaitTask = umengWaitTask;
	}

	@Override
	public void onDataReceived(JSONObject data) {
		if(data != null){
			Logger.log_v("ScheduledExecutorService", data.toString());
		}
		
		// The flag is set even when the data is null.
		AdStateManager.mIsUmCallbackFinished = true;
		Logger.log_v("ScheduledExecutorService", "um数据回调完成");
	}
}
