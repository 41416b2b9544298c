package com.evrotia.gray;

/**
 * The queue that createFbMultiFullAd builds: Facebook full ads and AdMob interstitials mixed.
 */
public class FbMultiInterstitialManager extends FbAdQueue {
}
