package com.evrotia.gray;

import android.content.DialogInterface;

/**
 * Opens game rating through RateDialogHelper, then dismisses the dialog.
 */
class RateOkListener implements DialogInterface.OnClickListener{
	final UpdatePromptTask updatePromptTask;
	
	RateOkListener(UpdatePromptTask updatePromptTask) {
		this.updatePromptTask = updatePromptTask;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		RateDialogHelper.evaluateGame();
		dialog.dismiss();
	}
}
