package com.evrotia.gray;

/**
 * Forwards a finished download count to native code with no bonus event.
 */
class DownloadListener extends PopularizeListener {
    final GameListeners owner;

    DownloadListener(GameListeners owner) {
        this.owner = owner;
    }

    @Override
    public void downloadFinished(int num) {
        GameNative.downloadFinished(num);
    }
}
