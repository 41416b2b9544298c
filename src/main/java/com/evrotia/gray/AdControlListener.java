/*
 * Routes ad-control callbacks to native code. A position of "20" or "GameLaunch" each gets its own
 * native "finished" call, and any other position is ignored.
 */
package com.evrotia.gray;

class AdControlListener implements GameAdListener {
    final GameListeners owner;

    AdControlListener(GameListeners owner) {
        this.owner = owner;
    }

    @Override
    public void onAdControl(String pos, int ctrl) {
        // pos must not be null, because equals is called on it. The early return keeps the two
        // position checks from both running.
        if (pos.equals("20")) {
            GameNative.nativeSetAdPos20Finished();
            return;
        }
        if (pos.equals("GameLaunch")) {
            GameNative.nativeSetAdPosGameLaunchFinished();
        }
    }
}
