package com.evrotia.gray;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of the app the online config names (armPackage), or of this app.
 */
class RateDialogHelper {
	static void evaluateGame() {
		String packName = AdSdkFacade.um_getConfigParams(AdStateManager.cmd_armPackage);
		if (packName.equals("")) {
			packName = AdSdkFacade.mActivity.getPackageName();
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AdSdkFacade.mActivity.startActivity(intent);
	}
}
