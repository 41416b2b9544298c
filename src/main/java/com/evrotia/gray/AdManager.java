package com.evrotia.gray;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad networks: AdMob, Chartboost and Facebook interstitials, the banners and the native small
 * ad, built from the online config.
 */
public class AdManager {
	private static final String CB_LOCATION = "Default";
	/** Size of the native views in dp, as NativeAdLayoutTask scales them. */
	static final int NATIVE_WIDTH_DP = 300;
	static final int NATIVE_HEIGHT_DP = 250;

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
	static FbAdQueue fbMgrQueue = null;
	static FbMultiInterstitialManager fbMgrQueue2 = null;
	static FbIndexedInterstitialManager fbIndexedMgr = null;
	static InterstitialAd interstitial = null;

	static void putClickAdSec() {
		Popularize.putClickAdSec();
	}

	/**
	 * A click counts as valid once the player stayed away long enough.
	 */
	static boolean isOverdueForClickAd() {
		return Popularize.isOverdueForClickAd();
	}

	/**
	 * A new AdMob interstitial replaces the old one and starts loading.
	 */
	static void interstitialRequest(String position, int type) {
		AdUtils.log_v("dev", "interstitialRequest:" + position + "," + type);
		InterstitialAd ad = new InterstitialAd(activity);
		ad.setAdUnitId(AdSdkFacade.um_getConfigParams("admobId"));
		ad.setAdListener(new AdmobInterstitialListener());
		ad.loadAd(new AdRequest.Builder().build());
		interstitial = ad;
	}

	static void displayInterstitial() {
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Starts the networks from the online config; runs on the config thread, so the views are
	 * built on the UI thread.
	 */
	static void initAd() {
		Chartboost.startWithAppId(activity, AdSdkFacade.um_getConfigParams("cbAppId"),
				AdSdkFacade.um_getConfigParams("cbAppSignature"));
		Chartboost.setDelegate(new ChartboostAdListener());
		Chartboost.cacheInterstitial(CB_LOCATION);
		interstitialRequest("0", 0);
		activity.runOnUiThread(new AdViewInitTask());
		initFacebookAd();
	}

	/**
	 * The banners and the native small ad of the configured ids, on the UI thread.
	 */
	static void initAdView() {
		String admobBannerId = AdSdkFacade.um_getConfigParams("admobBannerId");
		if (!admobBannerId.equals("")) {
			adView = new AdView(activity);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(admobBannerId);
			adView.setAdListener(new AdmobBannerListener());
			activity.addContentView(adView, getBannerLayoutParams());
			adView.loadAd(new AdRequest.Builder().build());
			new AdViewVisibilityTask().run();
		}
		String fbBannerId = AdSdkFacade.um_getConfigParams("fbBannerId");
		if (!fbBannerId.equals("")) {
			adView_facebook = new com.facebook.ads.AdView(activity, fbBannerId,
					com.facebook.ads.AdSize.BANNER_HEIGHT_50);
			adView_facebook.setAdListener(new FacebookBannerListener());
			activity.addContentView(adView_facebook, getBannerLayoutParams());
			adView_facebook.loadAd();
			new FbAdViewVisibilityTask().run();
		}
		if (adFbNativeViewLayout == null || adAmBannerNativeViewLayout == null) {
			initAdNativeView();
		}
		String fbNativeId = AdSdkFacade.um_getConfigParams("fbNativeSmallId");
		if (!fbNativeId.equals("")) {
			int refreshSec = 60;
			try {
				refreshSec = Integer.parseInt(AdSdkFacade.um_getConfigParams("fbNativeRefreshSec"));
			} catch (Exception e) {
			}
			fbNativeSmallAd = new FbBannerAd(activity, refreshSec, fbNativeId, adFbNativeViewLayout);
			fbNativeSmallAd.loadAd();
		}
	}

	private static FrameLayout.LayoutParams getBannerLayoutParams() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}

	/**
	 * Shows the loaded AdMob interstitial at position, else requests one and reports the failure.
	 */
	static void showAdmob(String position, boolean isFill) {
		if (interstitial != null && interstitial.isLoaded()) {
			mCurAdPosition = position;
			if (mAdmobListenerForRedSdk != null) {
				mAdmobListenerForRedSdk.interstitialAdShow(position);
			}
			displayInterstitial();
		} else {
			interstitialRequest(position, 0);
			if (mAdmobListenerForRedSdk != null) {
				mAdmobListenerForRedSdk.interstitialAdFail("admob", position, isFill);
			}
		}
	}

