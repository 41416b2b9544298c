/*
 * Adapts Chartboost delegate callbacks to the shared AdManager state. Interstitials are requested
 * and displayed whenever Chartboost asks. A click sets AdManager.mIsClickInterstitial and calls
 * putClickAdSec. The next close reads and clears that flag before reporting to the listeners,
 * which is the same sequence the AdMob interstitial listener follows. Rewarded video callbacks are
 * empty, and More Apps callbacks only log, except a load failure, which also shows a short toast.
 */
package com.evrotia.gray;

import android.util.Log;
import android.widget.Toast;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBClickError;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

/**
 * Holds no state of its own; every decision reads or writes static AdManager fields.
 */
class ChartboostAdListener extends ChartboostDelegate {

	// Whether to request an interstitial.
	@Override
	public boolean shouldRequestInterstitial(String location) {
		Log.v("dev_cb", "shouldRequestInterstitial");
		// Returns true for every location, so no location is filtered here.
		return true;
	}

	@Override
	public boolean shouldDisplayInterstitial(String location) {
		Log.v("dev_cb", "shouldDisplayInterstitial");
		return true;
	}

	@Override
	public void didCacheInterstitial(String location) {
		Log.v("dev_cb", "didCacheInterstitial");
	}
	
	@Override
	public void didFailToLoadInterstitial(String location, CBImpressionError error) {        
		Log.v("dev_cb", "didFailToLoadInterstitial:"+error.toString());
	}
	
	@Override
	public void didDismissInterstitial(String location) {
		Log.v("dev_cb", "didDismissInterstitial");
	}

	@Override
	public void didCloseInterstitial(String location) {
		Log.v("dev_cb", "didCloseInterstitial");
		// The flag is reset before any report, so a single click yields at most one clicked-close
		// report even if the listener is null.
		if (AdManager.mIsClickInterstitial) {
			AdManager.mIsClickInterstitial = false;
			if(AdManager.mAdmobListenerForRedSdk!=null){				
				// AdType_Chartboost tells the listener which network the clicked ad came from; the
				// position is whatever was last stored in AdManager.mCurAdPosition.
				AdManager.mAdmobListenerForRedSdk.interstitialAdCloseForClicked(AdManager.AdType_Chartboost,AdManager.mCurAdPosition);
				if (AdManager.isOverdueForClickAd()){
					AdManager.mAdmobListenerForRedSdk.interstitialAdCloseForValidClicked(AdManager.AdType_Chartboost,AdManager.mCurAdPosition);
				}
			}
		}
		if(AdManager.mAdmobListenerForRedSdk!=null)
			AdManager.mAdmobListenerForRedSdk.interstitialAdClose(AdManager.mCurAdPosition);
		if(AdManager.mAdmobListener!=null) AdManager.mAdmobListener.onInterstitialAdClose();
	}

	@Override	
	public void didClickInterstitial(String location) {
		Log.v("dev_cb", "didClickInterstitial");
		// didCloseInterstitial consumes this flag; putClickAdSec is the same call the AdMob
		// listeners make on a click.
		AdManager.mIsClickInterstitial = true;
		AdManager.putClickAdSec();
	}
	
	@Override	
	public void didDisplayInterstitial(String location) { 
		Log.v("dev_cb", "didDisplayInterstitial");
	}

	@Override
	public boolean shouldDisplayRewardedVideo(String location) {
		// Rewarded video is allowed at every location, but the rewarded callbacks below have empty
		// bodies, so completion and reward amounts are not acted on in this class.
		return true;
	}

	@Override
	public void didCacheRewardedVideo(String location) {
		
	}


	@Override
	public void didFailToLoadRewardedVideo(String location,
			CBImpressionError error) {
		
	}

	@Override
	public void didDismissRewardedVideo(String location) {
		
	}

	@Override
	public void didCloseRewardedVideo(String location) {
		
	}

	@Override
	public void didClickRewardedVideo(String location) {
		
	}

	@Override
	public void didCompleteRewardedVideo(String location, int reward) {
		
	}

	@Override
	public void didDisplayRewardedVideo(String location) {
		
	}

	@Override
	public void willDisplayVideo(String location) {
		
	}

	@Override
	public void didFailToRecordClick(String uri, CBClickError error) {
		
	}

	@Override
	public boolean shouldRequestMoreApps(String location) {
		Log.i("MoreApp", "SHOULD REQUEST MORE APPS: " + ((null == location) ? "null"
                : location));
        return true;
	}

	@Override
	public boolean shouldDisplayMoreApps(String location) {
		 Log.i("MoreApp", "SHOULD DISPLAY MORE APPS: " + ((null == location) ? "null"
	                : location));
	        return true;
	}

	@Override
	public void didFailToLoadMoreApps(String location, CBImpressionError error) {
		 Log.i("MoreApp", "DID FAIL TO LOAD MOREAPPS " + ((null == location) ? "null"
	                : location) + " Error: " + error.name());  
	        // Builds the toast from AdManager.activity, so that field must already be set when
	        // this failure arrives.
	        Toast.makeText(AdManager.activity.getApplicationContext(), "MORE APPS REQUEST FAILED - " + error.name(), Toast.LENGTH_SHORT).show();		
	}

	@Override
	public void didCacheMoreApps(String location) {
		Log.i("MoreApp", "DID CACHE MORE APPS: " + ((null == location) ? "null"
                : location));		
	}

	@Override
	public void didDismissMoreApps(String location) {
		Log.i("MoreApp", "DID DISMISS MORE APPS " + ((null == location) ? "null"
                : location));
		
	}

	@Override
	public void didCloseMoreApps(String location) {
		Log.i("MoreApp", "DID CLOSE MORE APPS: " + ((null == location) ? "null"
                : location));
		
	}

	@Override
	public void didClickMoreApps(String location) {
		Log.i("MoreApp", "DID CLICK MORE APPS: " + ((null == location) ? "null"
                : location));
		
	}

	@Override
	public void didDisplayMoreApps(String location) {
		Log.i("MoreApp", "DID DISPLAY MORE APPS: " + ((null == location) ? "null"
                : location));
		
	}
					
}
