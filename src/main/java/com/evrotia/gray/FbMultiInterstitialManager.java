package com.evrotia.gray;

public class FbMultiInterstitialManager extends FbAdQueue {
}
