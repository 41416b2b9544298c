package com.evrotia.gray;

/**
 * Result 0 comes from a save thread in downloadedAFile, result 1 from notifyGameShowAd.
 */
public interface GameAdListener {
	// result 0资源加载好了  1 展示
	void onAdControl(String position, int result);
}
