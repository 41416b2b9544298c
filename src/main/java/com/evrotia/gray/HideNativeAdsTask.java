/*
 * Makes AdManager.adFbNativeViewLayout and adAmBannerNativeViewLayout invisible, skipping any that
 * is still null; invisible views keep their layout space.
 */
package com.evrotia.gray;

import android.view.View;

class HideNativeAdsTask implements Runnable {

    @Override
    public void run() {
        if (AdManager.adFbNativeViewLayout != null) {
            AdManager.adFbNativeViewLayout.setVisibility(View.INVISIBLE);
        }
        if (AdManager.adAmBannerNativeViewLayout != null) {
            AdManager.adAmBannerNativeViewLayout.setVisibility(View.INVISIBLE);
        }
    }
}
