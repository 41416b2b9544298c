package com.evrotia.gray;

class LevelStateSender implements Runnable {
	LevelStateSender(String language, String uuid, boolean isFirst, long appDayFromRun, String levelType,
			String level, String levelState, long runTimeSec, int score, int moves) {
	}

	@Override
	public void run() {
	}
}
