package com.evrotia.gray;

/**
 * The game's callbacks for Facebook login and sharing. Login and icon changes are only logged
 * unless a subclass overrides them.
 */
public abstract class SocialCallback {
	public abstract void shareSuccess();

	public abstract void userFriendNumCallback(int friendNum, int gameFriendNum);

	public void loginSuccess() {
		Logger.log_v("facebook", "loginSuccess");
	}

	public void userIconChange() {
		Logger.log_v("facebook", "userIconChange");
	}
}
