/*
 * Runs banner refreshes on the Looper this handler was built on: a message with what 1 makes
 * FbBannerAd request a new native ad, and other codes do nothing.
 */
package com.evrotia.gray;

import android.os.Handler;
import android.os.Message;

class BannerRefreshHandler extends Handler {

    final FbBannerAd bannerAd;

    BannerRefreshHandler(FbBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                bannerAd.requestAd();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
