/*
 * Tries to show an interstitial from an FbMultiInterstitialManager at the given position. When
 * none is loaded, it starts a reload and falls back to a displayable flash icon ad if
 * AdManager.flashAdFillFacebook is on. It reports interstitialAdFail when no fallback shows or
 * when any step throws. The steps match the indexed variant, minus the sub-type index.
 */
package com.evrotia.gray;

class FbMultiInterstitialShowTask implements Runnable {
    private final FbMultiInterstitialManager fbMgr;
    private final String position;
    private final boolean reward;
    private final String failAdType;
    private final boolean isFill;

    FbMultiInterstitialShowTask(final FbMultiInterstitialManager fbMgr,
                                final String position, final boolean reward, final String failAdType,
                                final boolean isFill) {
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
                // Recorded only after showAd returns, so a show that throws leaves the previous
                // position in place.
                AdManager.mCurAdPosition = position;
            } else {
                AdUtils.log_v("showFacebook", "没有facebook，请求facebook");
                // The reload is started before the fallback check, so it runs whether or not a
                // flash ad is then shown.
                fbMgr.reloadAds();
                boolean has_flash = false;
                if (AdManager.fbFlashAd != null
                        && AdManager.flashAdFillFacebook) {
                    int idx = AdManager.fbFlashAd.getCanDisplayedIdx();
                    // -1 means no flash ad can be displayed; any other index is shown with the
                    // fbIconFill tag after notifyGameAdUsed.
                    if (idx != -1) {
                        has_flash = true;
                        AdManager.fbFlashAd.notifyGameAdUsed();
                        AdManager.fbFlashAd.showAd(idx, "fbIconFill");
                    }
                }
                // Reports a failure only when neither the interstitial nor a flash ad was shown.
                if (!has_flash && AdManager.mAdmobListenerForRedSdk != null) {
                    AdManager.mAdmobListenerForRedSdk.interstitialAdFail(
                            failAdType, position, isFill);
                }
            }
        } catch (Exception e) {
            // Exceptions from isAdLoaded, showAd, reloadAds or the flash ad all end here as the
            // same failure report.
            if (AdManager.mAdmobListenerForRedSdk != null) {
                AdManager.mAdmobListenerForRedSdk.interstitialAdFail(failAdType, position,
                        isFill);
            }
        }
    }
}
