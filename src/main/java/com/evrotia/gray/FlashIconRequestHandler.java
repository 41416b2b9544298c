/*
 * Turns any message, whatever its what code, into a new flash icon request on this handler's
 * thread.
 */
package com.evrotia.gray;

import android.os.Handler;
import android.os.Message;

class FlashIconRequestHandler extends Handler {

    final FbFlashIconAd flashIconAd;

    FlashIconRequestHandler(FbFlashIconAd flashIconAd) {
        this.flashIconAd = flashIconAd;
    }

    @Override
    public void handleMessage(Message msg) {
        flashIconAd.requestAd();
    }
}
