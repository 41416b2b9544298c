// Stand-in for Chartboost's Chartboost class: no ad server. cacheInterstitial fills after one post
// to the main looper when startWithAppId got a non-empty app id (else NO_AD_FOUND); showInterstitial
// opens a plain Dialog on the host activity whose "Install" button is the click
// (didClickInterstitial) and whose dismissal, also by onBackPressed, is the close
// (didDismissInterstitial, then didCloseInterstitial).
package com.chartboost.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Chartboost {

	private static final String TAG = "Chartboost";

	private static final Set<String> cachedLocations = Collections.synchronizedSet(new HashSet<String>());
	private static volatile Activity hostActivity = null;
	private static volatile String appId = null;
	private static volatile ChartboostDelegate delegate = null;
	private static Dialog shownDialog = null;

	private Chartboost() {
	}

	/**
	 * appSignature is ignored and nothing is checked here, while the real SDK uses the signature
	 * along with the app id to authenticate with Chartboost.
	 */
	public static void startWithAppId(Activity activity, String id, String appSignature) {
		Log.v(TAG, "startWithAppId " + id);
		hostActivity = activity;
		appId = id;
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void onStart(Activity activity) {
		Log.v(TAG, "onStart");
		hostActivity = activity;
	}

	public static void onResume(Activity activity) {
		Log.v(TAG, "onResume");
		hostActivity = activity;
	}

	public static void onPause(Activity activity) {
		Log.v(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.v(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.v(TAG, "onDestroy");
		if (hostActivity == activity) {
			hostActivity = null;
		}
	}

	/**
	 * Closes a shown interstitial; true when there was one.
	 */
	public static boolean onBackPressed() {
		Dialog dialog = shownDialog;
		if (dialog != null && dialog.isShowing()) {
			Log.v(TAG, "onBackPressed closes the interstitial");
			dialog.dismiss();
			return true;
		}
		return false;
	}

	public static void cacheInterstitial(final String location) {
		Log.v(TAG, "cacheInterstitial " + location);
		handler().post(new Runnable() {
			@Override
			public void run() {
				ChartboostDelegate d = delegate;
				if (d != null && !d.shouldRequestInterstitial(location)) {
					return;
				}
				String id = appId;
				if (id == null || id.isEmpty()) {
					Log.v(TAG, "no fill without an app id");
					if (d != null) {
						d.didFailToLoadInterstitial(location, CBImpressionError.NO_AD_FOUND);
					}
					return;
				}
				cachedLocations.add(location);
				Log.v(TAG, "cached " + location);
				if (d != null) {
					d.didCacheInterstitial(location);
				}
			}
		});
	}

	public static boolean hasInterstitial(String location) {
		return cachedLocations.contains(location);
	}

	public static void showInterstitial(final String location) {
		Log.v(TAG, "showInterstitial " + location);
		Runnable showTask = new Runnable() {
			@Override
			public void run() {
				show(location);
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper()) {
			showTask.run();
		} else {
			handler().post(showTask);
		}
	}

	private static void show(final String location) {
		final ChartboostDelegate d = delegate;
		if (!cachedLocations.contains(location)) {
			Log.v(TAG, "no cached interstitial for " + location);
			if (d != null) {
				d.didFailToLoadInterstitial(location, CBImpressionError.NO_AD_FOUND);
			}
			return;
		}
		Activity activity = hostActivity;
		if (activity == null) {
			Log.v(TAG, "no host activity to show " + location);
			if (d != null) {
				d.didFailToLoadInterstitial(location, CBImpressionError.NO_HOST_ACTIVITY);
			}
			return;
		}
		if (d != null && !d.shouldDisplayInterstitial(location)) {
			return;
		}
		cachedLocations.remove(location);

		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Ad " + location);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView body = new TextView(activity);
		body.setId(android.R.id.message);
		body.setText("An interstitial ad of app " + appId);
		layout.addView(body);
		Button install = new Button(activity);
		install.setId(android.R.id.button1);
		install.setText("Install");
		install.setOnClickListener(v -> {
			Log.v(TAG, "clicked " + location);
			if (d != null) {
				d.didClickInterstitial(location);
			}
			dialog.dismiss();
		});
		layout.addView(install);
		dialog.setContentView(layout);
		dialog.setOnDismissListener(di -> {
			if (shownDialog == dialog) {
				shownDialog = null;
			}
			Log.v(TAG, "closed " + location);
			if (d != null) {
				d.didDismissInterstitial(location);
				d.didCloseInterstitial(location);
			}
		});
		shownDialog = dialog;
		dialog.show();
		Log.v(TAG, "displayed " + location);
		if (d != null) {
			d.didDisplayInterstitial(location);
		}
	}

	private static Handler handler() {
		return new Handler(Looper.getMainLooper());
	}
}
