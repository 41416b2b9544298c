/*
 * Shows a Facebook native ad as a banner inside a caller-supplied layout and refreshes it on a
 * timer. loadAd schedules BannerRefreshTimerTask at once and then every refreshSeconds. Each tick
 * reaches requestAd through BannerRefreshHandler, which replaces nativeAd and loads it with this
 * object as listener. onAdLoaded fills a freshly inflated layout with icon, title, body and button
 * and registers the container for clicks. destroy stops the timer.
 */
package com.evrotia.gray;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import java.util.Timer;
import java.util.TimerTask;

public class FbBannerAd implements AdListener {
	public static String TAG = "FBBanner";
	private Activity mContext = null;
	private int refreshSeconds;
	private String unitId;
	private NativeAd nativeAd;
	private LinearLayout adView = null;
	private LinearLayout adViewLayout;

	public FbBannerAd(Activity context,int refreshsec,String adid,LinearLayout adViewLayout) {
		this.mContext = context;
		this.refreshSeconds = refreshsec;
		this.unitId = adid;
		this.adViewLayout = adViewLayout;
		
		AdUtils.log_v(TAG, "sec:" + refreshsec + " id:" + adid);
	}

	public void loadAd() {
		// refreshSeconds must be positive, since Timer rejects a period of zero or less; 30
		// becomes a 30000 ms period.
		timer.schedule(task, 0, (refreshSeconds * 1000));
	}

	public void setVisibility(int visibility) {
		adViewLayout.setVisibility(visibility);
	}

	Timer timer = new Timer();
	/**
	 * Created with the object, so refresh requests run on the Looper of the constructing thread.
	 */
	Handler handler = new BannerRefreshHandler(this);
	TimerTask task = new BannerRefreshTimerTask(this);


	/**
	 * Ends the refresh timer when the activity is destroyed.
	 */
	final void destroy() {
		// A cancelled Timer cannot schedule again, so loadAd after destroy throws.
		timer.cancel();
	}

	final boolean adIsReady() {
		return nativeAd != null && nativeAd.isAdLoaded();
	}

	final void requestAd() {
		AdUtils.log_v(TAG, "Requesting an ad...");
		nativeAd = new NativeAd(mContext, unitId);
		nativeAd.setAdListener(this);
		nativeAd.loadAd();
	}

	/**
	 * @Description: 更新内容
	 */
	private void updateUI() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		adView = (LinearLayout) inflater.inflate(R.layout.furniture,
				adViewLayout, false);
		// Clearing first leaves exactly one banner view in the container after each refresh.
		adViewLayout.removeAllViews();
		adViewLayout.addView(adView);
		adViewLayout.bringToFront();

		ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.hair);
		TextView nativeAdTitle = (TextView) adView.findViewById(R.id.width);
		TextView nativeAdBody = (TextView) adView.findViewById(R.id.conversation);
		Button nativeAdCallToAction = (Button) adView.findViewById(R.id.debt);

		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		nativeAdTitle.setText(nativeAd.getAdTitle());
		nativeAdBody.setText(nativeAd.getAdBody());
		NativeAd.Image adIcon = nativeAd.getAdIcon();
		NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
		nativeAd.registerViewForInteraction(adViewLayout);
	}

	@Override
	public void onError(Ad ad, AdError error) {
		AdUtils.log_v(TAG, "Ad failed to load: " + error.getErrorMessage());
	}
	@Override
	public void onAdLoaded(Ad ad) {
		AdUtils.log_v(TAG, "onAdLoaded");
		// Callbacks from an ad that a newer request has replaced are ignored, so only the newest
		// ad updates the banner.
		if (nativeAd != null && nativeAd == ad) {
			updateUI();
		}
	}


	@Override
	public void onAdClicked(Ad ad) {
		
	}
}
