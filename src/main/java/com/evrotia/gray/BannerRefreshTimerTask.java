/*
 * Fires on the Timer's own thread once per refresh period and only posts message code 1, so the
 * handler's thread performs the real request.
 */
package com.evrotia.gray;

import android.os.Message;

import java.util.TimerTask;

class BannerRefreshTimerTask extends TimerTask {

    final FbBannerAd bannerAd;

    BannerRefreshTimerTask(FbBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void run() {
        AdUtils.log_v(FbBannerAd.TAG, "timeclick");

        Message msg = new Message();
        msg.what = 1;
        bannerAd.handler.sendMessage(msg);
    }
}
