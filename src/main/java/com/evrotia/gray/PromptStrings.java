package com.evrotia.gray;

/**
 * The texts of the close-ad prompt and the upgrade prompt.
 */
class PromptStrings {
	static String prompt = "Notice";
	static String promptContent = "Ads keep this game free. You can help us by keeping them, or close them for the rest of today.";
	static String helpUs = "Help us";
	static String closeAd = "Close ads";
	static String updateContent = "A new version of this game is available. Please install it to go on playing.";
	static String qtOk = "OK";
}
