package com.evrotia.gray;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
	static Activity activity = null;
	static RedSdkAdListener mAdmobListenerForRedSdk = null;
	static AdEventAdapter mAdmobListener = null;
	static String mCurAdPosition = "";
	static boolean mIsClickInterstitial = false;
	static int AdType_Admob = LevelStatistics.AdType_Admob;
	static int AdType_Facebook = LevelStatistics.AdType_Facebook;
	static int AdType_Chartboost = LevelStatistics.AdType_Chartboost;
	static boolean isSetAdViewShow = true;
	static AdView adView = null;
	static com.facebook.ads.AdView adView_facebook = null;
	static LinearLayout adFbNativeViewLayout = null;
	static LinearLayout adAmBannerNativeViewLayout = null;
	static FbBannerAd fbNativeSmallAd = null;
	static Map<String, FbGameAd> fbGameAdMap = new HashMap<String, FbGameAd>();
	static FbFlashIconAd fbFlashAd = null;
	static boolean flashAdFillFacebook = false;
	static FbMultiInterstitialManager fbMgrQueue2 = null;

	static void putClickAdSec() {
		Popularize.putClickAdSec();
	}

	/**
	 * A click counts as valid once the player stayed away long enough.
	 */
	static boolean isOverdueForClickAd() {
		return Popularize.isOverdueForClickAd();
	}

	static void interstitialRequest(String position, int type) {
	}

	static void displayInterstitial() {
	}

	static void initAd() {
	}

	static void showAdmob(String position, boolean isFill) {
	}

	static void showChartBoost(String position, boolean isFill) {
	}

	static void showInmobi(String position, boolean isFill) {
	}

	static void showMobileCore(String position, boolean isFill) {
	}

	static void showFacebook(String position, boolean isFill, boolean reward) {
	}

	static void showFacebookJiaDui(String position) {
	}

	static int getFbSubType(String cfg) {
		return 0;
	}

	static void fbFlashIconInit(String cfg) {
	}

	static void initAdNativeView() {
	}

	static float getDpTo2DxScale(int designW, int designH) {
		return 1;
	}

	static void showAdNativeAm() {
	}

	static void showAdNativeFb() {
	}
}
