package com.evrotia.gray;

import android.app.Activity;

import java.util.Locale;

/**
 * The device language as the promotion server numbers it, and the award dialog's words in it.
 */
class AppConfig {
	static String sPrompt = "";
	static String sConfirm = "";

	/** Index + 1 is the language id; a language not listed counts as English. */
	private static final String[] LANGUAGES = { "en", "zh", "ja", "ko", "fr", "de", "es", "pt", "ru" };

	static void init(Activity activity) {
		if (getLanguageId() == 2) {
			sPrompt = "提示";
			sConfirm = "确定";
		} else {
			sPrompt = "Prompt";
			sConfirm = "OK";
		}
	}

	static int getLanguageId() {
		String language = Locale.getDefault().getLanguage();
		for (int i = 0; i < LANGUAGES.length; i++) {
			if (LANGUAGES[i].equals(language)) {
				return i + 1;
			}
		}
		return 1;
	}
}
