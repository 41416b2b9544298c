package com.evrotia.gray;

import java.util.HashSet;
import java.util.Set;

class WaitAppStore {
	static String key_waitAppSet = "waitAppSet";
	static String key_finishAppSet = "finishAppSet";
	static String key_waitAppSetFb = "waitAppSetFb";

	static Set<String> getAppSet(String key) {
		return new HashSet<String>();
	}

	static void addPackNameForAppSet(String key, String packName) {
	}

	static void removePackNameForAppSet(String key, String packName) {
	}

	static boolean isPackNameForAppSet(String key, String packName) {
		return false;
	}

	static void putTimeForApp(String packName) {
	}

	static void putTimeForString(String key) {
	}

	static boolean isOverdueForString(String key, int sec) {
		return true;
	}

	static void putAwardNumForApp(String packName, int num) {
	}

	static int getAwardNumForApp(String packName) {
		return 0;
	}

	static void putAwardDescribeForApp(String packName, String describe) {
	}

	static String getAwardDescribeForApp(String packName) {
		return "";
	}
}