	static void showChartBoost(String position, boolean isFill) {
		if (Chartboost.hasInterstitial(CB_LOCATION)) {
			mCurAdPosition = position;
			if (mAdmobListenerForRedSdk != null) {
				mAdmobListenerForRedSdk.interstitialAdShow(position);
			}
			Chartboost.showInterstitial(CB_LOCATION);
		} else {
			Chartboost.cacheInterstitial(CB_LOCATION);
			if (mAdmobListenerForRedSdk != null) {
				mAdmobListenerForRedSdk.interstitialAdFail("chartboost", position, isFill);
			}
		}
	}

	/**
	 * Inmobi has no SDK in this build: the show fails, so the fill ad runs.
	 */
	static void showInmobi(String position, boolean isFill) {
		if (mAdmobListenerForRedSdk != null) {
			mAdmobListenerForRedSdk.interstitialAdFail("inmobi", position, isFill);
		}
	}

	/**
	 * MobileCore has no SDK in this build: the show fails, so the fill ad runs.
	 */
	static void showMobileCore(String position, boolean isFill) {
		if (mAdmobListenerForRedSdk != null) {
			mAdmobListenerForRedSdk.interstitialAdFail("mobilecore", position, isFill);
		}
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

	/**
	 * The two native views, hidden, each centred over the game in its own layer: the Facebook
	 * small ad's and the AdMob banner's.
	 */
	static void initAdNativeView() {
		adFbNativeViewLayout = addNativeViewLayout();
		adAmBannerNativeViewLayout = addNativeViewLayout();
		float density = activity.getResources().getDisplayMetrics().density;
		AdView amNativeView = new AdView(activity);
		amNativeView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		amNativeView.setAdUnitId(AdSdkFacade.um_getConfigParams("admobNativeId"));
		amNativeView.setAdListener(new AdmobBannerListener());
		adAmBannerNativeViewLayout.addView(amNativeView, new LinearLayout.LayoutParams(
				(int) (NATIVE_WIDTH_DP * density), (int) (NATIVE_HEIGHT_DP * density)));
		amNativeView.loadAd(new AdRequest.Builder().build());
	}

	private static LinearLayout addNativeViewLayout() {
		LinearLayout layer = new LinearLayout(activity);
		layer.setGravity(Gravity.CENTER);
		LinearLayout layout = new LinearLayout(activity);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setVisibility(View.INVISIBLE);
		layer.addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		activity.addContentView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		return layout;
	}

	/**
	 * Design units of the game (designW x designH shown whole on the screen) per dp.
	 */
	static float getDpTo2DxScale(int designW, int designH) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		float pixPer2Dx = Math.min((float) dm.widthPixels / designW, (float) dm.heightPixels / designH);
		return dm.density / pixPer2Dx;
	}

	static void showAdNativeAm() {
		adFbNativeViewLayout.setVisibility(View.INVISIBLE);
		adAmBannerNativeViewLayout.setVisibility(View.VISIBLE);
	}

	static void showAdNativeFb() {
		adAmBannerNativeViewLayout.setVisibility(View.INVISIBLE);
		fbNativeSmallAd.setVisibility(View.VISIBLE);
	}

	/**
	 * The game's call: the AdMob interstitial after time seconds.
	 */
	public static void showAdmobDelayed(float time) {
		new Thread(new DelayedInterstitialTask(time)).start();
	}

	/**
	 * The game's call: places the native small ad, adWidth x adHeight design units, offsetY above
	 * (or below) the centre of the designW x designH game.
	 */
	public static void layoutNativeAd(int designW, int designH, int adWidth, int adHeight, int offsetY) {
		activity.runOnUiThread(new NativeAdLayoutTask(designW, designH, adWidth, adHeight, offsetY));
	}

	public static void showNativeSmallAd() {
		activity.runOnUiThread(new NativeSmallAdShowTask());
	}

	public static void hideNativeAds() {
		activity.runOnUiThread(new HideNativeAdsTask());
	}

	public static void showJiaDui() {
		activity.runOnUiThread(new JiaDuiShowTask());
	}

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
