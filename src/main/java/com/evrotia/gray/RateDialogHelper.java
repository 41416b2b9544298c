package com.evrotia.gray;

/**
 * Opens the store page of the app the online config names (armPackage), or of this app.
 */
class RateDialogHelper {
	static void evaluateGame() {
		String packName = AdSdkFacade.um_getConfigParams(AdStateManager.cmd_armPackage);
		if (packName.equals("")) {
			packName = AdSdkFacade.mActivity.getPackageName();
		}
		AppInstallChecker.openGooglePlayForPackName(packName);
	}
}
