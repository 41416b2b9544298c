/*
 * Relays social callbacks to native code. loginSuccess and userIconChange run the SocialCallback
 * behaviour first through super, so the native side hears of the event only after that call
 * returns normally. Share success and friend counts go straight to native methods.
 */
package com.evrotia.gray;

class ShareLoginListener extends SocialCallback {
    final GameListeners owner;

    ShareLoginListener(GameListeners owner) {
        this.owner = owner;
    }

    @Override
    public void shareSuccess() {
        GameNative.nativeOnShareSuccess();
    }

    @Override
    public void userFriendNumCallback(int friendNum, int gameFriendNum) {
        // Both counts pass through as given, with friendNum first and gameFriendNum second.
        GameNative.nativeOnUserFriendNumCallback(friendNum, gameFriendNum);
    }

    @Override
    public void loginSuccess() {
        super.loginSuccess();
        GameNative.nativeOnLoginSuccess();
    }

    @Override
    public void userIconChange() {
        super.userIconChange();
        GameNative.nativeOnUserIconChange();
    }
}
