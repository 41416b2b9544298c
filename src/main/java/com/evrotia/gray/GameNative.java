/*
 * Declares the static native entry points into the game's library; calling any of them before that
 * library is loaded throws UnsatisfiedLinkError. They carry the level type, ad-prompt counts and
 * positions, download and bonus results, file joining, the flappy countdown, sharing, login and
 * friend counts, and flash-icon events.
 */
package com.evrotia.gray;

/**
 * JNI bridge to the game's native library (cocos2dcpp), which GameActivity loads.
 */
public class GameNative {
	public static native void nativeSetGameLevelType(int levelType);
	public static native boolean onBackKeyPressed();
	public static native void nativeSetAdPos20Finished();
	public static native void nativeSetAdPosGameLaunchFinished();
	public static native void nativeShowAdPrompt();
	public static native void nativeAdPromptCount(int curClickNum);
	public static native void nativeMaxAdPromptNum(int maxClickNum);
	public static native void downloadFinished(int num);
	public static native void onEvent_bonusGem(int num, int type);
	public static native void nativeDoJoinFile(String pszFromFilePath, String pszToFilePath, String type,
			String tmpName, String projectPath);
	public static native void nativeSetFlappyCountdownSce(int sec);
	public static native void nativeClearBuffer();
	public static native void nativeOnShareSuccess();
	public static native void nativeOnUserFriendNumCallback(int friendNum, int gameFriendNum);
	public static native void nativeOnLoginSuccess();
	public static native void nativeOnUserIconChange();
	/**
	 * FlashIconControlListener passes the loaded icon count here, and calls
	 * nativeOnFlashIconCleared when the icons are cleared.
	 */
	public static native void nativeOnFlashIconLoaded(int cnt);
	public static native void nativeOnFlashIconCleared();
}
