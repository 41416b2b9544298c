package com.evrotia.gray;

/**
 * Forwards a finished download to native code and then reports a gem bonus for the same count.
 */
class DownloadBonusListener extends AdEventAdapter {
    final GameListeners owner;

    DownloadBonusListener(GameListeners owner) {
        this.owner = owner;
    }

    @Override
    public void downloadFinished(int num) {
        // The download is reported before the bonus event, so native code sees the finish first.
        GameNative.downloadFinished(num);
        GameNative.onEvent_bonusGem(num, 5);
    }
}
