/*
 * Sleeps the running thread for the given number of seconds, then shows an interstitial through
 * AdManager. For example, a time of 1.5 sleeps 1500 ms; an interrupted sleep still shows the ad.
 */
package com.evrotia.gray;

class DelayedInterstitialTask implements Runnable {
    private final float time;

    DelayedInterstitialTask(final float time) {
        this.time = time;
    }

    @Override
    public void run() {
        try {
            Thread.sleep((long) (time * 1000));
        } catch (Exception e) {
        }
        AdUtils.log_v("dev", "播放admob");
        AdManager.displayInterstitial();
    }
}
