package com.evrotia.gray;

/**
 * The game's callbacks for the ad prompt.
 */
public abstract class AdPromptCallback {
	public abstract void showAdPrompt();

	public abstract void adPromptCount(int curClickNum);

	public abstract void maxAdPromptNum(int maxClickNum);

	public abstract void showEvaluateGame();
}
