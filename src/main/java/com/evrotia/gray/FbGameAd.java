/*
 * Keeps one Facebook native ad ready per position and mirrors its images and texts into files
 * under fbStartAd. requestFacebookAd drops the current ad and asks FbAdQueue. FbFullAdListener
 * stores the result and starts four saves, and the fourth save to finish reports result 0 through
 * the static GameAdListener. The game then calls showAd and later hideAd, and hideAd(true)
 * re-requests on dismissal. requesting blocks duplicate requests from requestAdIfNeed until a load
 * finishes or fails.
 */
package com.evrotia.gray;

import android.app.Activity;
import android.net.Uri;

import com.facebook.ads.NativeAd;

/**
 * @Description: 图片文件是 fbStartAd/adFbIcon+position+".jpg"
 *               adFbCoverImage+position+".jpg" 描述 各自是title adFbTile+position+".txt" 描述:
 *               adFbBody+position+".txt"
 * 
 */
public class FbGameAd extends AdLoaderBase {
	
	public  static String TAG = "FbGameAd";
	
	/**
	 * Static, so one listener serves every position; each result carries the position string.
	 */
	public static GameAdListener listener = null;
	
	Activity mContext;
	String position;
	
	private RedSdkAdListener redSdkListener;
	private String unitIdFb;
	
	FbFullAd nativeFullAd = null;
	NativeAd nativeAd = null;
	
	protected FbAdQueue fbQueue = null;

	private int downloadFileCount = 0;

	/**
	 * @param position
	 *            只用来区分 和 存文件名
	 */
	public FbGameAd(Activity context, RedSdkAdListener admobListenerForRedSdk,String fbId,String position) {
		super(context);
		mContext = context;
		redSdkListener = admobListenerForRedSdk;
		unitIdFb = fbId;
		this.position = position;
		AdUtils.log_v(TAG, "FbAdmobStartAd: " + fbId);
		requestFacebookAd();
	}
	
	public boolean isAdLoaded(){
		// Also needs all four saved files, so an ad whose files are still being written counts as
		// not ready.
		return nativeAd != null && nativeAd.isAdLoaded() && downloadFileCount == 4;
	}

	public void notifyGameShowAd(){
		AdUtils.log_v(TAG, "notifyFbGameShow:"+position);
		if(listener != null){
			listener.onAdControl(position, 1);
		}
	}
	
	public void showAd(){
		AdUtils.log_v(TAG, "showFbGameAd:"+position);
		if (nativeAd.isAdLoaded()) {
			updateUI(nativeAd);
			nativeFullAd.showAdInGame(position);
		}
	}


	boolean closedRequest = false;

	public void hideAd(boolean request) {
		AdUtils.log_v(TAG, "closeFbGameAd:"+position);
		this.closedRequest = request;
		// nativeAd is null while a new request (requestAdIfNeed after the show) is under way.
		if (nativeAd != null && nativeAd.isAdLoaded()) {
			nativeAd.unregisterView();
			nativeFullAd.onInterstitialDismissed();
		}
	}
	
	boolean requesting = false;
	
	
	public void requestAdIfNeed(){
		AdUtils.log_v(TAG, "requestAdIfNeed");
		if (!requesting) {
			requestFacebookAd();
		}
	}
	
	public void requestFacebookAd() {
		AdUtils.log_v(TAG, "Requesting an ad...");
		// Clearing the ad first makes isAdLoaded false and hideAd do nothing until the new load
		// arrives.
		nativeFullAd = null;
		nativeAd = null;
		downloadFileCount = 0;
		requesting = true;
		fbQueue = FbAdQueue.createFbMultiFullAd(mContext, unitIdFb,"\\$", redSdkListener, null, 0, "1",position,true, new FbFullAdListener(this));
	}
	

	/**
	 * synchronized keeps the count exact when save threads finish together; failed saves never
	 * call it, so the count stays below 4.
	 */
	final synchronized void downloadedAFile() {
		// Runs on the save threads, one at a time. Reaching 4 ends the request and reports result 0.
		downloadFileCount++;
		if (downloadFileCount == 4) {
			requesting = false;
			AdUtils.log_v(TAG, "Facebook Res Download Finished! Notification!");
			if(listener!=null){
				listener.onAdControl(position, 0);
			}
		}
	}
	
	final void downloadFBAdImage(final Activity activity,final Uri uri, final String name) {
		new Thread(new ImageDownloadTask(this,activity, uri, name)).start();
	}

	final void saveFBAdTxt(final Activity activity,final String adTxt, final String name) {
		new Thread(new TextSaveTask(this,adTxt, activity, name)).start();
	}

}
