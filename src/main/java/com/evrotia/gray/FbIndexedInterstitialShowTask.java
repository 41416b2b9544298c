/*
 * Tries to show a Facebook interstitial from an indexed manager, using the sub-type index that
 * AdManager.getFbSubType derives from cfg. When nothing is loaded, it starts a reload and falls
 * back to a flash icon ad if AdManager.flashAdFillFacebook is on and an ad can be displayed.
 * interstitialAdFail is reported only when no fallback shows, or when an exception is thrown.
 */
package com.evrotia.gray;

class FbIndexedInterstitialShowTask implements Runnable {
    private final FbIndexedInterstitialManager fbMgr;
    private final String position;
    private final boolean reward;
    private final String failAdType;
    private final boolean isFill;
    private final String cfg;

    FbIndexedInterstitialShowTask(final String cfg,
                                  final FbIndexedInterstitialManager fbMgr, final String position,
                                  final boolean reward, final String failAdType, final boolean isFill) {
        this.cfg = cfg;
        this.fbMgr = fbMgr;
        this.position = position;
        this.reward = reward;
        this.failAdType = failAdType;
        this.isFill = isFill;
    }

    @Override
    public void run() {
        // getFbSubType runs outside the try block, so an exception from it is not turned into a
        // failure report.
        int idx = AdManager.getFbSubType(cfg);
        try {
            boolean loaded = fbMgr.isAdLoaded();
            if (loaded) {
                fbMgr.showAd(idx, position, reward);
                // The position is stored only after showAd returns, and the close callbacks later
                // report that stored position.
                AdManager.mCurAdPosition = position;
            } else {
                AdUtils.log_v("showFacebook", "没有facebook，请求facebook");
                // The reload starts even when the flash fallback then succeeds, so a later show
                // may find an ad already loaded.
                fbMgr.reloadAds();
                boolean has_flash = false;
                if (AdManager.fbFlashAd != null
                        && AdManager.flashAdFillFacebook) {
                    int dIdx = AdManager.fbFlashAd.getCanDisplayedIdx();
                    // A return of -1 means no flash ad can be displayed, which leaves has_flash
                    // false and leads to the failure report.
                    if (dIdx != -1) {
                        has_flash = true;
                        AdManager.fbFlashAd.notifyGameAdUsed();
                        AdManager.fbFlashAd.showAd(dIdx, "fbIconFill");
                    }
                }

                // failAdType and isFill are passed through unchanged, and nothing is sent when the
                // listener is null.
                if (!has_flash && AdManager.mAdmobListenerForRedSdk != null) {
                    AdManager.mAdmobListenerForRedSdk.interstitialAdFail(
                            failAdType, position, isFill);
                }
            }
        } catch (Exception e) {
            // Any exception from the manager or the flash ad is reported as the same failure.
            if (AdManager.mAdmobListenerForRedSdk != null) {
                AdManager.mAdmobListenerForRedSdk.interstitialAdFail(failAdType,
                        position, isFill);
            }
        }
    }
}
