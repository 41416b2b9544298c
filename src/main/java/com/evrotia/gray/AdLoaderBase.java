package com.evrotia.gray;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.NativeAd;

/**
 * Base of the Facebook ads that the game draws itself: updateUI registers a view for the ad's
 * clicks, and the game's tap on the ad reaches it through onClick.
 */
public class AdLoaderBase {
	protected Activity mActivity;
	private View clickView = null;

	public AdLoaderBase(Activity activity) {
		mActivity = activity;
	}

	public void updateUI(NativeAd nativeAd) {
		// The game draws the ad, so this view is never added to the screen; it only carries the
		// ad's click.
		if (clickView == null) {
			clickView = new View(mActivity);
		}
		nativeAd.registerViewForInteraction(clickView);
	}

	public void onClick() {
		if (clickView != null) {
			clickView.performClick();
		}
	}
}
