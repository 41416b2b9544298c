package com.evrotia.gray;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Watches the cached promotion page: once it has loaded it may be shown, and a "GameLaunch" show
 * asked for before that happens now.
 */
class WebPageLoadClient extends WebViewClient {
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		AppInstallChecker.log_v(Popularize.TAG, "page loaded:" + url);
		Popularize.adLoaded = true;
		if (Popularize.isShow) {
			Popularize.isShow = false;
			Popularize.show("GameLaunch", false);
		}
	}
}
