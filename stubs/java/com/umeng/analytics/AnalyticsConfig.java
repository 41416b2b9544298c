// Stand-in for Umeng's AnalyticsConfig: holds the channel name the app reports ("" until set).
package com.umeng.analytics;

public class AnalyticsConfig {

	private static volatile String channel = "";

	private AnalyticsConfig() {
	}

	public static void setChannel(String value) {
		channel = value;
	}

	public static String getChannel() {
		return channel;
	}
}
