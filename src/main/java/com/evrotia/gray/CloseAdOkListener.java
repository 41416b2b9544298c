package com.evrotia.gray;

import android.content.DialogInterface;

/**
 * Handles the negative "closeAd" button. It records the CloseCurrentDayAd time and logs the event.
 */
class CloseAdOkListener implements DialogInterface.OnClickListener{
	final CloseAdPromptTask closeAdPromptTask;
	
	CloseAdOkListener(CloseAdPromptTask closeAdPromptTask) {
		this.closeAdPromptTask = closeAdPromptTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		//用户控制是否显示广告
		AdStateManager.updateNativeTime("CloseCurrentDayAd");
		AdSdkFacade.onEvent("closeAdOk");
	}
}
