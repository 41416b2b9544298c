/*
 * Hands control back through FbFlashIconAd's handler, whose FlashIconRequestHandler calls
 * requestAd, so each wait runs on a throwaway thread of its own.
 */
package com.evrotia.gray;

/**
 * Sleeps for a while prior to sending another request.
 */
class DelayedRequestTask implements Runnable {
    final FbFlashIconAd flashIconAd;
    private final int delaySeconds;

    DelayedRequestTask(FbFlashIconAd flashIconAd, int delaySeconds) {
        this.flashIconAd = flashIconAd;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public void run() {
        try {
            // An interrupted sleep is swallowed and the message is still sent; a delay of 0 sends
            // at once.
            Thread.sleep(delaySeconds * 1000);
        } catch (Exception e) {}
        flashIconAd.handler.sendEmptyMessage(0);
    }
}
