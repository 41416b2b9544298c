/*
 * Forwards level-update callbacks to native code: a file-join request with its five string
 * arguments unchanged, a countdown in seconds, and a buffer clear when the update finishes.
 */
package com.evrotia.gray;

class LevelUpdateListener extends LevelUpdateCallback {
    final GameListeners owner;

    LevelUpdateListener(GameListeners owner) {
        this.owner = owner;
    }

    @Override
    public void levelUpdateEncrypt(String pszFromFilePath, String pszToFilePath, String type, String tmpName,
            String projectPath) {
        // The paths and names pass through unchanged in the same order they arrive, so any change
        // to the order must match the native method's parameter list.
        GameNative.nativeDoJoinFile(pszFromFilePath, pszToFilePath, type, tmpName, projectPath);
    }

    @Override
    public void flappySecFinished(int sec) {
        GameNative.nativeSetFlappyCountdownSce(sec);
    }

    @Override
    public void levelUpdateFinished() {
        GameNative.nativeClearBuffer();
    }
}
