package com.evrotia.gray;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

/**
 * The ad rules: which network shows at which position, after what delay and interval, and when
 * ads are off (free VIP, the day closed by the player, the no-ad seconds after a click, the
 * Facebook download reward). The rules come from the online config; their state is kept in the
 * SDK's preferences, times in seconds.
 */
public class AdStateManager {
	static Random mRandom = new Random();
	static boolean mIsFirstLaunch = false;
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

	/**
	 * {"interval":sec,"positions":{"<position>":{"ad":"am","delay":sec,"delayStep":sec}}}: the
	 * delay grows by delayStep with each show since the last click at that position.
	 */
	private static String cmd_adData = "adData";
	/** Clicks after which the player is asked whether to close ads for the day. */
	private static String cmd_adPromptNum = "adPromptNum";

	private static String key_firstLaunchSec = "AdFirstLaunchSec";
	private static String key_showSec = "AdShowSec";
	private static String key_clickSec = "AdClickSec";
	private static String key_showForClickSec = "AdShowForClickSec";
	private static String key_closeDay = "CloseCurrentDayAd";
	private static String key_fbrEndSec = "fbrNoAdEndSec";
	private static String key_userGrade = "UserGrade";
	private static String key_promptClickNum = "AdPromptClickNum";
	private static String key_levelUserState = "LevelStatisticsUserState";

	private static volatile JSONObject mAdData = new JSONObject();
	private static Thread mWaitAppCheckThread = null;

