package com.evrotia.gray;

import org.json.JSONObject;

/**
 * Reports one error of the game's Lua scripts as act 109 to the Lua error address.
 */
class LuaErrorReporter implements Runnable {
	private final JSONObject data = new JSONObject();

	LuaErrorReporter(String pageName, String lineNum, String errorMsg, String traceback) {
		try {
			data.put("pageName", pageName);
			data.put("lineNum", lineNum);
			data.put("errorMsg", errorMsg);
			data.put("traceback", traceback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		try {
			AppUtil2.sendRequest(UrlHelper.getLuaErrorUrlFromParameter(109, data));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
