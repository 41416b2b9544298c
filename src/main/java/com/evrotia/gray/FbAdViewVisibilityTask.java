/*
 * Applies AdManager.isSetAdViewShow to AdManager.adView_facebook, mirroring AdViewVisibilityTask,
 * which does the same for AdManager.adView.
 */
package com.evrotia.gray;

import android.view.View;

class FbAdViewVisibilityTask implements Runnable {
    @Override
    public void run() {
        if (AdManager.isSetAdViewShow) {
            AdManager.adView_facebook.setVisibility(View.VISIBLE);

        } else {
            AdManager.adView_facebook.setVisibility(View.INVISIBLE);
        }
    }
}
