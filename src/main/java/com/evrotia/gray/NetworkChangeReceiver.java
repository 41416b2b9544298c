/*
 * Reacts to network-change broadcasts by checking the network on a new thread. onReceive itself
 * runs on the main thread.
 */
package com.evrotia.gray;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, Intent intent) {
		Log.i("zglog", "NetworkChangeReceiver");
		// 在子线程中判断网络状态
		new Thread(new NetworkChangeTask(this, context)).start();
	}
}
