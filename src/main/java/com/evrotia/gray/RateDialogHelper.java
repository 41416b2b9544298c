package com.evrotia.gray;

class RateDialogHelper {
	static void evaluateGame() {
	}
}
