/*
 * Forwards ad-prompt callbacks to static native methods and passes the click counts through
 * unchanged. showEvaluateGame has an empty body, so that callback does nothing.
 */
package com.evrotia.gray;

class AdPromptListener extends AdPromptCallback {
    final GameListeners owner;

    AdPromptListener(GameListeners owner) {
        this.owner = owner;
    }

    @Override
    public void showAdPrompt() {
        GameNative.nativeShowAdPrompt();
    }

    @Override
    public void adPromptCount(int curClickNum) {
        GameNative.nativeAdPromptCount(curClickNum);
    }

    @Override
    public void maxAdPromptNum(int maxClickNum) {
        GameNative.nativeMaxAdPromptNum(maxClickNum);
    }

    @Override
    public void showEvaluateGame() {
    }
}
