package com.evrotia.gray;

class LuaErrorReporter implements Runnable {
	LuaErrorReporter(String pageName, String lineNum, String errorMsg, String traceback) {
	}

	@Override
	public void run() {
	}
}
