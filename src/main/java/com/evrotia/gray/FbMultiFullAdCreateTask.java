/*
 * Builds the multi-ad Facebook interstitial manager from the ids and types strings and stores it
 * in AdManager.fbMgrQueue2, passing it AdManager.activity and both AdManager listeners.
 */
package com.evrotia.gray;

class FbMultiFullAdCreateTask implements Runnable {
    private final String ids;
    private final String types;

    FbMultiFullAdCreateTask(final String ids, String types) {
        this.ids = ids;
        this.types = types;
    }

    @Override
    public void run() {
        // The result overwrites whatever manager fbMgrQueue2 held before.
        AdManager.fbMgrQueue2 = (FbMultiInterstitialManager) FbAdQueue
                .createFbMultiFullAd(AdManager.activity, ids, "&",
                        AdManager.mAdmobListenerForRedSdk,
                        AdManager.mAdmobListener, 0L, types, "facebook-posdefn",
                        true, null);
    }
}
