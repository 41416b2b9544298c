package com.evrotia.gray;

/**
 * Ad network chosen per position. It has inmobi and mobileCore, which AdSourceType does not.
 */
public enum AdNetworkType {
	/**ChartBoost广告*/
	cb,
	/**adMob广告*/
	am,
	/**adColony广告*/
	ac,
	/**Popularize广告*/
	zt,
	/**Facebook广告*/
	fb,
	/**Inmobi广告*/
	inmobi,
	/**MobileCore广告*/
	mobileCore
}
