/*
 * Runs on a worker thread for each broadcast. When a network is usable, it passes the context to
 * ServerApi.onNetworkReceiver; otherwise it only logs.
 */
package com.evrotia.gray;

import android.content.Context;
import android.util.Log;

class NetworkChangeTask implements Runnable {

	final NetworkChangeReceiver networkChangeReceiver;
	private final Context context;
	
	NetworkChangeTask(NetworkChangeReceiver networkChangeReceiver,
			Context context) {
		this.networkChangeReceiver = networkChangeReceiver;
		this.context = context;
	}

	@Override
	public void run() {
		if(NetworkUtil.isNetworkUsable(context)){
			AppUtil.log_v("return", "网络改变为可用");
			ServerApi.onNetworkReceiver(context);
		}else{
			Log.i("zglog", "网络不可用");
		}
	}

}
