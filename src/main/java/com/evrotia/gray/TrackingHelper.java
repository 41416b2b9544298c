package com.evrotia.gray;

import android.app.Activity;
import android.net.Uri;

/**
 * Install and conversion tracking with the online config's values: a key is reported to the URL
 * that goes with it, a URL alone is called as it is. An empty value does nothing.
 */
public class TrackingHelper {

	public static void init(Activity activity, String appsflyerId) {
		if (appsflyerId.equals("")) {
			return;
		}
		Logger.log_v("tracking", "appsflyerId:" + appsflyerId);
	}

	public static void startOfferWallTrack(Activity activity, String tapjoyKey, String fyberKey, String fyberUrl,
			String heyzapKey, String heyzapUrl, String umTrackKey, String adwordsTrack) {
		Logger.log_v("tracking", "tapjoyKey:" + tapjoyKey + ",umTrackKey:" + umTrackKey);
		track(activity, fyberUrl, fyberKey);
		track(activity, heyzapUrl, heyzapKey);
		startAdwordsTrack(activity, adwordsTrack, false);
	}

	/**
	 * A repeatable conversion is reported every time; otherwise once per install.
	 */
	public static void startAdwordsTrack(Activity activity, String adwordsTrack, boolean isRepeatable) {
		if (adwordsTrack.equals("")) {
			return;
		}
		if (!isRepeatable) {
			if (AppUtil.getIntForKey("adwordsTracked") == 1) {
				return;
			}
			AppUtil.putIntForKey("adwordsTracked", 1);
		}
		track(activity, adwordsTrack, "");
	}

	private static void track(Activity activity, String url, String key) {
		if (url.equals("")) {
			return;
		}
		Uri.Builder builder = Uri.parse(url).buildUpon().appendQueryParameter("package", activity.getPackageName())
				.appendQueryParameter("uuid", ServerApi.getRandomUUID());
		if (!key.equals("")) {
			builder.appendQueryParameter("key", key);
		}
		new Thread(new TrackRequestTask(builder.build().toString())).start();
	}
}
