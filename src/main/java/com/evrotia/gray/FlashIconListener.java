package com.evrotia.gray;

/**
 * Notified when a full set of icons is saved, and when the game reports an icon used.
 */
public interface FlashIconListener {
	void onAdLoaded(int cnt);
	void onAdCleared();
}
