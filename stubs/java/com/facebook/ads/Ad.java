// Stand-in for Facebook Audience Network's Ad: what every ad object offers.
package com.facebook.ads;

public interface Ad {

	void loadAd();
}
