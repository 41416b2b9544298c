package com.evrotia.gray;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.chartboost.sdk.Chartboost;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The game's one entry point to the ad, cross-promotion and statistics code.
 */
public class AdSdkFacade {

	/** Request codes of the Facebook login and share results. */
	static final int REQUEST_CODE_FB_LOGIN = 64206;
	static final int REQUEST_CODE_FB_SHARE = 64207;

	public static Activity mActivity = null;
	public static LevelUpdateCallback mRedSdkListener = null;
	public static AdPromptCallback mAdPromptListener = null;
	static SocialCallback mSocialListener = null;
	static ForegroundListener mForegroundListener = null;
	public static boolean isShowAdXall = true;

	public static List<String> preferencesFiles = new ArrayList<String>();
	public static List<String> fileFiles = new ArrayList<String>();
	public static List<String> databaseFiles = new ArrayList<String>();

	private static boolean mIsFirstLaunch = false;
	private static boolean mIsStopped = false;

	public static void init(Activity activity, boolean isTest) {
		mActivity = activity;
		AdManager.activity = activity;

		SharedPreferences sp = activity.getSharedPreferences(StatisticsConfig.settingName, Context.MODE_PRIVATE);
		mIsFirstLaunch = !sp.getBoolean("AdSdkLaunched", false);
		if (mIsFirstLaunch) {
			sp.edit().putBoolean("AdSdkLaunched", true).commit();
		}
		AdStateManager.mIsFirstLaunch = mIsFirstLaunch;

		ServerApi.init(activity);
		if (isTest) {
			LevelStatistics.initTestMode(activity);
		} else {
			LevelStatistics.init(activity);
		}
		Popularize.setCloseListener(new PopularizeAdCallback());
		if (isTest) {
			Popularize.initTestMode(activity);
		} else {
			Popularize.init(activity);
		}
		AdManager.mAdmobListenerForRedSdk = new InterstitialCallback();
		mForegroundListener = new ForegroundAdListener();

		ScheduledExecutorService scheduledThreadPool = Executors.newScheduledThreadPool(1);
		scheduledThreadPool.scheduleAtFixedRate(new UmengWaitTask(new ConfigLoadTask(), scheduledThreadPool), 0, 1000,
				TimeUnit.MILLISECONDS);
	}

	public static void setLogMode(boolean isLog) {
		Logger.isLog = isLog;
		ServerApi.setLogMode(isLog);
		LevelStatistics.setLogMode(isLog);
		Popularize.setLogMode(isLog);
	}

	public static boolean isFirstLaunch() {
		return mIsFirstLaunch;
	}

	public static void setAdmobListener(AdEventAdapter listener) {
		AdManager.mAdmobListener = listener;
	}

	public static void setPopularizeListener(PopularizeListener listener) {
		Popularize.setListener(listener);
	}

	public static void setRedSdkListener(LevelUpdateCallback listener) {
		mRedSdkListener = listener;
	}

	public static void setAdPromptListener(AdPromptCallback listener) {
		mAdPromptListener = listener;
	}

	public static void setFacebookListener(SocialCallback listener) {
		mSocialListener = listener;
	}

	/**
	 * True when the result was the SDK's own (a Facebook login or share) and has been handled.
	 */
	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE_FB_LOGIN && requestCode != REQUEST_CODE_FB_SHARE) {
			return false;
		}
		if (resultCode == Activity.RESULT_OK && mSocialListener != null) {
			if (requestCode == REQUEST_CODE_FB_LOGIN) {
				mSocialListener.loginSuccess();
			} else {
				mSocialListener.shareSuccess();
			}
		}
		return true;
	}

	public static void onResume() {
		ServerApi.onResume();
		Chartboost.onResume(mActivity);
	}

	public static void onPause() {
		Chartboost.onPause(mActivity);
	}

	/**
	 * A start after a stop is the return from the background.
	 */
	public static void onStart() {
		Chartboost.onStart(mActivity);
		if (mIsStopped) {
			mIsStopped = false;
			if (mForegroundListener != null) {
				mForegroundListener.enterForeground();
			}
		}
	}

	public static void onStop() {
		Chartboost.onStop(mActivity);
		mIsStopped = true;
	}

	public static void onDestroy() {
		Chartboost.onDestroy(mActivity);
		if (AdManager.fbNativeSmallAd != null) {
			AdManager.fbNativeSmallAd.destroy();
		}
	}

	public static void onWindowFocusChanged(boolean hasFocus) {
		Logger.log_v("redsdk", "onWindowFocusChanged:" + hasFocus);
	}

	/**
	 * Runs from the activity's onCreate before init, so the activity is known to the ad views.
	 */
	public static void onCreateView(Activity activity) {
		mActivity = activity;
		AdManager.activity = activity;
	}

	/**
	 * A shown Chartboost ad takes the back key first.
	 */
	public static boolean onBackPressed() {
		return Chartboost.onBackPressed();
	}

	/**
	 * Starts the ad for position on its own thread unless ads are off for this player. Returns
	 * whether it was started.
	 */
	public static boolean showAdReturnIsButtonValid(String position) {
		if (isPayer()) {
			Logger.log_v("redsdk", "payer: no ad");
			return false;
		}
		if (AdStateManager.isFreeVip) {
			Logger.log_v("redsdk", "free vip: no ad");
			return false;
		}
		if (!isShowAdXall) {
			Logger.log_v("redsdk", "facebook game ad shown: no ad");
			return false;
		}
		if (AdStateManager.isNoAdTime()) {
			return false;
		}
		new Thread(new DelayedAdShowTask(position)).start();
		return true;
	}

	public static String um_getConfigParams(String key) {
		return MobclickAgent.getConfigParams(mActivity, key);
	}

	public static void onEvent(String eventId) {
		MobclickAgent.onEvent(mActivity, eventId);
	}

	/**
	 * Counts a click on an ad for the level being played.
	 */
	public static void setClickAdForPosition(String position) {
		Logger.log_v("redsdk", "click ad at " + position);
		LevelStatistics.addLevelAdClick(LevelStatistics.getCurLevel());
	}

	/**
	 * The fill ad after a failed one. An empty type (a show that was not itself a fill failed)
	 * fills with the cross-promotion, "popularize" (the cross-promotion fill failed) with one
	 * AdMob try; any other type is a failed fill, and the chain ends.
	 */
	public static void showFillAd(String type, String position) {
		Logger.log_v("redsdk", "showFillAd:" + type + "," + position);
		if (type.equals("")) {
			Popularize.show(position, true);
		} else if (type.equals("popularize")) {
			AdManager.showAdmob(position, true);
		}
	}

	/**
	 * The game's stored purchase flag; nothing in this SDK sets it.
	 */
	public static boolean isPayer() {
		return PreferenceHelper.getBoolForKey("isPayer", false);
	}

	public static void isADViewShow(boolean isShow) {
		AdManager.isSetAdViewShow = isShow;
		if (AdManager.adView != null) {
			mActivity.runOnUiThread(new AdViewVisibilityTask());
		}
		if (AdManager.adView_facebook != null) {
			mActivity.runOnUiThread(new FbAdViewVisibilityTask());
		}
	}
}
