package com.evrotia.gray;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Cross-promotion state kept in the SDK's preferences: sets of package names, times in seconds,
 * and the award waiting for each package.
 */
class WaitAppStore {
	static String key_waitAppSet = "waitAppSet";
	static String key_finishAppSet = "finishAppSet";
	static String key_waitAppSetFb = "waitAppSetFb";

	private static SharedPreferences getPreferences() {
		return AppInstallChecker.activity.getSharedPreferences(StatisticsConfig.settingName, Context.MODE_PRIVATE);
	}

	/**
	 * A copy: changes go through add and remove.
	 */
	static synchronized Set<String> getAppSet(String key) {
		return new HashSet<String>(getPreferences().getStringSet(key, new HashSet<String>()));
	}

	static synchronized void addPackNameForAppSet(String key, String packName) {
		Set<String> set = getAppSet(key);
		set.add(packName);
		getPreferences().edit().putStringSet(key, set).commit();
	}

	static synchronized void removePackNameForAppSet(String key, String packName) {
		Set<String> set = getAppSet(key);
		set.remove(packName);
		getPreferences().edit().putStringSet(key, set).commit();
	}

	static boolean isPackNameForAppSet(String key, String packName) {
		return getAppSet(key).contains(packName);
	}

	static void putTimeForApp(String packName) {
		putTimeForString(packName + "_time");
	}

	static void putTimeForString(String key) {
		getPreferences().edit().putLong(key, System.currentTimeMillis() / 1000).commit();
	}

	/**
	 * True when more than sec seconds have passed since key's time, or it has none.
	 */
	static boolean isOverdueForString(String key, int sec) {
		long time = getPreferences().getLong(key, 0);
		return System.currentTimeMillis() / 1000 - time > sec;
	}

	static void putAwardNumForApp(String packName, int num) {
		getPreferences().edit().putInt(packName + "_awardNum", num).commit();
	}

	static int getAwardNumForApp(String packName) {
		return getPreferences().getInt(packName + "_awardNum", 0);
	}

	static void putAwardDescribeForApp(String packName, String describe) {
		getPreferences().edit().putString(packName + "_awardDescribe", describe).commit();
	}

	static String getAwardDescribeForApp(String packName) {
		return getPreferences().getString(packName + "_awardDescribe", "");
	}
}
