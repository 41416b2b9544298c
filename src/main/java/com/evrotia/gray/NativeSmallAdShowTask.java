/*
 * Picks the native ad to show. The Facebook small ad is used when it exists and reports ready;
 * otherwise AdManager.showAdNativeAm is used, and a Facebook request is started for later if the
 * object exists. The layouts are created first if either is missing, and the two early checks only
 * log why Facebook was skipped.
 */
package com.evrotia.gray;

class NativeSmallAdShowTask implements Runnable {
    @Override
    public void run() {
        if (AdManager.adFbNativeViewLayout == null
                || AdManager.adAmBannerNativeViewLayout == null) {
            AdManager.initAdNativeView();
        }
        if (AdManager.fbNativeSmallAd == null) {
            AdUtils.log_v("NativeSmallAd", "fbNativeSmallAd == null");
        }
        if (AdManager.fbNativeSmallAd != null
                && !AdManager.fbNativeSmallAd.adIsReady()) {
            AdUtils.log_v("NativeSmallAd", "!fbNativeSmallAd.adIsReady()");
        }
        if (AdManager.fbNativeSmallAd == null
                || !AdManager.fbNativeSmallAd.adIsReady()) {
            AdManager.showAdNativeAm();
            if (AdManager.fbNativeSmallAd != null) {
                AdManager.fbNativeSmallAd.requestAd();
            }
        } else {
            AdManager.showAdNativeFb();
        }
    }
}
