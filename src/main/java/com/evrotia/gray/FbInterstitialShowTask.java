/*
 * Shows a Facebook interstitial from an FbAdQueue at the given position when one is loaded.
 * Otherwise it starts a reload and reports interstitialAdFail at once, with no flash-ad fallback.
 * An exception thrown by the queue is reported the same way whenever the listener is set.
 */
package com.evrotia.gray;

class FbInterstitialShowTask implements Runnable {
    private final FbAdQueue fbMgr;
    private final String position;
    private final boolean reward;
    private final String failAdType;
    private final boolean isFill;

    FbInterstitialShowTask(final FbAdQueue fbMgr, final String position,
                           final boolean reward, final String failAdType, final boolean isFill) {
        this.fbMgr = fbMgr;
        this.position = position;
        this.reward = reward;
        this.failAdType = failAdType;
        this.isFill = isFill;

    }

    @Override
    public void run() {
        try {
            boolean loaded = fbMgr.isAdLoaded();
            if (loaded) {
                fbMgr.showAd(position, reward);
                // Stored after a successful show; the interstitial close listeners read this
                // position when reporting the close.
                AdManager.mCurAdPosition = position;
            } else {
                AdUtils.log_v("showFacebook", "没有facebook，请求facebook");
                // The reload only prepares a later show; the current request still fails
                // immediately below.
                fbMgr.reloadAds();
                if (AdManager.mAdmobListenerForRedSdk != null) {
                    AdManager.mAdmobListenerForRedSdk.interstitialAdFail(
                            failAdType, position, isFill);
                }
            }
        } catch (Exception e) {
            if (AdManager.mAdmobListenerForRedSdk != null) {
                AdManager.mAdmobListenerForRedSdk.interstitialAdFail(failAdType, position,
                        isFill);
            }
        }
    }
}
