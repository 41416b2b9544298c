package com.evrotia.gray;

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

	/**
	 * A copy: changes go through add and remove.
	 */
	static synchronized Set<String> getAppSet(String key) {
		return new HashSet<String>(AppUtil.getPreferences().getStringSet(key, new HashSet<String>()));
	}

	static synchronized void addPackNameForAppSet(String key, String packName) {
		Set<String> set = getAppSet(key);
		set.add(packName);
		AppUtil.getPreferences().edit().putStringSet(key, set).commit();
	}

	static synchronized void removePackNameForAppSet(String key, String packName) {
		Set<String> set = getAppSet(key);
		set.remove(packName);
		AppUtil.getPreferences().edit().putStringSet(key, set).commit();
	}

	static boolean isPackNameForAppSet(String key, String packName) {
		return getAppSet(key).contains(packName);
	}

	static void putTimeForApp(String packName) {
		putTimeForString(packName + "_time");
	}

	static void putTimeForString(String key) {
		AppUtil.putLongForKey(key, AppUtil.getCurTimeSec());
	}

	/**
	 * True when more than sec seconds have passed since key's time, or it has none.
	 */
	static boolean isOverdueForString(String key, int sec) {
		return AppUtil.getCurTimeSec() - AppUtil.getLongForKey(key) > sec;
	}

	static void putAwardNumForApp(String packName, int num) {
		AppUtil.putIntForKey(packName + "_awardNum", num);
	}

	static int getAwardNumForApp(String packName) {
		return AppUtil.getIntForKey(packName + "_awardNum");
	}

	static void putAwardDescribeForApp(String packName, String describe) {
		AppUtil.putStringForKey(packName + "_awardDescribe", describe);
	}

	static String getAwardDescribeForApp(String packName) {
		return AppUtil.getStringForKey(packName + "_awardDescribe");
	}
}