	/**
	 * The local calendar day of a time in seconds, e.g. "20240131".
	 */
	private static String getDay(long sec) {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(sec * 1000));
	}

	static void putIntForKey(String key, int value) {
		AppUtil.putIntForKey(key, value);
	}

	static void putStringForKey(String key, String value) {
		AppUtil.putStringForKey(key, value);
	}

	static void initAdData() {
		AppUtil.putLongForKey(key_firstLaunchSec, AppUtil.getCurTimeSec());
	}

	/**
	 * Keeps the online config's rules (the last ones stay when it has none) and reads them.
	 */
	static void readAdData() {
		String adData = AdSdkFacade.um_getConfigParams(cmd_adData);
		if (!adData.equals("")) {
			putStringForKey(cmd_adData, adData);
		}
		try {
			mAdData = new JSONObject(AppUtil.getPreferences().getString(cmd_adData, "{}"));
		} catch (Exception e) {
			Logger.log_v("adData", "bad adData: " + e);
			mAdData = new JSONObject();
		}
	}

	private static JSONObject getAdRule(String position) {
		JSONObject positions = mAdData.optJSONObject("positions");
		return positions == null ? null : positions.optJSONObject(position);
	}

	static AdNetworkType getAdForPosition(String position) {
		JSONObject rule = getAdRule(position);
		if (rule == null) {
			return null;
		}
		try {
			return AdNetworkType.valueOf(rule.optString("ad"));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	static float getAdDelayTime(String position) {
		JSONObject rule = getAdRule(position);
		if (rule == null) {
			return 0;
		}
		int changeCount = AppUtil.getIntForKey("AdDelayChangeCount_" + position, 0);
		return (float) (rule.optDouble("delay", 0) + rule.optDouble("delayStep", 0) * changeCount);
	}

	static void addAdDelayTimeChangeCount(String position) {
		putIntForKey("AdDelayChangeCount_" + position, AppUtil.getIntForKey("AdDelayChangeCount_" + position, 0) + 1);
	}

	static void resetAdDelayTimeChangeCount(String position) {
		putIntForKey("AdDelayChangeCount_" + position, 0);
	}

	static boolean isShowAdForIntervalSec() {
		return AppUtil.getCurTimeSec() - AppUtil.getLongForKey(key_showSec) >= getShowAdIntervalSec();
	}

	static int getShowAdIntervalSec() {
		return mAdData.optInt("interval", 0);
	}

	static void updateShowAdForIntervalSec() {
		AppUtil.putLongForKey(key_showSec, AppUtil.getCurTimeSec());
	}

	private static int getCurDayAdCount(String position) {
		if (!getDay(AppUtil.getCurTimeSec()).equals(AppUtil.getStringForKey("AdCountDay_" + position))) {
			return 0;
		}
		return AppUtil.getIntForKey("AdDayCount_" + position, 0);
	}

	static void updateCurDayAdCount(String position) {
		int count = getCurDayAdCount(position) + 1;
		AppUtil.getPreferences().edit().putString("AdCountDay_" + position, getDay(AppUtil.getCurTimeSec()))
				.putInt("AdDayCount_" + position, count).commit();
	}

	static void setAdClickNoAdTime(int sec) {
		putIntForKey(cmd_adClickNoAdSec, sec);
	}

	static void adClickNoAdTime_adClick() {
		AppUtil.putLongForKey(key_clickSec, AppUtil.getCurTimeSec());
	}

	static void adClickIntervalSec_adShow() {
		AppUtil.putLongForKey(key_showForClickSec, AppUtil.getCurTimeSec());
	}

	/**
	 * Reports how many seconds after the ad's show the player clicked it.
	 */
	static void adClickIntervalSec_adClick() {
		onEventForUmengDay("AdClickIntervalSec_" + (AppUtil.getCurTimeSec() - AppUtil.getLongForKey(key_showForClickSec)));
	}

	static void addUserGrade() {
		putIntForKey(key_userGrade, AppUtil.getIntForKey(key_userGrade, 0) + 1);
	}

	private static int getAdPromptNum() {
		try {
			return Integer.parseInt(AdSdkFacade.um_getConfigParams(cmd_adPromptNum));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Counts a click; the game shows the prompt's number too when isShowAdPromptNum is on.
	 */
	static void adPromptCount() {
		putIntForKey(key_promptClickNum, getAdShowCount() + 1);
		if (mIsShowAdPromptNum && AdSdkFacade.mAdPromptListener != null) {
			AdSdkFacade.mAdPromptListener.maxAdPromptNum(getAdPromptNum());
		}
	}

	static int getAdShowCount() {
		return AppUtil.getIntForKey(key_promptClickNum, 0);
	}

	static boolean isShowAdPrompt() {
		int promptNum = getAdPromptNum();
		return promptNum > 0 && getAdShowCount() == promptNum;
	}

	static void showSystemAdPrompt() {
		AdSdkFacade.mActivity.runOnUiThread(new CloseAdPromptTask());
	}

	/**
	 * Stores the current time under key.
	 */
	static void updateNativeTime(String key) {
		AppUtil.putLongForKey(key, AppUtil.getCurTimeSec());
	}

	/**
	 * Umeng events go out only in the first mUmengDay days after the first launch.
	 */
	private static void onEventForUmengDay(String eventId) {
		if ((AppUtil.getCurTimeSec() - AppUtil.getLongForKey(key_firstLaunchSec)) / 86400 < mUmengDay) {
			AdSdkFacade.onEvent(eventId);
		}
	}

	static void onEvent_AdShow(String position) {
		onEventForUmengDay("AdShow_" + position + "_" + getCurDayAdCount(position));
	}

	static void onEvent_AdClick(String position) {
		onEventForUmengDay("AdClick_" + position);
	}

	/**
	 * -1 while undecided; 1 when this user's level statistics are sent.
	 */
	static int getIsLevelStatisticsUserState() {
		int state = AppUtil.getIntForKey(key_levelUserState, -1);
		StatisticsConfig.isStatistics = state == 1;
		return state;
	}

	static void setIsLevelStatisticsUserState(int state) {
		putIntForKey(key_levelUserState, state);
		StatisticsConfig.isStatistics = state == 1;
	}

	/**
	 * Asks the player to move to the app armPackage (RateDialogHelper opens its store page) while
	 * the switch is on and it is not installed.
	 */
	static void checkQiangTuiUpgrade(String qiangtuiSwitch, String armPackage, String dataTransform) {
		Logger.log_v("qiangtui", qiangtuiSwitch + "," + armPackage + "," + dataTransform);
		if (qiangtuiSwitch.equals("true") && !AppInstallChecker.checkAPP(armPackage)) {
			AdSdkFacade.mActivity.runOnUiThread(new UpdatePromptTask(AdSdkFacade.mActivity));
		}
	}

	static boolean thisFbAppBeReward() {
		String grade = "" + AppUtil.getIntForKey(key_userGrade, 0);
		return fbr_noAdHours > 0 && Arrays.asList(fbr_userGrade).contains(grade);
	}

	static void userClickFacebookDownloadApp(String packName) {
		Logger.log_v("fbr", "wait for " + packName);
		WaitAppStore.addPackNameForAppSet(WaitAppStore.key_waitAppSetFb, packName);
	}

	static void userDownloadedFacebookAdApp(String packName) {
		WaitAppStore.removePackNameForAppSet(WaitAppStore.key_waitAppSetFb, packName);
		if (thisFbAppBeReward()) {
			Logger.log_v("fbr", packName + " installed: no ads for " + fbr_noAdHours + " hours");
			AppUtil.putLongForKey(key_fbrEndSec, AppUtil.getCurTimeSec() + fbr_noAdHours * 3600L);
			if (AdManager.mAdmobListener != null) {
				AdManager.mAdmobListener.downloadFinished(fbr_noAdHours);
			}
		}
	}

	static synchronized void checkUserTaskFb() {
		if (mWaitAppCheckThread == null) {
			mWaitAppCheckThread = new Thread(new WaitAppCheckTask());
			mWaitAppCheckThread.start();
		}
	}

	static void sendServerUpdateAdId() {
		new Thread(new AdIdSendTask()).start();
	}

	/**
	 * Sends this user's level counters when the user is in the level statistics sample.
	 */
	static void sendServerUpdateLevelData() {
		if (!StatisticsConfig.isStatistics) {
			return;
		}
		try {
			JSONObject data = new JSONObject();
			data.put("uuid", ServerApi.getRandomUUID());
			data.put("maxLevel", LevelStatistics.getCurMaxLevel());
			data.put("curLevel", LevelStatistics.getCurLevel());
			data.put("adShowNum", LevelStatistics.getAdShowNum());
			data.put("adClickNum", LevelStatistics.getInterstitialAdClickNum());
			data.put("adValidClickNum", LevelStatistics.getInterstitialAdValidClickNum());
			data.put("bannerClickNum", LevelStatistics.getBannerAdClickNum());
			new Thread(new LevelDataSendTask(data.toString())).start();
		} catch (Exception e) {
			Logger.log_v("sendLevelData error", e.getMessage() + "");
		}
	}

	/**
	 * True while ads are off for the player: the day closed by the player, the no-ad seconds
	 * after a click, the Facebook download reward.
	 */
	static boolean isNoAdTime() {
		long now = AppUtil.getCurTimeSec();
		if (getDay(AppUtil.getLongForKey(key_closeDay)).equals(getDay(now))) {
			Logger.log_v("redsdk", "ads closed today: no ad");
			return true;
		}
		if (now - AppUtil.getLongForKey(key_clickSec) < AppUtil.getIntForKey(cmd_adClickNoAdSec, 0)) {
			Logger.log_v("redsdk", "ad clicked lately: no ad");
			return true;
		}
		if (now < AppUtil.getLongForKey(key_fbrEndSec)) {
			Logger.log_v("redsdk", "facebook download reward: no ad");
			return true;
		}
		return false;
	}

	/**
	 * Starts free VIP from the online config value; called on the UI thread. The value is the
	 * seconds from the first launch during which no ad shows.
	 */
	static void startFreeVip(String freeVipCfg) {
		try {
			long leftSec = AppUtil.getLongForKey(key_firstLaunchSec) + Integer.parseInt(freeVipCfg) - AppUtil.getCurTimeSec();
			if (leftSec > 0) {
				Logger.log_v("tao", "freeVip for " + leftSec + " s");
				isFreeVip = true;
				AdSdkFacade.isADViewShow(false);
				new Handler(Looper.getMainLooper()).postDelayed(new FreeVipEndTask(), leftSec * 1000);
			}
		} catch (NumberFormatException e) {
		}
	}

	/**
	 * Sends the ad ids kept from the online config (fbPushCfg) to the server.
	 */
	private static class AdIdSendTask implements Runnable {
		@Override
		public void run() {
			try {
				String fbPushCfg = AppUtil.getStringForKey("fbPushCfg");
				if (fbPushCfg.equals("")) {
					return;
				}
				JSONObject data = new JSONObject();
				data.put("packname", AdSdkFacade.mActivity.getPackageName());
				data.put("fbPushCfg", fbPushCfg);
				InputStream in = UrlHelper.getInputStreamFromUrl(UrlHelper.getUrlFromParameter(110, data));
				in.close();
			} catch (Exception e) {
				Logger.log_v("sendAdId error", e.getMessage() + "");
			}
		}
	}
}
