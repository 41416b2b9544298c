package com.evrotia.gray;

/**
 * Relays the flash icon events to native code.
 */
class FlashIconControlListener implements FlashIconListener {
	final GameListeners owner;

	FlashIconControlListener(GameListeners owner) {
		this.owner = owner;
	}

	@Override
	public void onAdLoaded(int cnt) {
		GameNative.nativeOnFlashIconLoaded(cnt);
	}

	@Override
	public void onAdCleared() {
		GameNative.nativeOnFlashIconCleared();
	}
}
