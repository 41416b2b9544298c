// Stand-in for Google Mobile Ads' banner AdView: a light box with dark text that says "Ad" (and the
// ad's title once loaded). loadAd fills after one post to the main looper (an empty unit id fails
// with code 3); a click on a loaded banner reports onAdOpened, onAdLeftApplication, onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	private static final String TAG = "AdView";
	private static final int ERROR_CODE_NO_FILL = 3;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AdSize adSize;
	private String adUnitId;
	private AdListener listener;
	private boolean loaded = false;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
		setTextColor(Color.rgb(0x22, 0x22, 0x22));
		setOnClickListener(v -> onBannerClicked());
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		if (adSize != null) {
			float density = getResources().getDisplayMetrics().density;
			setMinimumHeight(Math.round(adSize.heightDp * density));
			if (adSize.widthDp > 0) {
				setMinimumWidth(Math.round(adSize.widthDp * density));
			}
		}
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		final String id = adUnitId;
		Log.v(TAG, "loadAd " + id + " size " + adSize);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (id == null || id.isEmpty()) {
					Log.v(TAG, "no fill for an empty ad unit id");
					if (listener != null) {
						listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
					}
					return;
				}
				loaded = true;
				setText("Ad " + id);
				Log.v(TAG, "loaded " + id);
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	private void onBannerClicked() {
		if (!loaded) {
			Log.v(TAG, "click on a banner without an ad");
			return;
		}
		Log.v(TAG, "clicked " + adUnitId);
		if (listener != null) {
			listener.onAdOpened();
			listener.onAdLeftApplication();
			listener.onAdClosed();
		}
	}
}
