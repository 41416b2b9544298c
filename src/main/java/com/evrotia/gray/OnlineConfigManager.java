package com.evrotia.gray;

import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

/**
 * The online config (Umeng). It is ready once the game has set its channel.
 */
public class OnlineConfigManager {

	private static volatile boolean mIsInitFinished = false;

	public static boolean getIsInitFinished() {
		return mIsInitFinished;
	}

	public static void updateOnlineConfig() {
		MobclickAgent.updateOnlineConfig(AdSdkFacade.mActivity);
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
		MobclickAgent.setOnlineConfigureListener(listener);
	}

	/**
	 * Tags the online config and the retention record with channel, then lets the config wait go
	 * on.
	 */
	public static void setUmChannelNoOtherChannel(Context context, String channel) {
		AnalyticsConfig.setChannel(channel);
		ServerApi.setChannel(channel);
		mIsInitFinished = true;
	}
}
