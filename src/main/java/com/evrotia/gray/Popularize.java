/*
 * Runs the cross-promotion flow through static state that worker and UI threads share. init counts
 * launches, then starts the award checker and may fetch the promotion list. getValidAppData picks
 * the best eligible app, cacheCurApp preloads its page, and show displays it. A click marks the
 * app as waiting; once the checker finds it installed, awardDialog pays the award, marks it
 * finished and reports it.
 */
package com.evrotia.gray;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import java.io.InputStream;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class Popularize {

	public static Activity mActivity = null;
	
	static PopularizeListener mPopularizeListener = null;
	public static PopularizeCloseListener mPopularizeCloseListener = null;

	static String TAG = "Popularize";
	static String mCurPackName = "";
	static String direction = "";
	public static String position = "";
	
	static String mShowPackName = "";
	private static int mShowAwardNum = 0;
	private static String mShowAwardDescribe = "";
	
	/**
	 * Stays -1 until cacheCurApp reads the chosen app's pushgameid; show and click reports send
	 * whatever value it holds.
	 */
	static int mCurAdId = -1;
	
	static JSONObject mAppData = null;
	private static JSONArray mAppDataList = null;
	private static JSONArray mAppWeighDecList = null;
	private static JSONArray mAppBlackList = null;
	
	static boolean isShow = false;
	/**
	 * show clears this before displaying, so each true value leads to one display.
	 */
	static boolean adLoaded = false;
	static WebView mWebView = null;

	private static Random mRandom = new Random();

	public static boolean isClickPopularize = false;//是否进入自推
	
	private static Thread thread_listRequest = null;
	
	/**
	 * Assigned only once, so checkUserTask starts at most one award checker per process.
	 */
	private static Thread thread_checkUserTask = null;
	
	public static void initTestMode(Activity activity) {
		initData(activity);
		
		setTestMode(true);
		
        init();
	}

	public static void init(Activity activity) {
		initData(activity);
		setTestMode(false);
		init();
	}
	
	/**
	 * Must run first, since later calls read mActivity. It also stamps the onCreateShow time that
	 * show checks.
	 */
	private static void initData(Activity activity) {
		mActivity = activity;
		AppInstallChecker.activity = mActivity;
		AppConfig.init(activity);
		WaitAppStore.putTimeForString("onCreateShow");
	}

	public static void setLogMode(boolean isLog) {
		StatisticsConfig.isLog = isLog;
	}
	
	private static void setTestMode(boolean isTest) {
		if (!isTest ) {
			mCurPackName = mActivity.getPackageName();
			StatisticsConfig.viewCloseButton = 0;
		} else {
            mCurPackName = "com.reliefwakespread.pronounce";
			StatisticsConfig.viewCloseButton = 255;
		}
		
	}

	public static void setListener(PopularizeListener listener) {
		mPopularizeListener = listener;
	}

	public static void setCloseListener(PopularizeCloseListener listener){
		mPopularizeCloseListener = listener;
	}

	/**
	 * Counts launches until the stored count reaches targetLaunchNum_recommend. With a target of
	 * 3, the first three calls store 1, 2 and 3 and return false; the fourth returns true without
	 * writing.
	 */
	private static boolean isLaunch() {
		
		boolean isOk = false;
		int num = AppInstallChecker.getIntForKey(StatisticsConfig.key_launchNum);
		
		if (num < StatisticsConfig.targetLaunchNum_recommend) {
			num++;
			AppInstallChecker.putIntForKey(StatisticsConfig.key_launchNum, num);
		} else
			isOk = true;
		
		return isOk;
	}

	/**
	 * Nothing starts until isLaunch succeeds. The list is fetched up front only while
	 * isDueForInstallDate reports false.
	 */
	private static void init() {
		if (isLaunch()) {
	        checkUserTask();

			boolean isDue = AppInstallChecker.isDueForInstallDate(mActivity,
					StatisticsConfig.mShowDay);

			if (!isDue)
				sendRequest();
		}
	}

	public static void setShowTimeDay(int day) {
		StatisticsConfig.mShowDay = day;
	}
	
	/**
	 * Copies the chosen app's package, award count, award text and id into the fields that clicks
	 * and reports read, then loads its page. It creates a WebView, so it must run on the main
	 * thread. A missing key stops the rest, but fields already set stay updated.
	 */
	static void cacheCurApp() {
		if (mAppData != null) {
			try {
				direction = "shu";
				if (AppInstallChecker.isLandscape()) {
					direction = "heng";
				}
				mShowPackName = mAppData.getString("packname");
				mShowAwardNum = mAppData.getInt("giftcount");
				mShowAwardDescribe = mAppData.getString("giftdes");//获取奖励描述
				mCurAdId= mAppData.getInt("pushgameid");
				UrlHelper.setUrlHtml(mCurPackName, mCurAdId, AppConfig.getLanguageId(), direction);

				AppInstallChecker.log_v(TAG, "Start caching:" + mCurAdId);
				WebView wb = new WebView(mActivity);
				mWebView = wb;
				wb.setWebViewClient(new WebPageLoadClient());
				wb.loadUrl(UrlHelper.getUrlHtml());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	static void showCurApp(String position) {
		// 在UI主线程中运行本方法。
		mActivity.runOnUiThread(new ShowAppTask(position));
	}

	/**
	 * Fails through popularizeFail when called inside an onCreate stack within 10 of initData, or
	 * before the install-date check passes. A loaded page is shown directly. Otherwise the list is
	 * fetched: GameLaunch sets isShow, other non-empty positions fail at once, and an empty
	 * position reports nothing.
	 */
	public static void show(String position, boolean isFill) {
		try {
			if (Log.getStackTraceString(new Throwable()).indexOf("onCreate") != -1
					&& !WaitAppStore.isOverdueForString("onCreateShow", 10)) {//间隔时间内不展示
				if (mPopularizeCloseListener != null)
					mPopularizeCloseListener.popularizeFail(position, isFill);
				return;
			}

			boolean isDue = AppInstallChecker.isDueForInstallDate(mActivity, StatisticsConfig.mShowDay);

			if(!isDue){// 这里先判断安装时间，如果在指定时间内则不加载自推。
				if (mPopularizeCloseListener != null)
					mPopularizeCloseListener.popularizeFail(position, isFill);
				AppInstallChecker.log_v("tao", ""+StatisticsConfig.mShowDay+"天后显示自推");
				return;
			}

			Popularize.position = position;
			if (adLoaded) {
				adLoaded = false;
				AppInstallChecker.log_v(TAG, "show-showDirect");
				showCurApp(position);
			} else {
				sendRequest();
				AppInstallChecker.log_v(TAG, "sendRequest");
				if (position.equals("GameLaunch"))
					isShow = true;
				else if (mPopularizeCloseListener != null && !position.equals(""))
					mPopularizeCloseListener.popularizeFail(position, isFill);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 发送请求，等待接收数据结果。
	protected static void sendRequest() {

		// Each call starts a new ListRequestTask thread and only drops the old reference, so calls
		// can overlap. Without an activity nothing is sent.
		if (mActivity != null) {
			// 在子线程中运行本方法。
			Runnable run = new ListRequestTask();
			
			if (thread_listRequest != null)
				thread_listRequest = null;
			
			thread_listRequest = new Thread(run);
			thread_listRequest.start();
		}
	}

	/**
	 * Makes a blocking request of type 97, so it must run on a worker thread. Only status 1
	 * replaces the push list, decrement list and blacklist; otherwise the previous lists stay.
	 */
	static void request_appDataList() {
		try {
			JSONObject mapParent = new JSONObject();
			mapParent.put("packname", mCurPackName);
			mapParent.put("lan", "" + AppConfig.getLanguageId());
			String strUrl = UrlHelper.getUrlFromParameter(97, mapParent, true);
			AppInstallChecker.log_v("tao", "推送列表请求（97）："+strUrl);
			InputStream iStream = UrlHelper.getInputStreamFromUrl(strUrl);
			String list = AppInstallChecker.getStringForInputStream(iStream);
			iStream.close();
			list = AppInstallChecker.getStringForDecode(list);

			AppInstallChecker.log_v("tao", "推送列表请求数据（97）："+list);
			JSONObject mapResult = new JSONObject(list);

			if (mapResult != null) {
				int status = mapResult.getInt("status");

				if (status == 1) {
					AppInstallChecker.log_v("tao", "推送列表请求数据（97）："+mapResult.toString());
					JSONObject mapChild = mapResult.getJSONObject("data");
					mAppDataList = mapChild.getJSONArray("pushlist");
					mAppWeighDecList = mapChild.getJSONArray("decWeight");
					mAppBlackList = mapChild.getJSONArray("blacklist");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For example, id 12 gives scaneCnt_12.
	 */
	static String getAdScaneCntKey(int id) {
		return "scaneCnt_" + id;
	}
	
	/**
	 * Scores each app that is not blacklisted, finished or installed: its initweight minus a
	 * decrement chosen by its count. The highest score wins, and ties keep the earlier entry.
	 * Returns null if nothing qualifies, the list is missing or a read fails.
	 */
	static JSONObject getValidAppData() {

		try {
			if (mAppDataList != null) {
				int curIdx = -1;
				int weight = 0;
				int curWeight = 0;
				JSONObject app = null;
				
				AppInstallChecker.log_v("tao", "mAppDataList长度:" + mAppDataList.length());
				AppInstallChecker.log_v(TAG, "begin");
				for(int i = 0; i < mAppDataList.length(); i++){ 
					app = mAppDataList.getJSONObject(i);
					String packName = app.getString("packname");
					int adId = 0;
					Boolean isInBlackList = false;
					
					int lenBlack = mAppBlackList.length();
					for (int j = 0; j < lenBlack; j++) {//黑名单
						if (packName.equals(mAppBlackList.getString(j))) {
							isInBlackList = true;
							AppInstallChecker.log_v(TAG, String.format("在黑名单:%s", packName));
							break;
						}
					}
					if (isInBlackList)
						continue;
					
					if (WaitAppStore.isPackNameForAppSet(WaitAppStore.key_finishAppSet, packName)) {
						AppInstallChecker.log_v(TAG, String.format("已经下载过:%s", packName));
						continue;
					}
					Boolean isInstalled = AppInstallChecker.checkAPP(packName);
					if (!isInstalled) {
						weight = app.getInt("initweight");
						adId = app.getInt("pushgameid");

						int scaneCnt = AppInstallChecker.getIntForKey(getAdScaneCntKey(adId));
						int weightDec = 0;
						// With decWeight [5, 10, 20], a count of 2 subtracts 10. A count of 5
						// exceeds the length 3, so it subtracts 20 plus two steps of 10, which is
						// 40. This extrapolation needs at least two entries.
						if (scaneCnt > 0) {
							int len = mAppWeighDecList.length();
							if (scaneCnt > len) {
								// 超出列表长度后按最后两项的差值继续递减
								int theLast = mAppWeighDecList.getInt(len - 1);
								int lastTheLast = mAppWeighDecList.getInt(len - 2);
								weightDec = theLast;
								for (int j = 0; j < scaneCnt - len; j++)
									weightDec += theLast - lastTheLast;
							}else
								weightDec = mAppWeighDecList.getInt(scaneCnt - 1);
							
							weight -= weightDec;
						}

						if (curIdx == -1 || weight > curWeight) {
							curIdx = i;
							curWeight = weight;
						}
						
						AppInstallChecker.log_v(TAG, String.format("id:%d, scane:%d, weightDec:%d weight:%d", adId, scaneCnt, weightDec, weight));
					}
				}
				if (curIdx != -1) {
					app = mAppDataList.getJSONObject(curIdx);
					AppInstallChecker.log_v(TAG, String.format("Show id: %d", app.getInt("pushgameid")));
					return app;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * A first click stores package#id for AwardWaitChecker, plus the click time, award count and
	 * award text keyed by package. Every click opens the store page.
	 */
	protected static void clickPopularize(boolean isfirst) {
		if (isfirst) { //需要下载完成才给奖励
			isClickPopularize = true;
			putClickAdSec();
			
			request_click();
			
			AppInstallChecker.log_v("tao", "保存等待列表");
			
			WaitAppStore.addPackNameForAppSet(WaitAppStore.key_waitAppSet, mShowPackName + "#" + mCurAdId);
			Set<String> set = WaitAppStore.getAppSet(WaitAppStore.key_waitAppSet);
			for (String app : set) {
				AppInstallChecker.log_v(Popularize.TAG, "waitApp:" + app);
			}
			WaitAppStore.putTimeForApp(mShowPackName);
			WaitAppStore.putAwardNumForApp(mShowPackName, mShowAwardNum);
			WaitAppStore.putAwardDescribeForApp(mShowPackName, mShowAwardDescribe);//保存需要展示的奖励描述
		}
		
		AppInstallChecker.openGooglePlayForPackName(mShowPackName);
	}
	
	public static boolean isOverdueForClickAd() {
		
		return WaitAppStore.isOverdueForString("ClickInterstitial", 5);
	}
	
	public static void putClickAdSec() {
		WaitAppStore.putTimeForString("ClickInterstitial");
	}
	
	/**
	 * The award is read before it is zeroed. Removing the wait entry stops the checker from
	 * matching the app again, and adding the finished entry makes getValidAppData skip it.
	 */
	private static void awardCallBack(String packName, String adid) {
		//奖励给用户
		int awardNum = WaitAppStore.getAwardNumForApp(packName);
		AppInstallChecker.log_v(TAG, "奖励数:" + awardNum);
		
	
		if (mPopularizeListener != null){
			mPopularizeListener.downloadFinished(awardNum);
		}
		WaitAppStore.putAwardNumForApp(packName, 0);
		
		WaitAppStore.removePackNameForAppSet(WaitAppStore.key_waitAppSet, packName + "#" + adid);
		
		//保存下载完成的app
		WaitAppStore.addPackNameForAppSet(WaitAppStore.key_finishAppSet, packName);
		
		//打点
		request_finished(adid);
	}
	
	/**
	 * Called from the checker thread, so the dialog is posted to the main thread.
	 */
	public static void awardDialog(String packName, String adid) {
		String describe = WaitAppStore.getAwardDescribeForApp(packName);
		
		awardCallBack(packName, adid);
		
		//弹框
		// 在UI主线程中运行本方法。
		mActivity.runOnUiThread(new AwardDialogTask(describe));
	}
	
	private static void checkUserTask() {
		AppInstallChecker.log_v("tao", "checkUserTask");
		Runnable run = new AwardWaitChecker();
		
		if (thread_checkUserTask == null) {
			thread_checkUserTask = new Thread(run);
			thread_checkUserTask.start();
		}
	}
	
	static void request_show() {
		new Thread(new ShowRequestTask()).start();
	}
	
	private static void request_click() {
		new Thread(new ClickRequestTask()).start();
	}
	
	/**
	 * Makes a blocking report of type 106 with the given ad id; failures are only printed.
	 */
	private static void request_finished(String adid) {
		JSONObject mapParent = new JSONObject();
		try {
			mapParent.put("frompackname", mCurPackName);
			mapParent.put("pushgameid", adid);
			mapParent.put("lan", AppConfig.getLanguageId());
			String strUrl = UrlHelper.getUrlFromParameter(106, mapParent, false);
			
			AppInstallChecker.log_v(TAG, "下载完成请求地址(106):" + strUrl);
			InputStream iStream = UrlHelper.getInputStreamFromUrl(strUrl);
			
			iStream.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
