// Stand-in for Google Mobile Ads' InterstitialAd: no ad server. A load fills after one post to
// the main looper with an ad made from the unit id (an empty id fails with code 3); show opens a
// plain Dialog whose "Install" button is the click (onAdLeftApplication) and whose dismissal is
// the close (onAdClosed).
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InterstitialAd {

	private static final String TAG = "InterstitialAd";
	private static final int ERROR_CODE_NO_FILL = 3;

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile String adUnitId;
	private volatile AdListener listener;
	private volatile boolean loaded = false;
	private volatile String loadedUnitId;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * The request is ignored, and a null or empty unit id fails after a post with code 3, where
	 * Google Mobile Ads throws IllegalStateException if no unit id was set.
	 */
	public void loadAd(AdRequest request) {
		final String id = adUnitId;
		Log.v(TAG, "loadAd " + id);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				AdListener l = listener;
				if (id == null || id.isEmpty()) {
					Log.v(TAG, "no fill for an empty ad unit id");
					if (l != null) {
						l.onAdFailedToLoad(ERROR_CODE_NO_FILL);
					}
					return;
				}
				loadedUnitId = id;
				loaded = true;
				Log.v(TAG, "loaded " + id);
				if (l != null) {
					l.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			Log.v(TAG, "show: no ad loaded");
			return;
		}
		loaded = false;
		final String id = loadedUnitId;
		Runnable showTask = new Runnable() {
			@Override
			public void run() {
				showDialog(id);
			}
		};
		// Off the main thread the show is posted to it; Google Mobile Ads expects show on the main
		// thread.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			showTask.run();
		} else {
			mainHandler.post(showTask);
		}
	}

	private void showDialog(String id) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("Ad " + id);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView body = new TextView(context);
		body.setId(android.R.id.message);
		body.setText("An interstitial ad for " + id);
		layout.addView(body);
		Button install = new Button(context);
		install.setId(android.R.id.button1);
		install.setText("Install");
		install.setOnClickListener(v -> {
			Log.v(TAG, "clicked " + id);
			AdListener l = listener;
			if (l != null) {
				l.onAdLeftApplication();
			}
			dialog.dismiss();
		});
		layout.addView(install);
		dialog.setContentView(layout);
		dialog.setOnDismissListener(d -> {
			Log.v(TAG, "closed " + id);
			AdListener l = listener;
			if (l != null) {
				l.onAdClosed();
			}
		});
		dialog.show();
		Log.v(TAG, "opened " + id);
		AdListener l = listener;
		if (l != null) {
			l.onAdOpened();
		}
	}
}
