package com.evrotia.gray;

import android.content.DialogInterface;

/**
 * Handles the positive "helpUs" button. It only dismisses the dialog and logs the event, so ads
 * stay on.
 */
class CloseAdCancelListener implements DialogInterface.OnClickListener{
	final CloseAdPromptTask closeAdPromptTask;
	
	CloseAdCancelListener(CloseAdPromptTask closeAdPromptTask) {
		this.closeAdPromptTask = closeAdPromptTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AdSdkFacade.onEvent("closeAdCancel");
	}
}
