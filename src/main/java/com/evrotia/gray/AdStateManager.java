package com.evrotia.gray;

import java.util.Random;

public class AdStateManager {
	static Random mRandom = new Random();
	static boolean mIsFirstLunch = false;
	static boolean mIsUmCallbackFinished = false;
	static int mUmCallbackCount = 0;
	static int mUmengDay = 0;
	static boolean mIsShowAdPromptNum = false;
	static boolean isFreeVip = false;
	static int fbr_noAdHours = -1;
	static String[] fbr_userGrade = new String[0];

	static String cmd_um = "um";
	static String cmd_umengDay = "umengDay";
	static String cmd_adClickNoAdSec = "adClickNoAdSec";
	static String cmd_isShowAdPromptNum = "isShowAdPromptNum";
	static String cmd_qiangtuiSwitch = "qiangtuiSwitch";
	static String cmd_armPackage = "armPackage";
	static String cmd_dataTransform = "dataTransform";
	static String cmd_LevelStatisticsRate = "LevelStatisticsRate";

	static void initAdData() {
	}

	static void readAdData() {
	}

	static AdNetworkType getAdForPosition(String position) {
		return null;
	}

	static float getAdDelayTime(String position) {
		return 0;
	}

	static void addAdDelayTimeChangeCount(String position) {
	}

	static void resetAdDelayTimeChangeCount(String position) {
	}

	static boolean isShowAdForIntervalSec() {
		return true;
	}

	static int getShowAdIntervalSec() {
		return 0;
	}

	static void updateShowAdForIntervalSec() {
	}

	static void updateCurDayAdCount(String position) {
	}

	static void setAdClickNoAdTime(int sec) {
	}

	static void adClickNoAdTime_adClick() {
	}

	static void adClickIntervalSec_adShow() {
	}

	static void adClickIntervalSec_adClick() {
	}

	static void addUserGrade() {
	}

	static void adPromptCount() {
	}

	static int getAdShowCount() {
		return 0;
	}

	static boolean isShowAdPrompt() {
		return false;
	}

	static void showSystemAdPrompt() {
	}

	static void updateNativeTime(String key) {
	}

	static void onEvent_AdShow(String position) {
	}

	static void onEvent_AdClick(String position) {
	}

	static int getIsLevelStatisticsUserState() {
		return -1;
	}

	static void setIsLevelStatisticsUserState(int state) {
	}

	static void checkQiangTuiUpgrade(String qiangtuiSwitch, String armPackage, String dataTransform) {
	}

	static boolean thisFbAppBeReward() {
		return false;
	}

	static void userClickFacebookDownloadApp(String packName) {
	}

	static void userDownloadedFacebookAdApp(String packName) {
	}

	static void checkUserTaskFb() {
	}

	static void putIntForKey(String key, int value) {
	}

	static void putStringForKey(String key, String value) {
	}

	static void sendServerUpdateAdId() {
	}

	static void sendServerUpdateLevelData() {
	}

	/**
	 * True while ads are off for the player: the day closed by the player, the no-ad seconds
	 * after a click, the Facebook download reward.
	 */
	static boolean isNoAdTime() {
		return false;
	}

	/**
	 * Starts free VIP from the online config value; called on the UI thread.
	 */
	static void startFreeVip(String freeVipCfg) {
	}
}
