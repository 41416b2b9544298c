package com.evrotia.gray;

/**
 * Opens the store page of the app the online config names (armPackage).
 */
class RateDialogHelper {
	static void evaluateGame() {
		String packName = AdSdkFacade.um_getConfigParams(AdStateManager.cmd_armPackage);
		AppInstallChecker.openGooglePlayForPackName(packName);
	}
}
