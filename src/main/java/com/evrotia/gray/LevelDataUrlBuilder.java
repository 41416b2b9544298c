package com.evrotia.gray;

class LevelDataUrlBuilder {
	static String[] getLevelDataUrlListFromParameter(String pack, String data) {
		return new String[0];
	}
}
