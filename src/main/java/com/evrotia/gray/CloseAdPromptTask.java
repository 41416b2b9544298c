package com.evrotia.gray;

import android.app.AlertDialog;

/**
 * Builds and shows a dialog, so it has to run on the UI thread of AdSdkFacade.mActivity.
 */
class CloseAdPromptTask implements Runnable{

	public CloseAdPromptTask() {
	}
	
	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(AdSdkFacade.mActivity);
		builder.setMessage(PromptStrings.promptContent);
		builder.setTitle(PromptStrings.prompt);
		//帮助我们
		builder.setPositiveButton(PromptStrings.helpUs, new CloseAdCancelListener(this));
		//关闭广告
		builder.setNegativeButton(PromptStrings.closeAd, new CloseAdOkListener(this));
		// The back key and taps outside don't dismiss it, so the user must pick one of the two
		// buttons.
		builder.setCancelable(false); 
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
}
