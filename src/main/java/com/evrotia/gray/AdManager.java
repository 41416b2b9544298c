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

	/**
	 * The indexed manager when configured, else the mixed queue, else the Facebook queue; with
	 * none the failure is told at once, so the fill ad runs.
	 */
	static void showFacebook(String position, boolean isFill, boolean reward) {
		if (fbIndexedMgr != null) {
			activity.runOnUiThread(new FbIndexedInterstitialShowTask(
					AdSdkFacade.um_getConfigParams("fbSubType_" + position), fbIndexedMgr, position, reward, "fb",
					isFill));
		} else if (fbMgrQueue2 != null) {
			activity.runOnUiThread(new FbMultiInterstitialShowTask(fbMgrQueue2, position, reward, "fb", isFill));
		} else if (fbMgrQueue != null) {
			activity.runOnUiThread(new FbInterstitialShowTask(fbMgrQueue, position, reward, "fb", isFill));
		} else if (mAdmobListenerForRedSdk != null) {
			mAdmobListenerForRedSdk.interstitialAdFail("fb", position, isFill);
		}
	}

	/**
	 * A Facebook ad out of turn, without the position rules.
	 */
	static void showFacebookJiaDui(String position) {
		showFacebook(position, false, AdStateManager.thisFbAppBeReward());
	}

	/**
	 * The index of the Facebook ad for a position's "fbSubType_<position>" value; 0 without one.
	 */
	static int getFbSubType(String cfg) {
		if (cfg.equals("")) {
			return 0;
		}
		return Integer.parseInt(cfg);
	}

	/**
	 * cfg: "ids,count,errorLastStop,errorReCheckDelta,requestDelta" (ids separated by "&", delays
	 * in seconds); empty leaves the flash icons off.
	 */
	static void fbFlashIconInit(String cfg) {
		if (cfg.equals("")) {
			return;
		}
		String[] values = cfg.split(",");
		fbFlashAd = new FbFlashIconAd(activity, mAdmobListenerForRedSdk, values[0], Integer.parseInt(values[1]),
				Integer.parseInt(values[2]), Integer.parseInt(values[3]), Integer.parseInt(values[4]));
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

	static FbAdQueue fbMgrQueue = null;
	static FbIndexedInterstitialManager fbIndexedMgr = null;

	/**
	 * The Facebook part of initAd, from the online config: the Facebook queue ("fbIds"), the mixed
	 * queue ("fbMultiIds", "fbMultiTypes"; built on the UI thread), the indexed manager
	 * ("fbIndexedIds"), the game ads ("fbGameAd": "position:ids,..." with ids separated by "$")
	 * and whether flash icons fill for Facebook ("flashAdFillFacebook").
	 */
	static void initFacebookAd() {
		String ids = AdSdkFacade.um_getConfigParams("fbIds");
		if (!ids.equals("")) {
			fbMgrQueue = FbAdQueue.createFbMultiFullAd(activity, ids, "&", mAdmobListenerForRedSdk, mAdmobListener,
					0, "1", "facebook", true, null);
		}
		String multiIds = AdSdkFacade.um_getConfigParams("fbMultiIds");
		if (!multiIds.equals("")) {
			activity.runOnUiThread(new FbMultiFullAdCreateTask(multiIds,
					AdSdkFacade.um_getConfigParams("fbMultiTypes")));
		}
		String indexedIds = AdSdkFacade.um_getConfigParams("fbIndexedIds");
		if (!indexedIds.equals("")) {
			fbIndexedMgr = new FbIndexedInterstitialManager(activity, indexedIds);
		}
		String gameAds = AdSdkFacade.um_getConfigParams("fbGameAd");
		if (!gameAds.equals("")) {
			for (String gameAd : gameAds.split(",")) {
				String[] posIds = gameAd.split(":");
				fbGameAdMap.put(posIds[0], new FbGameAd(activity, mAdmobListenerForRedSdk, posIds[1], posIds[0]));
			}
		}
		flashAdFillFacebook = AdSdkFacade.um_getConfigParams("flashAdFillFacebook").equals("true");
	}

	/**
	 * The game's control of its Facebook game ad at position: type 0 show, 1 hide (requestNew > 0
	 * requests a new ad after), 2 click, 3 request if needed.
	 */
	public static void ctrlFbGameAd(int type, String position, int requestNew) {
		activity.runOnUiThread(new FbGameAdTask(type, position, requestNew));
	}
}
