package com.evrotia.gray;

class ShowAppTask implements Runnable {
	private final String position;

	ShowAppTask(String position) {
		this.position = position;
	}

	@Override
	public void run() {
	}
}
