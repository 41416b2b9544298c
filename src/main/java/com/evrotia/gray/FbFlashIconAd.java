/*
 * Collects iconCnt distinct Facebook native ads, each saved to files, for a game to show as
 * rotating flash icons. requestAd asks FbAdQueue for one ad with a FlashIconAdListener. Each
 * failure, duplicate, or saved ad short of iconCnt schedules the next try through requestAdDelay,
 * DelayedRequestTask and FlashIconRequestHandler. IconDownloadTask fills adArray and adIconUrlMap
 * as ads are saved. A dismissal clears both and starts again, unless hideAdGame turned refresh
 * off.
 */
package com.evrotia.gray;

import android.app.Activity;
import android.os.Handler;

import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FbFlashIconAd extends AdLoaderBase {
	
	public static String TAG = "FbFlashIconAd";
	public static FlashIconListener listener = null;
	
	Activity mContext = null;
	private String unitId;
	int iconCnt;
	/**
	 * Count of consecutive load failures; FlashIconAdListener compares it with errorLastStop, and
	 * any loaded ad resets it.
	 */
	int errorAppear = 0;
	int errorLastStop = 5;
	int errorReCheckDelta = 600;
	int requestDelta = 3;
	
	protected FbAdQueue fbQueue = null;
	
	final ArrayList<FbFullAd> adArray = new ArrayList<FbFullAd>();
	final Map<String, FbFullAd> adIconUrlMap =  new HashMap<String, FbFullAd>();
	
	private RedSdkAdListener mAdmobListenerForRedSdk = null;
	
	public FbFlashIconAd(Activity context,
			RedSdkAdListener admobListenerForRedSdk, String fbAdId, int cnt,
			int errorLastStop, int errorReCheckDelta, int requestDelta) {
		super(context);
		mContext = context;
		mAdmobListenerForRedSdk = admobListenerForRedSdk;
		unitId = fbAdId;
		iconCnt = cnt;
		this.errorLastStop = errorLastStop;
		this.errorReCheckDelta = errorReCheckDelta;
		this.requestDelta = requestDelta;
		AdUtils.log_v(TAG, "ctor unitId:" + unitId);
		requestAd();
	}
	
	final void requestAd(){
		AdUtils.log_v(TAG, "Requesting an ad...");
		fbQueue = FbAdQueue.createFbMultiFullAd(mContext, unitId, "&",
				mAdmobListenerForRedSdk, null, 0, "1", "icon",true,
				new FlashIconAdListener(this));
	}
	
	/**
	 * Built as a field, before the constructor body runs, so delayed requests return to the
	 * constructing thread's Looper.
	 */
	Handler handler = new FlashIconRequestHandler(this);
	
	final void requestAdDelay(final int delaySeconds){
		new Thread(new DelayedRequestTask(this, delaySeconds)).start();
	}
	
	public void showAd(int adControlIdx,String position){
		AdUtils.log_v(TAG, "showAd @:" + adControlIdx);
		FbFullAd nativeFullAd = adArray.get(adControlIdx);
		nativeFullAd.showAd(position,false,false);
	}
	
	public int getCanDisplayedIdx(){
		// Returns index 0 whenever anything is saved and -1 when adArray is empty.
		return adArray.size() > 0 ? 0 : -1;
	}

	public void notifyGameAdUsed(){
		if(listener!=null){
			listener.onAdCleared();
		}
	}
	
	public void showAdGame(int adControlIdx){
		AdUtils.log_v(TAG, "showAdGame");
		FbFullAd nativeFullAd = adArray.get(adControlIdx);
		NativeAd nativeAd = nativeFullAd.nativeAd;
		updateUI(nativeAd);
		nativeFullAd.showAdInGame("icon");
	}
	
	private boolean closeRefresh = true;
	
	public void hideAdGame(int adControlIdx,int refresh){
		AdUtils.log_v(TAG, "hideAdGame");
		// A positive refresh makes the coming dismissal clear and reload every icon; 0 or less
		// keeps the current set.
		closeRefresh = refresh>0;
		FbFullAd nativeFullAd = adArray.get(adControlIdx);
		NativeAd nativeAd = nativeFullAd.nativeAd;
		nativeAd.unregisterView();
		nativeFullAd.onInterstitialDismissed();
	}
	
	public void onInterstitialDismissed(){
		AdUtils.log_v(TAG, "Flash 广告关闭,全部刷新");
		if(closeRefresh)
			refreshAds();
	}
	
	public void refreshAds() {
		errorAppear = 0;
		// Emptying adArray restarts file indexes at 0, so new downloads overwrite icon0, cover0
		// and the rest.
		adArray.clear();
		adIconUrlMap.clear();
		requestAdDelay(0);
	}
}
