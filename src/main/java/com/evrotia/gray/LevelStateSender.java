/*
 * Builds the payload once in the constructor, so run only has to send it through
 * AppUtil2.sendRequest.
 */
package com.evrotia.gray;

import org.json.JSONObject;

/**
 * Sends one level state of the string variant as act 108, its fields under their own names.
 */
class LevelStateSender implements Runnable {
	private final JSONObject data = new JSONObject();

	LevelStateSender(String language, String uuid, boolean isFirst, long appDayFromRun, String levelType,
			String level, String levelState, long runTimeSec, int score, int moves) {
		// If a put throws, the error is printed and the fields already put stay in the payload.
		try {
			data.put("language", language);
			data.put("uuid", uuid);
			data.put("isFirst", isFirst);
			data.put("appDayFromRun", appDayFromRun);
			data.put("levelType", levelType);
			data.put("level", level);
			data.put("levelState", levelState);
			data.put("runTimeSec", runTimeSec);
			data.put("score", score);
			data.put("moves", moves);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		try {
			// A failed request is only printed, so the event is dropped and not sent again.
			AppUtil2.sendRequest(UrlHelper.getUrlFromParameter(108, data));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
