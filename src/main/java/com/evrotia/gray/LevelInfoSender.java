package com.evrotia.gray;

import org.json.JSONArray;

class LevelInfoSender implements Runnable {
	private final JSONArray level;
	private final JSONArray player;
	private final JSONArray device;

	LevelInfoSender(JSONArray level, JSONArray player, JSONArray device) {
		this.level = level;
		this.player = player;
		this.device = device;
	}

	@Override
	public void run() {
	}
}
