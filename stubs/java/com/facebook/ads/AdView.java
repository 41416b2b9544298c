// Stand-in for Facebook Audience Network's banner AdView: a light box with dark text that says
// "Ad" (and the ad's title once loaded). loadAd fills after one post to the main looper (an empty
// placement id fails with AdError 1001 "No fill"); a click on a loaded banner reports onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

	private static final String TAG = "FbAdView";

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final String placementId;
	private final AdSize adSize;
	private AdListener listener;
	private boolean loaded = false;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
		this.adSize = adSize;
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
		setTextColor(Color.rgb(0x22, 0x22, 0x22));
		if (adSize != null) {
			float density = getResources().getDisplayMetrics().density;
			setMinimumHeight(Math.round(adSize.heightDp * density));
			if (adSize.widthDp > 0) {
				setMinimumWidth(Math.round(adSize.widthDp * density));
			}
		}
		setOnClickListener(v -> onBannerClicked());
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	@Override
	public void loadAd() {
		Log.v(TAG, "loadAd " + placementId + " size " + adSize);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (placementId == null || placementId.isEmpty()) {
					Log.v(TAG, "no fill for an empty placement id");
					if (listener != null) {
						listener.onError(AdView.this, new AdError(1001, "No fill"));
					}
					return;
				}
				loaded = true;
				setText("Ad " + placementId);
				Log.v(TAG, "loaded " + placementId);
				if (listener != null) {
					listener.onAdLoaded(AdView.this);
				}
			}
		});
	}

	private void onBannerClicked() {
		if (!loaded) {
			Log.v(TAG, "click on a banner without an ad");
			return;
		}
		Log.v(TAG, "clicked " + placementId);
		if (listener != null) {
			listener.onAdClicked(this);
		}
	}
}
