package com.evrotia.gray;

/**
 * Subset of AdNetworkType without inmobi and mobileCore.
 */
public enum AdSourceType {
	/**ChartBoost广告*/
	cb,
	/**adMob广告*/
	am,
	/**adColony广告*/
	ac,
	/**Popularize广告*/
	zt,
	/**Facebook广告*/
	fb
}
