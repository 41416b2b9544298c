package com.evrotia.gray;

import android.app.Activity;

class AppConfig {
	static String sPrompt = "";
	static String sConfirm = "";

	static void init(Activity activity) {
	}

	static int getLanguageId() {
		return 0;
	}
}
