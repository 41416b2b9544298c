package com.evrotia.gray;

class ListRequestTask implements Runnable {
	@Override
	public void run() {
	}
}
