package com.evrotia.gray;

class PromptStrings {
	static String prompt = "";
	static String promptContent = "";
	static String helpUs = "";
	static String closeAd = "";
	static String updateContent = "";
	static String qtOk = "";
}
