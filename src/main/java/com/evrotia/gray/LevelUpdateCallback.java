package com.evrotia.gray;

/**
 * The game's callbacks for level updates and ad clicks. The ad-click ones are optional.
 */
public abstract class LevelUpdateCallback {
	public abstract void levelUpdateEncrypt(String pszFromFilePath, String pszToFilePath, String type, String tmpName,
			String projectPath);

	public abstract void flappySecFinished(int sec);

	public abstract void levelUpdateFinished();

	public void adCloseForValidClick() {
	}

	public void bannerCloseForValidClick() {
	}

	public void adClicked(String position) {
	}
}
