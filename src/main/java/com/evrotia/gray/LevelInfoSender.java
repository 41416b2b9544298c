package com.evrotia.gray;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends one level event as act 107: a JSON object holding the level record, the player record and
 * the device info (empty after the first send).
 */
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
		try {
			JSONObject data = new JSONObject();
			data.put("level", level);
			data.put("player", player);
			data.put("device", device);
			AppUtil2.sendRequest(UrlHelper.getUrlFromParameter(107, data));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
